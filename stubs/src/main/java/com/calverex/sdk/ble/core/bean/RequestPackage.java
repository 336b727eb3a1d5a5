// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.ble.core.bean;

/** The payload bytes of one data point. */
public class RequestPackage {
    private final byte[] data;

    public RequestPackage(int length) {
        this.data = new byte[length];
    }

    public RequestPackage(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
