package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.SengledDeviceResponse

// Конвертировать SengledDeviceResponse в Discovery
internal fun FindDeviceFragment.onSengledDevices(response: SengledDeviceResponse) {
    // A null deviceList returns before clearing, so the previous connectedDevices stay.
    if (response.deviceList == null) {
        return
    }
    // devices and connectedDevices are rebuilt together on each response, so a row's position
    // in devices is its device's position in connectedDevices.
    devices.clear()
    connectedDevices.clear()
    response.deviceList.forEach { model ->
        var isOnline = false
        model.attributeList?.forEach { attribute ->
            if (attribute.name == "online") {
                if (attribute.value == "1") {
                    isOnline = true
                }
            }
        }
        // Only an "online" attribute with value "1" counts; a null attributeList means offline.
        if (isOnline) {
            devices.add(
                Discovery(
                    id = model.deviceUuid
                )
            )
            connectedDevices.add(model)
        }
    }
    refreshDeviceList()
}
