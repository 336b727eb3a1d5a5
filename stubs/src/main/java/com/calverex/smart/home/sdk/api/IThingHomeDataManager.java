// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.interior.device.bean.DeviceRespBean;

/** Cached device data of the homes. */
public interface IThingHomeDataManager {
    DeviceRespBean getDevRespBean(String devId);

    /** Whether a home detail request also loads the products' panel info. */
    boolean shouldAutoLoadPanelInfo();
}
