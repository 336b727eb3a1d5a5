/*
 * Decodes an error body with kotlinx.serialization; a missing message or code field becomes an
 * empty string rather than null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val message: String? = "",
    val code: String? = ""
)
