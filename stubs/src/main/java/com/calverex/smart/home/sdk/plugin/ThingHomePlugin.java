// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.plugin;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.cache.ThingHomeTelviRelManager;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.api.IThingHomeRelationManager;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

/** The SDK's home caches: device data from the device cache, relations from the relation cache. */
@ThingComponentsService(IThingHomePlugin.class)
public class ThingHomePlugin implements IThingHomePlugin, IThingHomeDataManager {
    @Override
    public IThingHomeDataManager getDataInstance() {
        return this;
    }

    @Override
    public IThingHomeRelationManager getRelationInstance() {
        return ThingHomeTelviRelManager.getInstance();
    }

    @Override
    public DeviceRespBean getDevRespBean(String devId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        return devicePlugin == null ? null : devicePlugin.getDevListCacheManager().getDevRespBean(devId);
    }

    /** Panel info is loaded when a panel is opened, not with the home detail. */
    @Override
    public boolean shouldAutoLoadPanelInfo() {
        return false;
    }
}
