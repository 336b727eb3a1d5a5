/*
 * Serializable request body holding a device type and a client-key generation flag.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequestPhilipsHue(
    val devicetype: String,
    val generateclientkey: Boolean
)
