/*
 * Serializable request body holding only a method name, without parameters.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class LightsRequestTpLink(
    val method: String,
)
