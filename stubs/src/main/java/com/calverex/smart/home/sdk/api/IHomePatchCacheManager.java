// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;

/** Cache of the device business properties of the homes. */
public interface IHomePatchCacheManager {
    void clear();

    void clear(Long homeId);

    DeviceBizPropBean getDeviceBizPropBean(Long homeId, String devId);

    DeviceBizPropBean getDeviceBizPropBean(String devId);

    List<DeviceBizPropBean> getDeviceBizPropBeanList(Long homeId);

    List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal(Long homeId);

    void putDeviceBizPropList(Long homeId, List<DeviceBizPropBean> list);

    void remove(Long homeId, String devId);

    void removeDevBizPropBeanInHome(Long homeId);

    void update(String devId, int upgradeStatus);
}
