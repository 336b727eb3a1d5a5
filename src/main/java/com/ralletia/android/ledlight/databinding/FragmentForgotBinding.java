package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * formLayout is a ConstraintLayout nested inside the root ConstraintLayout. Both share a type, so
 * their constructor positions must not be swapped.
 */
public final class FragmentForgotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final ImageView imageView;

    /**
     * rootView and formLayout are both ConstraintLayout parameters. Only argument order tells them
     * apart.
     */
    public FragmentForgotBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull ConstraintLayout formLayout,
            @NonNull EditText emailEditText,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.button = button;
        this.formLayout = formLayout;
        this.emailEditText = emailEditText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
