/*
 * Wraps a TpLinkLightingService so it serializes as the only field, under the dotted key set by
 * @SerialName instead of the property name.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TpLinkRequestData(
    @SerialName("smartlife.iot.smartbulb.lightingservice") val lightingService: TpLinkLightingService
)
