/*
 * Binds the fragment_home layout's eleven child views of mixed types under a ConstraintLayout
 * root, including a tab strip, a pager and several image, divider and container views. The inflate
 * overloads create the tree, and bind looks up all eleven by ID in field order. The holder is
 * constructed only when none is null; otherwise bind throws a NullPointerException that names the
 * first missing ID. Typed fields fail with ClassCastException if the view found under their ID has
 * another type.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnManage;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView imgStyleView;

    /**
     * firstDividerView, secondDividerView and viewAlpha are typed as plain View, so any view class
     * under those IDs is accepted.
     */
    @NonNull
    public final View firstDividerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvAccessAllFeature;

    @NonNull
    public final View secondDividerView;

    /**
     * viewPager is the androidx ViewPager, not ViewPager2.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final View viewAlpha;

    /**
     * The constructor stores each argument unchanged and does no null checks of its own; bind is
     * the path that guarantees all are non-null.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnManage,
            @NonNull ImageView imgAdd,
            @NonNull ImageView secondImageView,
            @NonNull ImageView imgStyleView,
            @NonNull View firstDividerView,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tvAccessAllFeature,
            @NonNull View secondDividerView,
            @NonNull ViewPager viewPager,
            @NonNull FrameLayout frameLayout,
            @NonNull View viewAlpha) {
        this.rootView = rootView;
        this.btnManage = btnManage;
        this.imgAdd = imgAdd;
        this.secondImageView = secondImageView;
        this.imgStyleView = imgStyleView;
        this.firstDividerView = firstDividerView;
        this.tabLayout = tabLayout;
        this.tvAccessAllFeature = tvAccessAllFeature;
        this.secondDividerView = secondDividerView;
        this.viewPager = viewPager;
        this.frameLayout = frameLayout;
        this.viewAlpha = viewAlpha;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the addView below is the only
        // attach. With attachToParent true, a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Example: with the first five views present and tabLayout absent, the break leaves id at
        // R.id.tabLayout. The message names tabLayout, even if later views are also missing.
        missingId: {
            id = R.id.btnManage;
            AppCompatButton btnManage = ViewBindings.findChildViewById(rootView, id);
            if (btnManage == null) {
                break missingId;
            }

            id = R.id.imgAdd;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.secondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.imgStyleView;
            ImageView imgStyleView = ViewBindings.findChildViewById(rootView, id);
            if (imgStyleView == null) {
                break missingId;
            }

            id = R.id.firstDividerView;
            View firstDividerView = ViewBindings.findChildViewById(rootView, id);
            if (firstDividerView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // TabLayout comes from Material Components; a view of another type under this ID would
            // fail the implicit cast.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAccessAllFeature;
            TextView tvAccessAllFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessAllFeature == null) {
                break missingId;
            }

            id = R.id.secondDividerView;
            View secondDividerView = ViewBindings.findChildViewById(rootView, id);
            if (secondDividerView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.viewAlpha;
            View viewAlpha = ViewBindings.findChildViewById(rootView, id);
            if (viewAlpha == null) {
                break missingId;
            }

            // All eleven lookups succeeded. rootView is cast to ConstraintLayout, which throws if
            // the root is another type.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btnManage, imgAdd, secondImageView, imgStyleView, firstDividerView, tabLayout, tvAccessAllFeature, secondDividerView, viewPager, frameLayout, viewAlpha);
        }
        // getResourceName converts the ID into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
