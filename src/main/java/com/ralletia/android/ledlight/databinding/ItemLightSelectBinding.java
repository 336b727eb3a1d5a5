/*
 * Holds the views of a selectable light item under a ConstraintLayout root: an overlay, a check
 * icon, a switch and two texts. No inflate or bind is declared, so instances come only from the
 * constructor, which stores each reference as given without checks.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLightSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View selectionOverlay;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments map to fields by position. titleText and subtitleText share a type, so swapping
     * them still compiles.
     */
    public ItemLightSelectBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View selectionOverlay,
            @NonNull ImageView checkIcon,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.selectionOverlay = selectionOverlay;
        this.checkIcon = checkIcon;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
