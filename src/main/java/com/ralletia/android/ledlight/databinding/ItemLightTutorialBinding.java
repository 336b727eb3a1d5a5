package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The root is a FlexboxLayout, so getRoot returns that layout rather than titleText.
 */
public final class ItemLightTutorialBinding implements ViewBinding {
    @NonNull
    public final FlexboxLayout rootView;

    @NonNull
    public final TextView titleText;

    public ItemLightTutorialBinding(@NonNull FlexboxLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
