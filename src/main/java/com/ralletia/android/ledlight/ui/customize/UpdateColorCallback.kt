/*
 * Runs when one light's color update finishes: it stores that light at its position in the
 * fragment's lights and, for the last position only, sets an OK activity result.
 */
package com.ralletia.android.ledlight.ui.customize

import android.app.Activity
import android.content.Intent
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.utils.PHUtilities

class UpdateColorCallback(
    private val fragment: CustomizeColorFragment,
    private val index: Int,
    private val updatedLight: Light,
    private val hue: Float,
    private val saturation: Float
) : () -> Unit {
    override fun invoke() {
        fragment.lights.set(index, updatedLight)
        if (index == fragment.lights.size - 1) {
            val intent = Intent()
            // hue and saturation are the chromaticity pair from updateColor, turned back into a
            // color int; brightness is read from the fragment when this runs.
            intent.putExtra("color", PHUtilities.xyToColor(floatArrayOf(hue, saturation)))
            intent.putExtra("brightness", fragment.brightness)
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
        }
    }
}
