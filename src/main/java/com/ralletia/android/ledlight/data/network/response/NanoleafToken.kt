/*
 * Holds the auth token read from a JSON response's auth_token field.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NanoleafToken(
    @SerialName("auth_token")
    val authToken: String
)
