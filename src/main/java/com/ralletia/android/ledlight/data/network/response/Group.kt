/*
 * Decodes a group's id and timer list with kotlinx.serialization; either field is null when it is
 * absent from the input.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class Group(
    val timers: List<TuyaOEMTimer>? = null,
    val id: String? = null,
)
