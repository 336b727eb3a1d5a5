// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import java.util.LinkedHashMap;
import java.util.Map;

/** A device of the cloud with its data points (dp id to value). */
public class DeviceBean {
    private String devId;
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
        return null;
    }

    public String getMeshId() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public int getAccessType() {
        return 0;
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
}
