package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a single Wyze device from the device list response.
 *
 * @param mac The MAC address of the device.
 * @param name The nickname of the device.
 * @param productModel The model string for the device.
 */
@Serializable
data class WyzeDevice(
    val mac: String,
    @SerialName("nickname") val name: String,
    @SerialName("product_model") val productModel: String
)
