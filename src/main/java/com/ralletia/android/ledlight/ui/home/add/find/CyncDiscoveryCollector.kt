/*
 * Launches a device property request in the fragment's lifecycle scope for each Cync device, with
 * loading and error state bound to the fragment's view model. Each successful response adds a
 * Discovery and a preselected CYNC BLEDevice for every bulb to the fragment's shared lists, then
 * refreshes the list. Requests run independently, so bulbs from different devices can arrive in
 * any order.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.BLEDevice
import com.ralletia.android.ledlight.data.network.response.CyncDeviceResponse
import com.ralletia.android.ledlight.data.network.response.Discovery
import kotlinx.coroutines.flow.launchIn

internal class CyncDiscoveryCollector(private val fragment: FindDeviceFragment) {
    /**
     * Returns once the flows are launched, not once they finish. An empty list launches nothing.
     */
    suspend operator fun invoke(cyncDevices: List<CyncDeviceResponse>) {
        cyncDevices.forEach { device ->
            with(fragment) {
                val model = findDeviceViewModel
                // A missing productId or id is sent as an empty string or 0 instead of skipping
                // the request.
                val productId = device.productId ?: ""
                val groupId = device.id ?: 0
                model.ledRepository.getDeviceProperty(accessToken, productId, groupId)
                    .bindLoading(model)
                    .bindError(model)
                    .onSuccess { property ->
                        property.bulbsArray?.forEach { subDevice ->
                            devices.add(Discovery(model = subDevice.mac))
                            // The first address and the access key come from the device being
                            // collected. meshId keeps the
                            // last three digits of deviceID, e.g. 12345 gives 345, and a missing
                            // ID gives 0.
                            selectedDevices.add(
                                BLEDevice(
                                    device.mac,
                                    subDevice.mac,
                                    true,
                                    LightType.CYNC,
                                    accessKey = device.accessKey,
                                    deviceId = ((subDevice.deviceID
                                        ?: 0L) % 1000).toInt(),
                                    idLight = subDevice.mac
                                )
                            )
                        }
                        // This runs even when bulbsArray is null or empty, so the list refreshes
                        // with no new entries.
                        refreshDeviceList()
                    }.onError {
                        // Errors for a single device are ignored.
                    }.launchIn(lifecycleScope)
            }
        }
    }
}
