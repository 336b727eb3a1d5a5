package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Splash screen binding: the ConstraintLayout root, which getRoot returns, holds the logo
 * ImageView.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView logoImage) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
