// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A device of the cloud with its data points (dp id to value). */
public class DeviceBean {
    public String devId;
    public String productId;
    private String name;
    private Map<String, Object> dps = new LinkedHashMap<>();

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    // Scene execution reads how the device is reached. A device of the stand-in cloud is a
    // Wi-Fi device: online through the cloud, its own communication id, no mesh or gateway.
    private boolean online = true;
    private boolean localOnline;
    private String communicationId;

    /** The device's online state; a device that loses power goes offline. */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isCloudOnline() {
        return online;
    }

    /** Reachable on the phone's LAN (never here: the stand-in has no LAN channel). */
    public boolean isLocalOnline() {
        return localOnline;
    }

    public boolean getCommunicationOnline(CommunicationEnum type) {
        return type == CommunicationEnum.LAN ? isLocalOnline() : isCloudOnline();
    }

    /** The id commands are sent through: the gateway's for a sub-device, else the device's own. */
    public String getCommunicationId() {
        return communicationId != null ? communicationId : devId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getMeshId() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public int getAccessType() {
        return accessType;
    }

    public boolean isVirtual() {
        return false;
    }

    public boolean isSigMesh() {
        return false;
    }

    public boolean isBlueMesh() {
        return false;
    }

    public boolean isSingleBle() {
        return false;
    }

    public boolean isBeacon() {
        return false;
    }

    public boolean isInfraredSubDev() {
        return false;
    }

    public boolean isZigBeeSubDev() {
        return false;
    }

    /** The device's data points by dp id (its schema, held by the SDK's device cache). */
    public Map<String, SchemaBean> getSchemaMap() {
        return ThingHomeSdk.getDataInstance().getSchema(devId);
    }

    // Matter and local-network facts of the device, read by the SDK's Matter module.
    private String uuid;
    private String nodeId;
    private boolean matter;
    private boolean tripartiteMatter;
    private int accessType;
    private Map<String, Object> meta = new HashMap<>();
    private HgwBean hgwBean;
    private ProductBean productBean;

    public String getProductId() {
        return productId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public boolean isMatter() {
        return matter;
    }

    public void setMatter(boolean matter) {
        this.matter = matter;
    }

    public boolean isTripartiteMatter() {
        return tripartiteMatter;
    }

    public void setTripartiteMatter(boolean tripartiteMatter) {
        this.tripartiteMatter = tripartiteMatter;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public ProductBean getProductBean() {
        return productBean;
    }
}
