package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Light-type chooser binding; getRoot returns rootLayout.
 */
public final class FragmentChooseLightTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * Nested binding for one item row; the three items differ only by field name.
     */
    @NonNull
    public final ItemChooseLightTypeBinding firstItem;

    @NonNull
    public final ItemChooseLightTypeBinding secondItem;

    @NonNull
    public final ItemChooseLightTypeBinding thirdItem;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Three ItemChooseLightTypeBinding and two AppCompatTextView arguments share types, so
     * reordering them compiles silently.
     */
    public FragmentChooseLightTypeBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backImage,
            @NonNull ItemChooseLightTypeBinding firstItem, @NonNull ItemChooseLightTypeBinding secondItem,
            @NonNull ItemChooseLightTypeBinding thirdItem, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
