// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingMatterDevice;

/** Presenter of one Matter device, known by its device id. */
public class BaseDevicePresenter implements IThingMatterDevice {
    public final String devId;

    public BaseDevicePresenter(String devId) {
        this.devId = devId;
    }
}
