package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

/**
 * Device response data class.
 *
 * @property appServerUrl response containing URL.
 * @property deviceId response containing id.
 * @property deviceName response containing name.
 * @property alias response containing alias.
 * @property status response containing status.
 */
@Serializable
data class DeviceTpLink(
    val appServerUrl: String,
    val deviceId: String,
    val deviceName: String,
    val alias: String,
    val status: Int
)
