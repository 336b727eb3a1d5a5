// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import com.calverex.smart.sdk.api.IMultiModeActivatorListener;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

/** Pairs a device found by a BLE scan into the home its token was issued for. */
public class ThingMultiModeActivator {
    /** Failure codes of {@link IMultiModeActivatorListener#onFailure}. */
    private static final int TOKEN_INVALID = 1;
    private static final int DEVICE_NOT_FOUND = 2;

    ThingMultiModeActivator() {
    }

    public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
        Long homeId = ThingHomeSdk.getActivator().homeOf(bean.getToken());
        if (homeId == null || homeId != bean.getHomeId()
                || !ThingHomeSdk.getHomeManagerInstance().isOwnHome(homeId)) {
            listener.onFailure(TOKEN_INVALID, "Pairing token is invalid", null);
            return;
        }
        ThingBleOperator.NearbyDevice device = ThingHomeSdk.getBleOperator().takeNearbyDevice(bean.getUuid());
        if (device == null) {
            listener.onFailure(DEVICE_NOT_FOUND, "Device not found", null);
            return;
        }
        ThingHomeSdk.getDataInstance().add(device.device, device.schema, homeId);
        listener.onSuccess(device.device);
    }
}
