package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which login flow the account uses: 1 (password) or 2 (password and e-mailed code).
 */
@Serializable
data class CyncVersionResponse(
    @SerialName("user_version")
    val userVersion: Int = 0
)
