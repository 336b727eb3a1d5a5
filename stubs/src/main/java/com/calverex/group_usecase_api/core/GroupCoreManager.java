// Stand-in for the IoT SDK's group use-case API (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.group_usecase_api.core;

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean;
import com.calverex.group_usecase_api.builder.GroupBuilder;
import com.calverex.group_usecase_api.core.model.IGroupModel;
import com.calverex.group_usecase_api.core.result.IGroupResult;
import com.calverex.group_usecase_api.core.result.MeshGroupResult;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Makes group models. A mesh group can hold only devices of its own mesh; the stand-in cloud's
 * devices belong to no mesh, so none of them can join.
 */
public final class GroupCoreManager {
    private GroupCoreManager() {
    }

    public static IGroupModel newGroupInstance(GroupType type, GroupBuilder builder) {
        return new MeshGroupModel(builder);
    }

    private static final class MeshGroupModel implements IGroupModel {
        private final GroupBuilder builder;
        private final List<DeviceBean> members = new ArrayList<>();

        MeshGroupModel(GroupBuilder builder) {
            this.builder = builder;
        }

        private boolean inMesh(DeviceBean device) {
            return builder.getMeshId() != null && Objects.equals(device.getMeshId(), builder.getMeshId());
        }

        @Override
        public void queryDevicesByGroup(IThingDataCallback<List<GroupDeviceDetailBean>> callback) {
            List<GroupDeviceDetailBean> list = new ArrayList<>();
            for (DeviceBean device : builder.getAllSelectedBeans()) {
                if (inMesh(device)) {
                    list.add(new GroupDeviceDetailBean(device, members.contains(device)));
                }
            }
            callback.onSuccess(list);
        }

        @Override
        public void saveGroup(IThingDataCallback<IGroupResult> callback) {
            List<MeshGroupResult.FailDevice> failed = new ArrayList<>();
            members.clear();
            for (DeviceBean device : builder.getAllSelectedBeans()) {
                if (inMesh(device)) {
                    members.add(device);
                } else {
                    failed.add(new MeshGroupResult.FailDevice(device.getDevId(), "Device is not in the group's mesh"));
                }
            }
            callback.onSuccess(new MeshGroupResult(failed));
        }
    }
}
