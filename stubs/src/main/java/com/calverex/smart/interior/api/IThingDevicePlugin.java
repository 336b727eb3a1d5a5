// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.IThingMqttChannel;
import com.calverex.smart.sdk.api.IThingDeviceListManager;

public interface IThingDevicePlugin {
    IThingDevListCacheManager getDevListCacheManager();

    IThingMqttChannel getMqttChannelInstance();

    IThingDeviceListManager getThingSmartDeviceInstance();

    IThingDeviceDataCacheManager newThingDeviceDataCacheManager();
}
