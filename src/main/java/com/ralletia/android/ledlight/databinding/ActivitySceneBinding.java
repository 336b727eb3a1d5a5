/*
 * Binds the scene layout: a ConstraintLayout root and six child views found by id. inflate creates
 * the layout and defers to bind, which either returns a full binding or throws for the first view
 * it cannot find.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ActivitySceneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The platform android.widget.Toolbar, not the androidx one, so the view under this id must be
     * that class or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Arguments map to fields one to one; bind looks the views up in a different order from these
     * parameters.
     */
    public ActivitySceneBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCancel,
            @NonNull ViewPager viewPager, @NonNull FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.viewPager = viewPager;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_scene, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySceneBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run divider, tabLayout, toolbar, tvCancel, viewPager, fragmentContainer; the
        // first null ends the block with id left on that view.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout without a lookup, so a different root type
            // throws ClassCastException here, after all six children were found.
            return new ActivitySceneBinding((ConstraintLayout) rootView, divider, tabLayout, toolbar, tvCancel, viewPager, fragmentContainer);
        }
        // Example: with divider and tabLayout present but toolbar absent, id equals R.id.toolbar
        // and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
