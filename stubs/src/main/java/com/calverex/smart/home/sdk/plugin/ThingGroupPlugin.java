// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.plugin;

import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.interior.device.bean.GroupRespBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's group cache, by group id. */
@ThingComponentsService(IThingGroupPlugin.class)
public class ThingGroupPlugin implements IThingGroupPlugin, IThingGroupPlugin.GroupCache {
    private final Map<Long, GroupRespBean> groups = new ConcurrentHashMap<>();

    @Override
    public GroupCache getGroupCacheInstance() {
        return this;
    }

    @Override
    public void addGroupList(List<GroupRespBean> list) {
        for (GroupRespBean group : list) {
            groups.put(group.getId(), group);
        }
    }

    @Override
    public GroupRespBean getGroupRespBean(long groupId) {
        return groups.get(groupId);
    }
}
