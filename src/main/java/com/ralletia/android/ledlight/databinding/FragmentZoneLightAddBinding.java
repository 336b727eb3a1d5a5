package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the zone light-add screen. Arguments map to fields by position only, so
 * swapping titleText and subtitleText at a call site compiles without error.
 */
public final class FragmentZoneLightAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView lightList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout frameContainer;

    public FragmentZoneLightAddBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView lightList,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull FrameLayout frameContainer) {
        this.rootLayout = rootLayout;
        this.lightList = lightList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
