/*
 * Serializable request body that wraps an optional HueColor, where color defaults to null when no
 * color is given.
 */
package com.ralletia.android.ledlight.data.network.request

import com.ralletia.android.ledlight.data.models.HueColor
import kotlinx.serialization.Serializable

@Serializable
data class ColorRequestPhilipsHue(
    val color: HueColor? = null
)
