/*
 * Turns a connected device into an open commissioning window for another fabric. The connect
 * manager calls onDeviceConnected with a device pointer. That method looks up the controller for
 * the stored fabric and asks it to open a pairing window using the duration, iteration,
 * discriminator and PIN carried by the passcode. The result of that request goes to a
 * GenericPairingDeviceCallback built from this object and the pointer. Failures before that point
 * go straight to the caller's callback, as 3028 or 3036.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipDeviceController;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;

import logging.MatterLogger;

/**
 * Enhanced Commissioning
 */
public class EnhancedCommissioningCallback implements ConnectedDeviceCallback {
    public final long fabricId;
    public final IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode;
    public final IThingDataCallback callback;
    public final ThingMatterMultipleFabricDevice device;
    public final long nodeId;

    public EnhancedCommissioningCallback(ThingMatterMultipleFabricDevice device,
                                         long fabricId,
                                         IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode,
                                         IThingDataCallback callback,
                                         long nodeId) {
        this.device = device;
        this.fabricId = fabricId;
        this.passcode = passcode;
        this.callback = callback;
        this.nodeId = nodeId;
    }

    @Override
    public void onDeviceConnected(long devicePtr) {
        // The controller is looked up by fabric only when the connection arrives. If no controller
        // exists for this fabric, the request ends with 3028 and no pairing call is made.
        ChipDeviceController controller = ChipDeviceControllerManager.getInstance().getController(fabricId);
        if (controller != null) {
            // All four window settings come from the passcode object unchanged. The pointer from
            // this connection is passed both to the controller and to the pairing callback.
            controller.openPairingWindowWithPINCallback(devicePtr, passcode.duration, passcode.iteration,
                    passcode.discriminator, passcode.passcode, new GenericPairingDeviceCallback(this, devicePtr));
        } else {
            if (callback != null) {
                callback.onError("3028", "Matter device controller uninitialized.");
            }
        }
    }

    @Override
    public void onConnectionFailure(long nodeId, String error) {
        // The nodeId parameter shadows the field of the same name. Only the error text is logged
        // and forwarded, as 3036.
        MatterLogger.logWithText("sendEnhancedCommissioningCommand onConnectionFailure: ", error, "ThingMatterMultipleFabricDevice");
        if (callback != null) {
            callback.onError("3036", error);
        }
    }
}
