/*
 * Wraps the login payload decoded from an authentication reply; data is nullable.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
class AuthResponse(
    val data: DataLoginResponse?
)
