package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Login layout. Each AppCompatEditText input is paired with a separate EditText field, and the
 * root and containerLayout are both ConstraintLayout.
 */
public final class FragmentLoginLightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatEditText primaryInput;

    /**
     * primaryEditText is an EditText stored separately from primaryInput. The constructor does not
     * check that they are different views.
     */
    @NonNull
    public final EditText primaryEditText;

    @NonNull
    public final AppCompatEditText secondaryInput;

    @NonNull
    public final EditText secondaryEditText;

    /**
     * Group toggles the visibility of its referenced views together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView textView;

    /**
     * Two ConstraintLayouts and two input/EditText pairs of matching types. Argument order alone
     * decides which field receives which view.
     */
    public FragmentLoginLightBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull AppCompatEditText primaryInput,
            @NonNull EditText primaryEditText,
            @NonNull AppCompatEditText secondaryInput,
            @NonNull EditText secondaryEditText,
            @NonNull Group group,
            @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout containerLayout,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.primaryInput = primaryInput;
        this.primaryEditText = primaryEditText;
        this.secondaryInput = secondaryInput;
        this.secondaryEditText = secondaryEditText;
        this.group = group;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
