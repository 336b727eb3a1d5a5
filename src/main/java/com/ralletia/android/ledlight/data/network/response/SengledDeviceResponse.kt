/*
 * Serializable top-level wrapper holding the list of devices, which may itself be null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class SengledDeviceResponse(
    val deviceList: List<SengledDevice>?
)
