package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The layout's root is itself a TextView, so getRoot returns that text view rather than a
 * container.
 */
public final class ItemZoneManageBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView nameView;

    public ItemZoneManageBinding(@NonNull TextView rootView,
                                 @NonNull TextView nameView) {
        this.rootView = rootView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
