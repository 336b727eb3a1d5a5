/*
 * Binds fragment_manage_zone: a back image, a list and a tvAdd text view under a ConstraintLayout
 * root. inflate turns the layout resource into views, and bind fetches imgBack, recyclerView and
 * tvAdd by ID. bind creates the holder only if all three exist; otherwise it throws a
 * NullPointerException carrying the first missing ID's resource name.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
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

public final class FragmentManageZoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAdd;

    public FragmentManageZoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to the addView below, which fails for a null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_manage_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageZoneBinding bind(@NonNull View rootView) {
        int id;
        // Example: if imgBack and recyclerView are found but tvAdd is not, id is R.id.tvAdd when
        // the block is left, and tvAdd is named in the message.
        missingId: {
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

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // Casting a root of any type other than ConstraintLayout throws.
            return new FragmentManageZoneBinding((ConstraintLayout) rootView, imgBack, recyclerView, tvAdd);
        }
        // Reached only after a lookup returned null; the ID becomes a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
