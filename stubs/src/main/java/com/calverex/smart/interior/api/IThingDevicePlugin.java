// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.IThingMqttChannel;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import android.content.Context;
import com.calverex.smart.interior.device.IThingBatchExecutionManager;
import com.calverex.smart.interior.device.IThingDevModel;
import com.calverex.smart.sdk.api.IThingDevice;

/** Device caches of the SDK. */
public interface IThingDevicePlugin {
    IThingDeviceListManager getThingSmartDeviceInstance();

    IThingDevListCacheManager getDevListCacheManager();

    IThingDeviceDataCacheManager newThingDeviceDataCacheManager();

    // Used by the scene helpers (smart.scene.lib.util.DeviceUtil).
    IThingDevModel getDevModel(Context context, String devId);

    IThingBatchExecutionManager getBatchExecutionManager();

    IThingMqttChannel getMqttChannelInstance();

    IThingDevice newDeviceInstance(String devId);
}
