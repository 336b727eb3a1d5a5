package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

/**
 * Represents a Wyze control response.
 */
@Serializable
data class WyzeControlResponse(
    val ts: Long,
    val code: String,
    val msg: String
)
