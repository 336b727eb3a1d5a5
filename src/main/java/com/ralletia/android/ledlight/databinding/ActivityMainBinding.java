package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen binding with a LinearLayout root, which getRoot returns.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final View divider;

    /**
     * Uses the custom NonSwipeAbleViewPager from the widget package rather than a stock ViewPager.
     */
    @NonNull
    public final NonSwipeAbleViewPager viewPager;

    /**
     * divider is typed as a plain View, so any view passed there compiles.
     */
    public ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
            @NonNull FrameLayout fragmentContainer, @NonNull View divider, @NonNull NonSwipeAbleViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
