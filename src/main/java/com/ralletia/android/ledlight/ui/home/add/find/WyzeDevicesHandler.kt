/*
 * Adds every device of a Wyze list response to the fragment's devices, keyed by MAC, and to its
 * selected devices as a Wyze light that is on at full brightness, then refreshes the list once.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.BLEDevice
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.WyzeListResponse

internal suspend fun FindDeviceFragment.handleWyzeDevices(response: WyzeListResponse) {
    // Unlike handleDiscoveries, devices is not cleared first, so each call appends.
    response.data.deviceList.forEach { device ->
        devices.add(Discovery(model = device.mac))
        // idLight carries the device's product model.
        selectedDevices.add(
            BLEDevice(
                mac = device.mac,
                name = device.name,
                state = true,
                type = LightType.WYZE,
                brightness = 100,
                idLight = device.productModel
            )
        )
    }
    refreshDeviceList()
}
