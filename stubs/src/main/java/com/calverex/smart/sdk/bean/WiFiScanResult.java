// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

/** A Wi-Fi network a device saw while scanning. */
public class WiFiScanResult implements Serializable {
    public int security;
    public String ssid;
    public String bssid;
    public int channel;
    public int wiFiBand;
    public int rssi;

    public WiFiScanResult(int security, String ssid, String bssid, int channel, int wiFiBand, int rssi) {
        this.security = security;
        this.ssid = ssid;
        this.bssid = bssid;
        this.channel = channel;
        this.wiFiBand = wiFiBand;
        this.rssi = rssi;
    }
}
