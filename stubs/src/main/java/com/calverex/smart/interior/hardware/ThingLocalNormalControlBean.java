// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.hardware;

/** A LAN control frame: device, payload, protocol version, local key and frame type. */
public class ThingLocalNormalControlBean {
    private String devId;
    private Object data;
    private String lpv;
    private String localKey;
    private int frameTypeEnum;

    public ThingLocalNormalControlBean setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public ThingLocalNormalControlBean setData(Object data) {
        this.data = data;
        return this;
    }

    public ThingLocalNormalControlBean setLpv(String lpv) {
        this.lpv = lpv;
        return this;
    }

    public ThingLocalNormalControlBean setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ThingLocalNormalControlBean setFrameTypeEnum(int frameTypeEnum) {
        this.frameTypeEnum = frameTypeEnum;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public Object getData() {
        return data;
    }

    public int getFrameTypeEnum() {
        return frameTypeEnum;
    }
}
