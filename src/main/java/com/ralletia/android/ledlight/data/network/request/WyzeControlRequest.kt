/*
 * Serializable request body that pairs an access token and several plain client fields with a list
 * of WyzeAction entries to send.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WyzeControlRequest(
    val sc: String,
    val sv: String,
    @SerialName("app_ver") val appVer: String,
    val ts: Long,
    @SerialName("phone_id") val phoneId: String,
    @SerialName("access_token") val accessToken: String,
    @SerialName("action_list") val actionList: List<WyzeAction>
)
