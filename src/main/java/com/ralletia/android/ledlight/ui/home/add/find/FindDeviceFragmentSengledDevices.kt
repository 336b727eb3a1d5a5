package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.SengledDeviceResponse

// Конвертировать SengledDeviceResponse в Discovery
internal fun FindDeviceFragment.onSengledDevices(response: SengledDeviceResponse) {
    // A null deviceList returns before clearing, so the previous connectedDevices stay.
    if (response.deviceList == null) {
        return
    }
    // connectedDevices is rebuilt on each response, while devices is only appended to here.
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
