// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.bluetooth;

import com.calverex.sdk.ble.core.bean.BLEScanDevBean;

import java.nio.charset.StandardCharsets;

/** Reads a found device from its advertisement: type and uuid from the manufacturer data (AD type 0xFF). */
public class ScanDevBeanFactory {
    private ScanDevBeanFactory() {
    }

    /** Null when the advertisement has no manufacturer data. */
    public static BLEScanDevBean parseScanDevBean(String name, String address, int rssi, byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            if ((scanRecord[i + 1] & 0xFF) == 0xFF && length >= 2) {
                BLEScanDevBean bean = new BLEScanDevBean();
                bean.name = name;
                bean.address = address;
                bean.rssi = rssi;
                bean.deviceType = scanRecord[i + 2];
                bean.devUuId = new String(scanRecord, i + 3, length - 2, StandardCharsets.UTF_8);
                return bean;
            }
            i += length + 1;
        }
        return null;
    }
}
