/*
 * Holds a mac string and a success flag, both required, with no serialization annotation.
 */
package com.ralletia.android.ledlight.data.network.response

data class WizRegistrationResponse(
    val mac: String,
    val success: Boolean
)
