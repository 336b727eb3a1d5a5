/*
 * Second stage of fetching a multi-fabric passcode. The cloud service delivers the passcode to
 * onSuccess. onSuccess checks that the device is discovered and cached, then starts a Basic
 * cluster read on the cached fabric and node. That read is handled by a BasicClusterReadCallback
 * carrying this object and the passcode. VendorIdAttributeCallback later writes the vendor and
 * product IDs into that same passcode object, then hands it to dataCallback. Cloud errors pass
 * through onError unchanged.
 */
package com.calverex.sdk.matter.presenter;

import com.calverex.sdk.matterlib.MatterClusterManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

/**
 * Receives the fetched passcode and then reads the device's vendor and product IDs.
 */
public class PasscodeFetchCallback implements IThingDataCallback<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> {
    /**
     * The caller's callback, reached by later stages through this field. Every branch here checks
     * it for null, so with no callback the outcome is dropped.
     */
    public final IThingDataCallback dataCallback;
    public final ThingMatterMultipleFabricDevice device;

    public PasscodeFetchCallback(ThingMatterMultipleFabricDevice device, IThingDataCallback dataCallback) {
        this.device = device;
        this.dataCallback = dataCallback;
    }

    @Override
    public void onSuccess(IThingMatterMultipleFabricDevice.MultipleFabricPasscode multipleFabricPasscode) {
        // The discovery check runs before the cache lookup. An undiscovered device therefore
        // reports 3027 even when a bean is cached, and the passcode fetched from the cloud is
        // discarded.
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(device.devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(device.devId);
            if (deviceBean != null) {
                // The fabric and node come from the cache, not from the passcode. The passcode is
                // handed on so the later reads can fill in its IDs.
                MatterClusterManager.INSTANCE.getBasicCluster(deviceBean.getFabricId(), deviceBean.getNodeId(),
                        new BasicClusterReadCallback(this, multipleFabricPasscode));
            } else {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    @Override
    public void onError(String code, String error) {
        if (dataCallback != null) {
            dataCallback.onError(code, error);
        }
    }
}
