/*
 * Holds one light decoded by kotlinx.serialization from a network response: its id, metadata, on
 * state, dimming and optional color.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.HueColor
import com.ralletia.android.ledlight.data.models.HueDimming
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "on" is read into status, and a color key that is absent decodes to null through
 * its default.
 */
@Serializable
data class HueLight(
    val id: String,
    val metadata: Metadata,
    @SerialName("on") val status: Status,
    val dimming: HueDimming,
    val color: HueColor? = null
)
