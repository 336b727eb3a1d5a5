/*
 * Deserializable model of a login reply that carries an optional session id.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class SengledLoginResponse(
    val jsessionId: String?,
)
