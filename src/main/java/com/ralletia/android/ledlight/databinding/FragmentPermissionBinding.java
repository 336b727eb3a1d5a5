/*
 * inflate builds fragment_permission and hands the root to bind, which looks up btnContinue,
 * imgBack and recyclerView by ID in that order. The holder is built only when all three are found.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first ID that
 * came back null.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * Binds a btnContinue, an image view and a permission list under a ConstraintLayout root. All fields
 * are final.
 */
public final class FragmentPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given; unlike bind, it performs no null checks.
     */
    public FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue,
            @NonNull AppCompatImageView imgBack,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does. That call fails on a null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Example: if btnContinue is found and imgBack is missing, id equals R.id.imgBack when the
        // block is left. recyclerView is then not looked up, and imgBack is named.
        missingId: {
            id = R.id.btnContinue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.imgBack;
            // The target type here is AppCompatImageView, so a view of another type under this ID
            // fails the implicit cast.
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting a root that is not a ConstraintLayout throws.
            return new FragmentPermissionBinding((ConstraintLayout) rootView, btnContinue, imgBack, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
