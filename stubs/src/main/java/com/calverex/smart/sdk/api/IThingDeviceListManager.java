// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.api;

import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingDeviceListManager {
    void queryDev(long homeId, String devId, IThingDataCallback<DeviceBean> callback);

    void registerThingHardwareOnlineStatusListener(IThingHardwareOnlineStatusListener listener);

    void registerDeviceHardwareResponseListener(int frameType, IDeviceHardwareResponseListener listener);

    void unRegisterDeviceHardwareResponseListener(IDeviceHardwareResponseListener listener);
}
