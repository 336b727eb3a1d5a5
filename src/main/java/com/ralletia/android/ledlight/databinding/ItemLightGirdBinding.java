package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a light grid cell with the same six views as ItemLightDetailBinding. It has no inflate
 * method, so the caller must find and pass every view.
 */
public final class ItemLightGirdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final SwitchCompat powerSwitch;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    /**
     * rootLayout and contentLayout may refer to one object; the constructor does not check.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemLightGirdBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView lightIcon,
            @NonNull SwitchCompat powerSwitch,
            @NonNull TextView nameText,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.lightIcon = lightIcon;
        this.powerSwitch = powerSwitch;
        this.nameText = nameText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
