/*
 * Serializable cloud request pairing a method name with its TpLinkParams payload.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkCloudRequest(
    val method: String,
    val params: TpLinkParams
)
