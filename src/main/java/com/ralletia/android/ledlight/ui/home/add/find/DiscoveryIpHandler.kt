/*
 * Replaces the fragment's devices with the latest discovery results, then refreshes the list
 * shown.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.network.response.Discovery

internal suspend fun FindDeviceFragment.handleDiscoveries(discoveries: List<Discovery>) {
    devices.clear()
    devices.addAll(discoveries)
    refreshDeviceList()
}
