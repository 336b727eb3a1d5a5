package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Tutorial detail binding; getRoot returns rootLayout, not contentLayout.
 */
public final class ActivityTutorialDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * rootLayout and contentLayout share a type, so swapping them compiles but makes getRoot
     * return the inner layout.
     */
    public ActivityTutorialDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText searchInput,
            @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
