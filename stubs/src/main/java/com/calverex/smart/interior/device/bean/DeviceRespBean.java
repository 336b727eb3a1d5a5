// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.device.bean;

import java.util.HashMap;
import java.util.Map;

/** A device as the cloud's device list returns it. */
public class DeviceRespBean {
    private String devId;
    private String productId;
    private String uuid;
    private String localKey;
    private int accessType;
    private boolean matter;
    private Map<String, Object> meta = new HashMap<>();
    private DeviceTopoMoudle deviceTopo;
    private Communication communication;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public boolean isMatter() {
        return matter;
    }

    public void setMatter(boolean matter) {
        this.matter = matter;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public DeviceTopoMoudle getDeviceTopo() {
        return deviceTopo;
    }

    public void setDeviceTopo(DeviceTopoMoudle deviceTopo) {
        this.deviceTopo = deviceTopo;
    }

    public Communication getCommunication() {
        return communication;
    }

    public void setCommunication(Communication communication) {
        this.communication = communication;
    }

    /** Where the device hangs: its parent device. */
    public static class DeviceTopoMoudle {
        private String parentDevId;

        public String getParentDevId() {
            return parentDevId;
        }

        public void setParentDevId(String parentDevId) {
            this.parentDevId = parentDevId;
        }
    }

    /** How the device is reached: the node it talks through. */
    public static class Communication {
        private String communicationNode;

        public String getCommunicationNode() {
            return communicationNode;
        }

        public void setCommunicationNode(String communicationNode) {
            this.communicationNode = communicationNode;
        }
    }
}
