/*
 * Red, green and blue components of a color, where only red may be null.
 */
package com.ralletia.android.ledlight.data.models

import androidx.annotation.Keep

@Keep
data class ColorScene(
    val r: Int?,
    val g: Int,
    val b: Int
)
