/*
 * Asks WizService for the light at a given host. On success it parses the reply into wizLight,
 * adds a row to devices and refreshes the list. On failure it starts WiZ discovery again.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.LightResponseWiz
import com.ralletia.android.ledlight.ui.service.WizService
import com.google.gson.Gson

// Запрашивает устройство WiZ по адресу host
internal fun FindDeviceFragment.requestLightsWiz(host: String, name: String) {
    // A blank host returns before any request is made.
    if (host.isBlank()) {
        // HOST пустой
        return
    }
    val wizService = WizService.getInstance()
    wizService.getLights(host) { success, response ->
        if (success) {
            // Парсинг ответа устройства
            wizLight = Gson().fromJson(response, LightResponseWiz::class.java)
            // The row uses name as id and host as its address.
            devices.add(Discovery(id = name, internalIpAddress = host))
            refreshDeviceList()
        } else {
            // Повторная попытка
            WizService.getInstance().discover(discoverWizCallback(this))
        }
    }
}
