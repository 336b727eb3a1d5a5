// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;

/** Business properties of devices, by device id. */
public interface IThingDeviceBizPropBeanListManager {
    DeviceBizPropBean getDeviceBizPropBean(String devId);

    List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal();

    void putDeviceBizPropList(List<DeviceBizPropBean> list);

    void update(String devId, DeviceBizPropBean bean);

    void remove(String devId);

    void remove(List<String> devIds);

    void clearByDevId(String devId);

    void clear();
}
