package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.color.ColorWheelView;
import com.google.android.material.slider.Slider;

/**
 * Binds the light detail controls: the color wheel, the brightness slider, the power switch, three
 * image views and two text views. All of them are final and assigned once.
 */
public final class FragmentLightDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ColorWheelView colorWheelView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    /**
     * A Material Slider. Its range and step are not set in this class.
     */
    @NonNull
    public final Slider brightnessSlider;

    /**
     * A SwitchCompat. Any change listener is attached elsewhere, not here.
     */
    @NonNull
    public final SwitchCompat powerSwitch;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * The three ImageView parameters and the two TextView parameters are told apart only by
     * position.
     */
    public FragmentLightDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ColorWheelView colorWheelView,
            @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView,
            @NonNull ImageView thirdImageView,
            @NonNull Slider brightnessSlider,
            @NonNull SwitchCompat powerSwitch,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.colorWheelView = colorWheelView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.brightnessSlider = brightnessSlider;
        this.powerSwitch = powerSwitch;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
