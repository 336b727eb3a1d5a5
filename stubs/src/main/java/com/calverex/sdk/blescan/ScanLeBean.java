// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.blescan;

/** One advertisement heard by the radio. */
public class ScanLeBean {
    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;

    public ScanLeBean(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }
}
