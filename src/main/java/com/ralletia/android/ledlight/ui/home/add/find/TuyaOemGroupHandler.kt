/*
 * Turns a Tuya OEM group response into entries in the fragment's device lists. Each light in the
 * result adds a Discovery keyed by its devId and a preselected SYLVANIA BLEDevice that uses the
 * group id from the TuyaOEMResult given at construction. The list refreshes once, after all lights
 * are added.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.BLEDevice
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.TuyaOEMGroupResponse
import com.ralletia.android.ledlight.data.network.response.TuyaOEMResult

internal class TuyaOemGroupHandler(
    private val fragment: FindDeviceFragment,
    private val oemResult: TuyaOEMResult,
) {
    suspend operator fun invoke(it: TuyaOEMGroupResponse) {
        it.result?.forEach { light ->
            fragment.apply {
                devices.add(Discovery(model = light.devId))
                // Every light in the group gets the group id as deviceId and uses the fragment's access
                // token as its address. Brightness starts at 100.
                selectedDevices.add(
                    BLEDevice(
                        accessToken,
                        light.name,
                        true,
                        LightType.SYLVANIA,
                        brightness = 100,
                        deviceId = oemResult.groupId,
                        idLight = light.devId
                    )
                )
            }
        }
        // This runs even when result is null, so the list refreshes with no new entries.
        fragment.refreshDeviceList()
    }
}
