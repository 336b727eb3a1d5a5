/*
 * Binds the device item layout. inflate creates R.layout.item_device, and bind collects the device
 * icon, a status icon and the device name from under a ConstraintLayout root. Lookups run in that
 * order, and the first miss stops the bind with a NullPointerException naming the ID. The root is
 * cast only once all three are found.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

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

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater give the root the parent's layout
     * params, while attaching depends on the flag. A true flag with a null parent throws.
     */
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the failed one. A layout
        // with deviceIcon and statusIcon but no deviceName gives a message naming R.id.deviceName.
        missingId: {
            id = R.id.deviceIcon;
            ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (deviceIcon == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            // The lookup's result type is AppCompatImageView, so a status icon of another
            // ImageView class throws ClassCastException here.
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.deviceName;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            return new ItemDeviceBinding((ConstraintLayout) rootView, deviceIcon, statusIcon, deviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
