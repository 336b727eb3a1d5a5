/*
 * Decodes a state object where the serialized key on fills status, and hue and sat both use
 * NanoColor.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NanoState(
    val brightness: NanoBrightness,
    @SerialName("on") val status: NanoStatus,
    val hue: NanoColor,
    val sat: NanoColor
)
