/*
 * Innermost layer read from get_sysinfo: alias is required, while light_state maps onto a nullable
 * lightState.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightDetailSystemInfo(
    val alias: String,
    @SerialName("light_state")
    val lightState: TpLinkLightState?
)
