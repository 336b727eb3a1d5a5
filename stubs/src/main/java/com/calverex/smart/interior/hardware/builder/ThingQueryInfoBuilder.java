// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.hardware.builder;

import com.calverex.smart.interior.hardware.IThingHardwareResultCallback;

/** A LAN query to a device: device, payload, local key, protocol version, frame type and answer callback. */
public class ThingQueryInfoBuilder {
    private boolean matter;
    private String deviceId;
    private Object data;
    private String localKey;
    private String lpv;
    private int frameType;
    private IThingHardwareResultCallback resultCallback;

    public ThingQueryInfoBuilder setMatter(boolean matter) {
        this.matter = matter;
        return this;
    }

    public ThingQueryInfoBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ThingQueryInfoBuilder setData(Object data) {
        this.data = data;
        return this;
    }

    public ThingQueryInfoBuilder setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ThingQueryInfoBuilder setLpv(String lpv) {
        this.lpv = lpv;
        return this;
    }

    public ThingQueryInfoBuilder setFrameType(int frameType) {
        this.frameType = frameType;
        return this;
    }

    public ThingQueryInfoBuilder setResultCallback(IThingHardwareResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public IThingHardwareResultCallback getResultCallback() {
        return resultCallback;
    }
}
