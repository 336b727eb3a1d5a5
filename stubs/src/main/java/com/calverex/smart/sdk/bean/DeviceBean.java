// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.hardware.bean.HgwBean;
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

    // Matter and local-network facts of the device, read by the SDK's Matter module.
    private String uuid;
    private String nodeId;
    private String communicationId;
    private boolean matter;
    private boolean tripartiteMatter;
    private int accessType;
    private boolean cloudOnline = true;
    private boolean isLocalOnline;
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

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getCommunicationId() {
        return communicationId;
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

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }

    public boolean getIsLocalOnline() {
        return isLocalOnline;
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
