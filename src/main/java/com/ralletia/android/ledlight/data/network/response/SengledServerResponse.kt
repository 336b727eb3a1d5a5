/*
 * Deserializable model of a server reply that carries an optional address string.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class SengledServerResponse(
    val inceptionAddr: String?,
)
