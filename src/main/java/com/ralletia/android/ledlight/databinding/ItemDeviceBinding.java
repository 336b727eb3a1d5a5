package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a device row. An AppCompatImageView is also an ImageView, so deviceIcon would accept the
 * status icon by mistake, but statusIcon rejects a plain ImageView.
 */
public final class ItemDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final TextView deviceName;

    public ItemDeviceBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView deviceIcon,
            @NonNull AppCompatImageView statusIcon,
            @NonNull TextView deviceName) {
        this.rootLayout = rootLayout;
        this.deviceIcon = deviceIcon;
        this.statusIcon = statusIcon;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
