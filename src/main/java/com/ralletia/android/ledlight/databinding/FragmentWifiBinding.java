package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the Wi-Fi screen's views. It has no bind or inflate method, so the caller must look
 * up all ten views and pass them in, none of them null.
 */
public final class FragmentWifiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText ssidInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final View divider;

    public FragmentWifiBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText ssidInput,
            @NonNull EditText passwordInput,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull ImageView fourthIcon,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.ssidInput = ssidInput;
        this.passwordInput = passwordInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, not contentLayout, although both are ConstraintLayout fields.
        return rootLayout;
    }
}
