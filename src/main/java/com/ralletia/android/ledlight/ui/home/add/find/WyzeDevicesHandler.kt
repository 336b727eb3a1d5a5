package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.BLEDevice
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.WyzeListResponse

internal suspend fun FindDeviceFragment.handleWyzeDevices(response: WyzeListResponse) {
    response.data.deviceList.forEach { device ->
        devices.add(Discovery(mac = device.mac))
        // Every listed device is preselected as connected at full brightness, keyed by its MAC.
        selectedDevices.add(
            BLEDevice(
                deviceUrl = device.mac,
                name = device.name,
                isConnected = true,
                lampType = LightType.WYZE,
                brightness = 100,
                model = device.productModel
            )
        )
    }
    // Runs once after the loop, even when the list is empty.
    refreshDeviceList()
}
