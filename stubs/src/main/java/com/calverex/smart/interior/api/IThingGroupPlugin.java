// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.device.bean.GroupRespBean;

import java.util.List;

/** Group cache of the SDK. */
public interface IThingGroupPlugin {
    GroupCache getGroupCacheInstance();

    interface GroupCache {
        void addGroupList(List<GroupRespBean> groups);

        GroupRespBean getGroupRespBean(long groupId);
    }
}
