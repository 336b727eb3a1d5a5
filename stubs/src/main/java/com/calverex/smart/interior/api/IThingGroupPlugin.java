// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.device.bean.GroupRespBean;

import java.util.List;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

/** Group cache of the SDK. */
public interface IThingGroupPlugin {
    GroupCache getGroupCacheInstance();

    interface GroupCache {
        void addGroupList(List<GroupRespBean> groups);

        GroupRespBean getGroupRespBean(long groupId);

        // Used by the scene helpers (smart.scene.lib.util.DeviceUtil).
        GroupBean getGroupBean(long groupId);

        List<DeviceBean> getDeviceBeanList(long groupId);
    }

    IThingGroup newGroupInstance(long groupId);
}
