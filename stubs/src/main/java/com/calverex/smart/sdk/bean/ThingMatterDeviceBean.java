// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

/** A Matter device as the SDK caches it: its cloud id and product, fabric and node, type and access. */
public class ThingMatterDeviceBean {
    private String devId;
    private long fabricId;
    private long nodeId;
    private String thingProductId;
    private String matterDevUuid;
    private String parentDevId;
    private int accessType;
    private boolean control;
    private MatterDeviceTypeEnum deviceTypeEnum;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getFabricId() {
        return fabricId;
    }

    public void setFabricId(long fabricId) {
        this.fabricId = fabricId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getThingProductId() {
        return thingProductId;
    }

    public void setThingProductId(String thingProductId) {
        this.thingProductId = thingProductId;
    }

    public String getMatterDevUuid() {
        return matterDevUuid;
    }

    public void setMatterDevUuid(String matterDevUuid) {
        this.matterDevUuid = matterDevUuid;
    }

    public String getParentDevId() {
        return parentDevId;
    }

    public void setParentDevId(String parentDevId) {
        this.parentDevId = parentDevId;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public boolean isControl() {
        return control;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    public MatterDeviceTypeEnum getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    public void setDeviceTypeEnum(MatterDeviceTypeEnum deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    /** A device made by the SDK's own vendor (accessType 0) rather than a third party. */
    public boolean isThingMatter() {
        return accessType == 0;
    }

    @Override
    public String toString() {
        return "ThingMatterDeviceBean{devId='" + devId + "', fabricId=" + fabricId + ", nodeId=" + nodeId
                + ", thingProductId='" + thingProductId + "', accessType=" + accessType + ", deviceTypeEnum=" + deviceTypeEnum + "}";
    }
}
