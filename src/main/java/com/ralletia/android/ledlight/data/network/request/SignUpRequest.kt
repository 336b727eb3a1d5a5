/*
 * Serializable sign-up body carrying the email, full name and password as strings.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class SignUpRequest(
    val email: String,
    val fullName: String,
    val password: String
)
