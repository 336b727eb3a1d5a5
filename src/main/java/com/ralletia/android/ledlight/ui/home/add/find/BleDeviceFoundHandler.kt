/*
 * Reacts to a found BLE device by adding a Discovery for its address and a preselected BLEDevice
 * to the fragment's lists, then refreshing the shown list.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.BLEDevice
import com.ralletia.android.ledlight.data.network.response.Discovery

internal class BleDeviceFoundHandler(private val fragment: FindDeviceFragment) : (String, String) -> Unit {
    override fun invoke(deviceAddress: String, deviceName: String) {
        fragment.apply {
            devices.add(Discovery(model = deviceAddress))
            selectedDevices.add(
                BLEDevice(
                    deviceAddress,
                    deviceName,
                    true,
                    supportedLightTypes.find { deviceName.contains(it.title) } ?: LightType.BLEDOM,
                    idLight = deviceAddress
                )
            )
            // This repeats the search above, so brandName is the title of the first supported type
            // whose title occurs in the device name, or BLEDOM's title when none does.
            brandName = supportedLightTypes.find { deviceName.contains(it.title) }?.title ?: LightType.BLEDOM.title
            refreshDeviceList()
        }
    }
}
