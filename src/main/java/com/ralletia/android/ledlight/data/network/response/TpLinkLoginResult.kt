/*
 * Carries the login token; decoding fails when the required token field is missing.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLoginResult(
    val token: String)
