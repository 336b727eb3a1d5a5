package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the device list data of a Wyze response.
 *
 * @param deviceList The list of devices.
 */
@Serializable
data class WyzeDeviceListData(
    @SerialName("device_list") val deviceList: List<WyzeDevice>
)
