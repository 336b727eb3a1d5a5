/*
 * An image view that shows loading_progress_bar and starts spinning it as soon as it is
 * constructed.
 */
package com.ralletia.android.ledlight.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.appcompat.widget.AppCompatImageView

import com.ralletia.android.ledlight.R

/**
 * Class that creates loading progress wheel animation
 */
class LoadingProgressBar(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.loading_progress_bar)
        // Rotates from 0 to 350 degrees about the view's centre, using 0.5 relative pivots. Each
        // turn takes one second at constant speed and repeats forever, restarting from 0 each
        // time.
        val progressAnimation = RotateAnimation(
            0f, 350f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        progressAnimation.interpolator = LinearInterpolator()
        progressAnimation.repeatCount = Animation.INFINITE
        progressAnimation.duration = 1000
        startAnimation(progressAnimation)
    }
}
