/*
 * Gives typed access to the fragment_dialog_show_info layout: an image view, a list and a text
 * view under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID in a fixed order and builds the holder only when all three
 * are found. The holder keeps the views in final fields, and getRoot returns the root.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentDialogShowInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    public FragmentDialogShowInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to take layout params from and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogShowInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_dialog_show_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogShowInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks out of this block with id still holding that
        // view's ID. Only the first missing view, in lookup order, is reported.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentDialogShowInfoBinding((ConstraintLayout) rootView, imageView, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
