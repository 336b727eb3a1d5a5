package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The mesh-light cloud's login reply: the user id (used in the device list URL) and the token
 * sent as Access-Token.
 */
@Serializable
data class CyncLoginResponse(
    @SerialName("user_id")
    val userId: Int = 0,
    @SerialName("access_token")
    val accessToken: String = ""
)
