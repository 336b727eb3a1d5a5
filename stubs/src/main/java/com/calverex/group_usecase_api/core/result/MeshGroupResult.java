// Stand-in for the IoT SDK's group use-case API (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.group_usecase_api.core.result;

import java.util.List;

/** Outcome of saving a mesh group: the devices that could not join, each with the reason. */
public class MeshGroupResult implements IGroupResult {
    private final List<FailDevice> meshGroupFailList;

    public MeshGroupResult(List<FailDevice> meshGroupFailList) {
        this.meshGroupFailList = meshGroupFailList;
    }

    public List<FailDevice> getMeshGroupFailList() {
        return meshGroupFailList;
    }

    public static class FailDevice {
        private final String devId;
        private final String tip;

        public FailDevice(String devId, String tip) {
            this.devId = devId;
            this.tip = tip;
        }

        public String getDevId() {
            return devId;
        }

        public String getTip() {
            return tip;
        }
    }
}
