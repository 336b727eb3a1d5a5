/*
 * Serializable data for a token refresh request; SerialName encodes three of its properties under
 * snake_case keys, while sc, sv and ts keep their own names.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WyzeRefreshTokenRequest(
    val sc: String,
    val sv: String,
    @SerialName("app_ver") val appVer: String,
    val ts: Long,
    @SerialName("phone_id") val phoneId: String,
    @SerialName("refresh_token") val refreshToken: String,
)
