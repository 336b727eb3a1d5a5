// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
// The phone's Bluetooth LE radio, as the SDK sees it.
package com.telink.bluetooth;

import android.bluetooth.BluetoothAdapter;

public final class LeBluetooth {
    private static final LeBluetooth INSTANCE = new LeBluetooth();

    /** The system adapter; the app fills it in from BluetoothManager. */
    public BluetoothAdapter mAdapter;
    /** Whether a location provider is on (scans need it on recent Android). */
    public boolean isLocationEnabled;

    private LeBluetooth() {
    }

    public static LeBluetooth getInstance() {
        return INSTANCE;
    }
}
