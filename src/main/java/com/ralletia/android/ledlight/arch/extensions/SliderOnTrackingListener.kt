/*
 * Implements Material slider touch callbacks: starting a drag does nothing, and stopping one only
 * reads the slider value.
 */
package com.ralletia.android.ledlight.arch.extensions

import com.google.android.material.slider.Slider

class SliderOnTrackingListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {

    }

    override fun onStopTrackingTouch(slider: Slider) {
        slider.value
    }


}
