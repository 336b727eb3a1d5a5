package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.color.ColorCircleView;

/**
 * Holds a colour cell. rootLayout and innerLayout are both RelativeLayouts, so they can be swapped
 * at a call site without a compile error.
 */
public final class ItemColorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ColorCircleView colorCircle;

    @NonNull
    public final RelativeLayout innerLayout;

    public ItemColorBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ColorCircleView colorCircle,
            @NonNull RelativeLayout innerLayout) {
        this.rootLayout = rootLayout;
        this.colorCircle = colorCircle;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
