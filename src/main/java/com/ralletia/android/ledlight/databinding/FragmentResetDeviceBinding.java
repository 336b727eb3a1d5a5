package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a button, a checkbox, an image view and a text view under a ConstraintLayout root. All
 * references are final.
 */
public final class FragmentResetDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * The checkbox state is not read or stored here. Callers query checkBox directly.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Each parameter after the root has a distinct type, so a misordered call fails to compile.
     */
    public FragmentResetDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
