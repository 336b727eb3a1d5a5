/*
 * Holds login credentials as a serializable body whose JSON keys are "email" and "password".
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WyzeLoginRequest(@SerialName("email") val email: String, @SerialName("password") val password: String)
