package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a ScrollView, so the whole layout scrolls as one and getRoot returns that
 * ScrollView.
 */
public final class FragmentHomeLightBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * A ConstraintLayout Group changes the visibility of all its referenced views together, so
     * toggling this one field affects several views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Title, subtitle, status and value are all TextView. Only their order in the constructor
     * distinguishes them.
     */
    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView statusTextView;

    /**
     * actionTextView is an AppCompatTextView while the other text fields are plain TextView.
     */
    @NonNull
    public final AppCompatTextView actionTextView;

    @NonNull
    public final TextView valueTextView;

    @NonNull
    public final View separatorView;

    public FragmentHomeLightBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton button,
            @NonNull Group group,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleTextView,
            @NonNull TextView subtitleTextView,
            @NonNull TextView statusTextView,
            @NonNull AppCompatTextView actionTextView,
            @NonNull TextView valueTextView,
            @NonNull View separatorView) {
        this.rootView = rootView;
        this.button = button;
        this.group = group;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.statusTextView = statusTextView;
        this.actionTextView = actionTextView;
        this.valueTextView = valueTextView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
