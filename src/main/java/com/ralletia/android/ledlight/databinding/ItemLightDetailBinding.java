package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a light detail row. Its fields match ItemLightGirdBinding and ItemLightListBinding one to
 * one, but the three classes are separate types and cannot stand in for each other.
 */
public final class ItemLightDetailBinding implements ViewBinding {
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
     * The constructor does not check whether contentLayout is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemLightDetailBinding(@NonNull ConstraintLayout rootLayout,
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
