package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

/**
 * Description of TpLink light switch state
 */
@Serializable
data class TpLinkLightSwitchState(
    val on_off: Int? = null,
    val brightness: Int? = null,
    val hue: Float? = null,
    val saturation: Float? = null
)
