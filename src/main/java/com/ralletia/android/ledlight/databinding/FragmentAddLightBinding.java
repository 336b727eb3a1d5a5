/*
 * Binds the add-light fragment layout: a list plus cancel and done texts under a ConstraintLayout
 * root. inflate creates the views and defers to bind, which finds the three children by id in
 * order and passes them with the cast root to the constructor.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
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

public final class FragmentAddLightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDone;

    /**
     * tvCancel and tvDone share a type; keep the argument order, since a swap still
     * compiles.
     */
    public FragmentAddLightBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCancel, @NonNull TextView tvDone) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAddLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_add_light, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddLightBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first; a null result breaks out with id still set, so the
        // message names the first missing view in the order recyclerView, tvCancel, tvDone.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDone;
            // A view of another class under this id throws ClassCastException from the assignment
            // instead of the missing-id error.
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            // tvCancel goes before tvDone here, matching the constructor; the root is cast without
            // a lookup.
            return new FragmentAddLightBinding((ConstraintLayout) rootView, recyclerView, tvCancel, tvDone);
        }
        // Example: with recyclerView and tvCancel found but tvDone absent, id is R.id.tvDone and
        // the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
