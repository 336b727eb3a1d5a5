// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.ble.core.bean;

/** A BLE device found by a scan, as read from its advertisement. */
public class BLEScanDevBean {
    public String name;
    public String address;
    public int rssi;
    public String devUuId;
    public int deviceType;
    public boolean isBind;
    public boolean isShare;
}
