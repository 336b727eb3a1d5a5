package com.ralletia.android.ledlight.ui.customize

import android.app.Activity
import android.content.Intent
import com.ralletia.android.ledlight.arch.extensions.toChromaticityXy
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.utils.PHUtilities

/**
 * Runs when a light's brightness update finishes. Only the callback for the last index in lights
 * sets the activity result, which keeps the light's picked color as UpdateColorCallback returns it.
 */
class UpdateBrightnessCallback(
    private val fragment: CustomizeColorFragment,
    private val index: Int,
    private val updatedLight: Light,
    private val brightness: Float
) : () -> Unit {
    override fun invoke() {
        fragment.lights.set(index, updatedLight)
        if (index == fragment.lights.size - 1) {
            val intent = Intent()
            val xy = updatedLight.color.toChromaticityXy()
            intent.putExtra("color", PHUtilities.xyToColor(floatArrayOf(xy.first, xy.second)))
            intent.putExtra("brightness", brightness)
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
        }
    }
}
