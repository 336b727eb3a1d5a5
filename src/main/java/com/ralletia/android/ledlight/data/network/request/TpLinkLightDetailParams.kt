/*
 * Serializable parameters pairing a device ID and token with TpLinkLightDetailRequestData.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightDetailParams(
    val deviceId: String,
    val requestData: TpLinkLightDetailRequestData,
    val token: String
)
