/*
 * Carries four strings, serialized as JSON keys named exactly like the properties because none has
 * @SerialName.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkParams(
    val appType: String,
    val cloudUserName: String,
    val cloudPassword: String,
    val terminalUUID: String
)
