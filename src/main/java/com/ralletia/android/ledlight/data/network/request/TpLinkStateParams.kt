/*
 * Serializable params pairing a device id and token with nested request data.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkStateParams(
    val deviceId: String,
    val requestData: TpLinkRequestData,
    val token: String
)
