// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.plugin;

import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.interior.device.bean.GroupRespBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.calverex.smart.interior.device.DeviceSceneChannels;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import java.util.ArrayList;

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

    /** The cached group as scenes see it; the cache knows its mesh and local id, not its devices. */
    @Override
    public GroupBean getGroupBean(long groupId) {
        GroupRespBean resp = groups.get(groupId);
        if (resp == null) {
            return null;
        }
        GroupBean bean = new GroupBean();
        bean.setId(resp.getId());
        bean.setMeshId(resp.getMeshId());
        bean.setLocalId(resp.getLocalId());
        return bean;
    }

    @Override
    public List<DeviceBean> getDeviceBeanList(long groupId) {
        return groups.containsKey(groupId) ? new ArrayList<>() : null;
    }

    @Override
    public IThingGroup newGroupInstance(long groupId) {
        return DeviceSceneChannels.group(groupId);
    }
}
