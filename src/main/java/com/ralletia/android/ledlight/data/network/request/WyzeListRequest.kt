/*
 * Serializable request body with the same fields as WyzeControlRequest except the action list.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WyzeListRequest(
    val sc: String,
    val sv: String,
    @SerialName("app_ver") val version: String,
    val ts: Long,
    @SerialName("phone_id") val phoneId: String,
    @SerialName("access_token") val accessToken: String
)
