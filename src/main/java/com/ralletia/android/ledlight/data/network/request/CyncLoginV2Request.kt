/*
 * Serializable login request body holding credentials, a two-factor value, a resource and a corp
 * identifier; twoFactor and corpId are sent as snake_case JSON keys.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CyncLoginV2Request(
    val email: String,
    val password: String,
    @SerialName("two_factor") val twoFactor: String,
    val resource: String,
    @SerialName("corp_id") val corpId: String,
)
