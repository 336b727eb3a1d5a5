package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Scene screen binding with a ConstraintLayout root, which getRoot returns.
 */
public final class ActivitySceneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is android.widget.Toolbar, not the AppCompat one, so it needs API 21 or later.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * A stock ViewPager, unlike the NonSwipeAbleViewPager held by the main screen binding.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FrameLayout fragmentContainer;

    public ActivitySceneBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView titleText,
            @NonNull ViewPager viewPager, @NonNull FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
