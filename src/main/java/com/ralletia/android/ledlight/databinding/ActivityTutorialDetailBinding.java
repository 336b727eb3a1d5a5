/*
 * Binds the tutorial detail layout with a search field, back image, list, inner content layout and
 * cancel text. bind finds those five children in order and passes them with the cast root to the
 * constructor, which also stores the root a second time in rootView.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ActivityTutorialDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView tvCancel;

    /**
     * Not a constructor parameter: it is assigned from rootLayout, so rootView and rootLayout
     * refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * rootLayout and contentLayout share the ConstraintLayout type, so swapping them still
     * compiles; keep this order.
     */
    public ActivityTutorialDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText edtSearch,
            @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView tvCancel) {
        this.rootLayout = rootLayout;
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.tvCancel = tvCancel;
        // getRoot returns rootLayout, so either field yields the same view.
        this.rootView = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTutorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_tutorial_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is edtSearch, imgBack, recyclerView, contentLayout, tvCancel; the first
        // null ends the block with id set to that view.
        missingId: {
            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            // Found by id like the other children, while the root is used directly from the
            // parameter.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // contentLayout is the fifth argument, after recyclerView, matching the constructor.
            return new ActivityTutorialDetailBinding((ConstraintLayout) rootView, edtSearch, imgBack, recyclerView, contentLayout, tvCancel);
        }
        // Example: with every child present except tvCancel, id is R.id.tvCancel here and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
