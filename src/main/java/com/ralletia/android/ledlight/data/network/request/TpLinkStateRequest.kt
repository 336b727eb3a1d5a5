/*
 * Serializable envelope that names a method string and wraps the device state params.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkStateRequest(
    val method: String,
    val params: TpLinkStateParams
)
