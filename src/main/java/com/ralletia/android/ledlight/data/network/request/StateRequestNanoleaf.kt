package com.ralletia.android.ledlight.data.network.request

import com.ralletia.android.ledlight.data.network.response.NanoStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State request body for Nanoleaf device
 */
@Serializable
data class StateRequestNanoleaf(
    @SerialName("on") val state: NanoStatus
)
