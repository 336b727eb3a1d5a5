// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.api;

import java.util.List;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

public interface IThingMatterDeviceCacheManager {
    void addMatterDevice(ThingMatterDeviceBean matterDeviceBean);

    void addMatterDevices(List<ThingMatterDeviceBean> beans);

    String getDevId(long fabricId, long nodeId);

    ThingMatterDeviceBean getMatterDeviceBean(long fabricId, long nodeId);

    ThingMatterDeviceBean getMatterDeviceBean(String devId);

    boolean remove(long fabricId, long nodeId);

    boolean remove(String devId);
}
