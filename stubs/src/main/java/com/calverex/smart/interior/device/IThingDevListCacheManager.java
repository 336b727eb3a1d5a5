// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.device;

import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.List;

/** The cached devices, by id. */
public interface IThingDevListCacheManager {
    DeviceRespBean getDevRespBean(String devId);

    DeviceBean getDev(String devId);

    List<DeviceBean> getDevList();

    List<DeviceRespBean> getDevRespList();

    DeviceRespBean getSubDev(String devId, String cid);

    DeviceBean gwToDeviceBean(GwDevResp devResp);
}
