/*
 * Holds two AppCompatTextView references, the root returned by getRoot and a primary text. Both
 * are set only through the constructor, since no inflate or bind is declared.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemBrandNameBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView primaryText;

    public ItemBrandNameBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
