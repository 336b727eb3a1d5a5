// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

/** A message from a device over MQTT: protocol number, device id and JSON body. */
public class MqttMessageBean {
    private final int protocol;
    private final String dataId;
    private final JSONObject data;

    public MqttMessageBean(int protocol, String dataId, JSONObject data) {
        this.protocol = protocol;
        this.dataId = dataId;
        this.data = data;
    }

    public int getProtocol() {
        return protocol;
    }

    public String getDataId() {
        return dataId;
    }

    public JSONObject getData() {
        return data;
    }
}
