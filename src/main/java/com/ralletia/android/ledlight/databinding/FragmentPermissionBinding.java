package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a button, an image view and a permission list under a ConstraintLayout root. All fields
 * are final.
 */
public final class FragmentPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored as given, with no null check.
     */
    public FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
