// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.device;

import java.util.List;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingDevListCacheManager {
    DeviceBean getDev(String devId);

    List<DeviceBean> getDevList();

    DeviceRespBean getDevRespBean(String devId);

    List<DeviceRespBean> getDevRespList();

    DeviceRespBean getSubDev(String devId, String cid);

    DeviceBean gwToDeviceBean(GwDevResp devResp);
}
