// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.android.ble.api;

/** How a found device is configured; compared with {@link ScanDeviceBean#getConfigType()}. */
public enum BleConfigType {
    CONFIG_TYPE_WIFI("config_type_wifi");

    private final String type;

    BleConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
