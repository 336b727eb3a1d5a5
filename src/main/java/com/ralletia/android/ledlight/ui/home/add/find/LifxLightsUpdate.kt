package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.data.network.response.LightResponseLifx

/**
 * Update the lights when they are discovered.
 *
 */
class LifxLightsUpdate(private val fragment: FindDeviceFragment) : suspend (List<LightResponseLifx>) -> Unit {

    /**
     * Store the LIFX lights and add them to the device list.
     *
     * @param lifxLights - [List] of [LightResponseLifx].
     */
    override suspend fun invoke(lifxLights: List<LightResponseLifx>) {
        // ledDevices and devices are replaced together, so a row's position in devices is its
        // light's position in ledDevices.
        fragment.devices.clear()
        fragment.ledDevices.clear()
        fragment.ledDevices.addAll(lifxLights)

        // Each LIFX light becomes a Discovery with its label as model, in the same order as
        // ledDevices.
        lifxLights.forEach { lifxLight ->
            fragment.devices.add(
                Discovery(
                    model = lifxLight.label
                )
            )
        }

        fragment.refreshDeviceList()
    }
}
