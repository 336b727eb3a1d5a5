/*
 * Serializable token response; result, t, success and status all default to null when missing.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TuyaOEMTokenResponse(
    val result: TuyaOEMResult? = null,
    val t: Long? = null,
    val success: Boolean? = null,
    val status: String? = null
)
