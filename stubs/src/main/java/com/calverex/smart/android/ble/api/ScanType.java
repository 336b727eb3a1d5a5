// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.android.ble.api;

/** Kind of BLE device a scan looks for; SINGLE is a plain (non-mesh) BLE device. */
public enum ScanType {
    SINGLE
}
