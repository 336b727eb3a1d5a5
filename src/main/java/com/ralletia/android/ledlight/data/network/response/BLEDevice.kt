/*
 * Describes one Bluetooth LE light: address, name, on/off state, colour channels and brightness.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.LightType

/**
 * Only state must be given; the others default to empty, zero or BLEDOM.
 */
data class BLEDevice(
    val mac: String? = "",
    val name: String? = "",
    val state: Boolean,
    val type: LightType = LightType.BLEDOM,
    val red: Int? = 0,
    val green: Int? = 0,
    val blue: Int? = 0,
    val brightness: Int? = 0,
    val accessKey: Int? = 0,
    val deviceId: Int? = 0,
    val idLight: String? = ""
)
