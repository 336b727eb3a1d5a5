/*
 * Serializable on/off flag, read from and written to the JSON key "on" through isTurnOn.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Status(
    @SerialName("on")
    var isTurnOn: Boolean,
)
