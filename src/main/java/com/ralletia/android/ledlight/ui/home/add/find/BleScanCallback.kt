/*
 * Passes each Bluetooth LE scan result whose device name matches the filter to an optional
 * callback, once per address, using the fragment's shared pendingDevices collection to remember
 * addresses already passed on.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

class BleScanCallback(
    private val nameFilter: List<String>?,
    private val fragment: FindDeviceFragment,
    private val callback: ((mac: String, name: String?) -> Unit)?
) : ScanCallback() {

    @SuppressLint("MissingPermission")
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)

        // A device matches when its name contains a filter entry or its upper-cased name is in the filter.
        val nameContains = nameFilter?.any { result?.device?.name?.contains(it) == true } ?: false
        val nameInList = nameFilter?.contains(result?.device?.name?.uppercase()) ?: false

        // A null nameFilter makes both checks false, so nothing passes; the pendingDevices check
        // skips addresses already reported.
        if ((nameContains || nameInList) && !fragment.pendingDevices.contains(result?.device?.address)) {
            // The address is recorded before the callback runs, so later results for the same
            // device are dropped.
            fragment.pendingDevices.add(result?.device?.address ?: "")
            callback?.invoke(result?.device?.address ?: "", result?.device?.name ?: "")
        }
    }
}
