// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.OpenCommissioningCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;

/** Result of opening the commissioning window: the codes another fabric commissions the device with. */
public class GenericPairingDeviceCallback implements OpenCommissioningCallback {
    public final EnhancedCommissioningCallback commissioningCallback;
    public final long devicePtr;

    public GenericPairingDeviceCallback(EnhancedCommissioningCallback commissioningCallback, long devicePtr) {
        this.commissioningCallback = commissioningCallback;
        this.devicePtr = devicePtr;
    }

    @Override
    public void onSuccess(long deviceId, String manualPairingCode, String qrCode) {
        IThingMatterMultipleFabricDevice.SetupCodePayload payload = new IThingMatterMultipleFabricDevice.SetupCodePayload();
        payload.manualCode = manualPairingCode;
        payload.qrCode = qrCode;
        if (commissioningCallback.callback != null) {
            commissioningCallback.callback.onSuccess(payload);
        }
    }

    @Override
    public void onError(int status, long deviceId) {
        if (commissioningCallback.callback != null) {
            commissioningCallback.callback.onError("3036", "open commissioning window failed: " + status);
        }
    }
}
