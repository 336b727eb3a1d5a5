package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.CustomDurationViewPager;

/**
 * Tutorial screen binding; getRoot returns rootLayout.
 */
public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton nextButton;

    /**
     * Uses CustomDurationViewPager from the widget package rather than a stock ViewPager.
     */
    @NonNull
    public final CustomDurationViewPager tutorialPager;

    /**
     * Arguments map to fields in declaration order; each has a distinct type.
     */
    public ActivityTutorialBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton nextButton,
            @NonNull CustomDurationViewPager tutorialPager) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.tutorialPager = tutorialPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
