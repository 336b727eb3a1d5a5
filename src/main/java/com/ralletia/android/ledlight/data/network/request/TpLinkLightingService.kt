package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

/** Lighting service for TpLink, carrying the light state to transition to */
@Serializable
data class TpLinkLightingService(
    val transition_light_state: TpLinkLightSwitchState
)
