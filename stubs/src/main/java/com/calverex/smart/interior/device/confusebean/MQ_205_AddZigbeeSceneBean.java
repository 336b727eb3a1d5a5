// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.interior.device.confusebean;

import java.util.List;

/** MQTT protocol 205: a gateway's answer to adding a Zigbee scene to its sub-devices. */
public class MQ_205_AddZigbeeSceneBean {
    private final int action;
    private final String devId;
    private final List<String> cids;
    private final List<Integer> retLs;

    public MQ_205_AddZigbeeSceneBean(int action, String devId, List<String> cids, List<Integer> retLs) {
        this.action = action;
        this.devId = devId;
        this.cids = cids;
        this.retLs = retLs;
    }

    public int getAction() {
        return action;
    }

    public String getDevId() {
        return devId;
    }

    /** Sub-device ids the scene was written to. */
    public List<String> getCids() {
        return cids;
    }

    /** One result code per sub-device. */
    public List<Integer> getRetLs() {
        return retLs;
    }
}
