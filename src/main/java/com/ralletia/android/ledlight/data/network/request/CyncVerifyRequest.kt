/*
 * Serializable verify request body pairing an email with a corp identifier, which is sent under
 * the JSON key corp_id.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CyncVerifyRequest(
    val email: String,
    @SerialName("corp_id") val corpId: String,
)
