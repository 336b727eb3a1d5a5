/*
 * Serializable status-and-error envelope; a missing status decodes as an empty string.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
    val status: String? = "",
    val error: ErrorResponse?
)
