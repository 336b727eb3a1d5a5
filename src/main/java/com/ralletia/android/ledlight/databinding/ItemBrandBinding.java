package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView. The constructor does not require rootView and nameText to be
 * different objects.
 */
public final class ItemBrandBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView nameText;

    public ItemBrandBinding(@NonNull TextView rootView,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
