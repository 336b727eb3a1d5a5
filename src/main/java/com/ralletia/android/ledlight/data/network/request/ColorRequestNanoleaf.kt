/*
 * Serializable request body that pairs a hue and a saturation, each typed as NanoColor, for
 * setting a Nanoleaf color.
 */
package com.ralletia.android.ledlight.data.network.request

import com.ralletia.android.ledlight.data.network.response.NanoColor
import kotlinx.serialization.Serializable

@Serializable
data class ColorRequestNanoleaf(
    val hue: NanoColor,
    val sat: NanoColor
)
