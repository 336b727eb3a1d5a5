/*
 * Carries two token strings decoded by kotlinx.serialization; neither has a default, so decoding
 * fails if either is missing.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys access_token and refresh_token onto these camelCase
 * properties.
 */
@Serializable
data class WyzeToken(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String
)
