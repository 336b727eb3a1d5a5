/*
 * Holds a nullable list of TuyaOEMResult entries along with success, status and t fields; every
 * property defaults to null, so keys missing from the payload decode as null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TuyaOEMGroupResponse(
    var result: List<TuyaOEMResult>? = null,
    val t: Long? = null,
    val success: Boolean? = null,
    val status: String? = null
)
