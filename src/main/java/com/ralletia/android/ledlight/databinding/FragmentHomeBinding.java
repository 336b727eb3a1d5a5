package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Twelve final view references for the home screen. Three ImageViews and three plain divider Views
 * share a type, so the constructor relies purely on argument position to keep them apart.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    /**
     * Divider fields are typed as plain View, so no widget-specific API is reachable through them
     * without a cast.
     */
    @NonNull
    public final View firstDividerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final View secondDividerView;

    /**
     * Uses the androidx ViewPager, not ViewPager2. Any adapter attached to it must follow the
     * ViewPager API.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final View thirdDividerView;

    /**
     * Parameters of one type sit next to each other, first/second/third image and divider. A
     * misordered call still compiles but binds the wrong view.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView,
            @NonNull ImageView thirdImageView,
            @NonNull View firstDividerView,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleTextView,
            @NonNull View secondDividerView,
            @NonNull ViewPager viewPager,
            @NonNull FrameLayout frameLayout,
            @NonNull View thirdDividerView) {
        this.rootView = rootView;
        this.button = button;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.firstDividerView = firstDividerView;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
        this.secondDividerView = secondDividerView;
        this.viewPager = viewPager;
        this.frameLayout = frameLayout;
        this.thirdDividerView = thirdDividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
