package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.network.response.Discovery

/**
 * Update the lights when they are discovered with IP address.
 *
 */
class DiscoveryIpUpdate(private val fragment: FindDeviceFragment) : suspend (List<Discovery>) -> Unit {

    /**
     * Replace the device list with the discovered devices.
     *
     * @param discoveries - [List] of [Discovery].
     */
    override suspend fun invoke(discoveries: List<Discovery>) {
        // Clearing first makes each discovery result replace the list rather than add to it, so
        // repeated scans never duplicate entries.
        fragment.devices.clear()
        fragment.devices.addAll(discoveries)
        fragment.refreshDeviceList()
    }
}
