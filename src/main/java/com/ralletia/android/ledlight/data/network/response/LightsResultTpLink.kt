/*
 * Serializable result holding a list of DeviceTpLink entries; the list itself may be null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class LightsResultTpLink(
    val deviceList: List<DeviceTpLink>?,
)
