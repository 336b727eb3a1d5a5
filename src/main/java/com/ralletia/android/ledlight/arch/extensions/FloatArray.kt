/*
 * Overwrites the receiver's first three slots with hue, saturation and full value, then returns an
 * opaque RGB color.
 */
package com.ralletia.android.ledlight.arch.extensions

import android.graphics.Color

fun FloatArray.hsvToRgb(hue: Float, saturation: Float): Int {
    this[0] = hue
    this[1] = saturation
    this[2] = 1f
    val rgb = Color.HSVToColor(this)
    return Color.rgb(Color.red(rgb), Color.green(rgb), Color.blue(rgb))
}
