/*
 * Finishes the step after a PASE session is established by handling the read of the device's uuid.
 * It reaches the discovery context through the PaseDevicePairCallback's NodeIdCallback. Both
 * outcomes call ThingMatterDeviceActivator.handleEstablished with the stored EstablishResult and
 * node id, so a failed uuid read is logged but does not stop pairing.
 */
package com.calverex.sdk.matter.presenter;

import android.text.TextUtils;

import com.calverex.sdk.matterlib.MatterLogger;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.bean.UuidInfo;

public class UuidReadCallback implements IThingResultCallback<String> {

    public final PaseDevicePairCallback pairCallback;
    public final EstablishResult establishResult;
    public final long nodeId;

    public UuidReadCallback(PaseDevicePairCallback pairCallback, EstablishResult establishResult, long nodeId) {
        this.pairCallback = pairCallback;
        this.establishResult = establishResult;
        this.nodeId = nodeId;
    }

    @Override
    public void onSuccess(String uuid) {
        // An empty uuid leaves the existing one untouched. A non-empty uuid replaces the one on
        // the mDNS or BLE result only when that result already holds a UuidInfo, since none is
        // created here.
        if (!TextUtils.isEmpty(uuid)) {
            DiscoveryResult result = pairCallback.nodeIdCallback.result;
            if (result.discoveryType == DiscoveryResult.DiscoveryType.MDNS) {
                UuidInfo uuidInfo = result.mdnsResult.uuidInfo;
                if (uuidInfo != null) {
                    uuidInfo.uuid = uuid;
                }
            } else if (result.discoveryType == DiscoveryResult.DiscoveryType.BLE) {
                UuidInfo uuidInfo = result.bleResult.uuidInfo;
                if (uuidInfo != null) {
                    uuidInfo.uuid = uuid;
                }
            }
        }

        pairCallback.nodeIdCallback.activator.handleEstablished(establishResult, nodeId, pairCallback.nodeIdCallback.result, pairCallback.nodeIdCallback.payload, pairCallback.nodeIdCallback.callback);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        MatterLogger.log("readThingUuid error: ", errorMessage, "thing_matter _ThingMatterDeviceActivatorImpl");
        pairCallback.nodeIdCallback.activator.handleEstablished(establishResult, nodeId, pairCallback.nodeIdCallback.result, pairCallback.nodeIdCallback.payload, pairCallback.nodeIdCallback.callback);
    }
}
