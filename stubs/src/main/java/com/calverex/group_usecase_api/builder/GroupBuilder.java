// Stand-in for the IoT SDK's group use-case API (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.group_usecase_api.builder;

import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;

/** What a group is made of: its mesh, the device that leads it, and the devices chosen for it. */
public class GroupBuilder {
    private String localId;
    private String devId;
    private String meshId;
    private String meshType;
    private String categoryCode;
    private List<String> codeList;
    private List<DeviceBean> allSelectedBeans = new ArrayList<>();

    private GroupBuilder() {
    }

    public String getLocalId() {
        return localId;
    }

    public String getDevId() {
        return devId;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getMeshType() {
        return meshType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public List<DeviceBean> getAllSelectedBeans() {
        return allSelectedBeans;
    }

    public void setAllSelectedBeans(List<DeviceBean> allSelectedBeans) {
        this.allSelectedBeans = allSelectedBeans;
    }

    public static class Builder {
        private final GroupBuilder group = new GroupBuilder();

        public Builder setLocalId(String localId) {
            group.localId = localId;
            return this;
        }

        public Builder setDevId(String devId) {
            group.devId = devId;
            return this;
        }

        public Builder setMeshId(String meshId) {
            group.meshId = meshId;
            return this;
        }

        public Builder setMeshType(String meshType) {
            group.meshType = meshType;
            return this;
        }

        public Builder setCategoryCode(String categoryCode) {
            group.categoryCode = categoryCode;
            return this;
        }

        public Builder setCodeList(List<String> codeList) {
            group.codeList = codeList;
            return this;
        }

        public GroupBuilder build() {
            return group;
        }
    }
}
