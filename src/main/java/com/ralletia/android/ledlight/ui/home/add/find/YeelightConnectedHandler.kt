/*
 * Suspending hook run after a Yeelight device connects; it only refreshes the shown device list.
 */
package com.ralletia.android.ledlight.ui.home.add.find

internal suspend fun FindDeviceFragment.onYeelightDeviceConnected() {
    refreshDeviceList()
}
