// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.sdk.bean;

/** A device group of a home. */
public class GroupBean {
    private long id;
    private String meshId;
    private String localId;
    private String category;
    private int groupType;
    private int deviceNum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getCategory() {
        return category;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getDeviceNum() {
        return deviceNum;
    }
}
