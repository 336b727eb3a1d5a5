package com.ralletia.android.ledlight.data.network.request

import com.ralletia.android.ledlight.data.network.response.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State request body for Philips Hue
 */
@Serializable
data class StateRequestPhilipsHue(
    @SerialName("on") val status: Status
)
