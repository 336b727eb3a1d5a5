package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with two FrameLayouts. getRoot returns rootFrame, so the outer frame must be passed
 * first.
 */
public final class ActivityAuthBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout contentFrame;

    public ActivityAuthBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout contentFrame) {
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
