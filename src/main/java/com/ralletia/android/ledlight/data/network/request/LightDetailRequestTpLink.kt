/*
 * Serializable request body pairing a method name with TpLinkLightDetailParams.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class LightDetailRequestTpLink(
    val method: String,
    val params: TpLinkLightDetailParams,
)
