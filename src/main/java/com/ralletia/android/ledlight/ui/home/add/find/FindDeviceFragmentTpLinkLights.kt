package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.LightResponseTpLink

internal fun FindDeviceFragment.onTpLinkLights(response: LightResponseTpLink) {
    // A null result or deviceList returns before clearing foundDevices.
    val result = response.result ?: return
    result.deviceList ?: return
    devices.removeAll { device -> foundDevices.any { it.alias == device.model } }
    foundDevices.clear()
    foundDevices.addAll(result.deviceList)
    // The alias is used as model, which the connect step matches.
    result.deviceList.forEach { tpLinkDevice ->
        //Конвертируем в общий список
        devices.add(Discovery(model = tpLinkDevice.alias))
    }
    refreshDeviceList()
}
