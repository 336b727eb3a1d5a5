// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
// What the SDK knows of one mesh light: its address and its connection status (a LightAdapter.STATUS_* value).
package com.telink.bluetooth.light;

public class DeviceInfo {
    public String macAddress;
    public int status;
}
