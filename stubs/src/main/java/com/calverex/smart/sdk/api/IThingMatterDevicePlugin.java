// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.api;

import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.api.IMatterModel;

public interface IThingMatterDevicePlugin {
    IThingMatterFabricManager getFabricManager();

    IThingMatterDeviceCacheManager getMatterDevCacheManager();

    IThingMatterDeviceConnectManager getMatterConnectManager();

    IMatterActivator getMatterDevActivatorInstance();

    IThingMatterDevice newMatterDeviceInstance(String devId);

    IThingMatterMultipleFabricDevice newMatterMultipleFabricDeviceInstance(String devId);

    IMatterModel newMatterModel();

    void setDeviceControllerInitCallback(DeviceControllerInitCallback callback);

    void onDestroy();

    interface DeviceControllerInitCallback {
        void onInitialized();
    }
}
