/*
 * Receives the node id the cloud assigns to a newly discovered device and uses it to open a PASE
 * session. On success the id is written into the DiscoveryResult and PASE parameters are built
 * according to the discovery type. A PaseDevicePairCallback wrapping this object is then installed
 * on MatterDevicePaseConnection before the connection starts. On failure the cloud error goes to
 * the discovery callback. The public fields keep the discovery context so later callbacks can
 * reach it through this object.
 */
package com.calverex.sdk.matter.presenter;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.PASEParameters;

public class NodeIdCallback implements IThingDataCallback<Long> {

    public final DiscoveryResult result;
    public final long spaceId;
    public final long timeoutMs;
    public final MatterDiscoveryCallback callback;
    public final SetupPayload payload;
    public final ThingMatterDeviceActivator activator;

    public NodeIdCallback(ThingMatterDeviceActivator activator, DiscoveryResult result, long spaceId, long timeoutMs,
                          SetupPayload payload, MatterDiscoveryCallback callback) {
        this.activator = activator;
        this.result = result;
        this.spaceId = spaceId;
        this.timeoutMs = timeoutMs;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Long nodeId) {
        result.nodeId = nodeId;
        PASEParameters parameters = null;
        // Only BLE results carry the payload's gateway id into the parameters. A discovery type
        // other than BLE or MDNS leaves parameters null, and that null is passed to
        // establishPASEConnection.
        switch (result.discoveryType) {
            case BLE:
                parameters = new PASEParameters.PASEParametersBuilder()
                        .spaceId(spaceId)
                        .timeout(timeoutMs)
                        .setupPinCode(payload.setupPinCode)
                        .discoveryResult(result)
                        .gwId(payload.gwId)
                        .build();
                break;
            case MDNS:
                parameters = new PASEParameters.PASEParametersBuilder()
                        .spaceId(spaceId)
                        .timeout(timeoutMs)
                        .setupPinCode(payload.setupPinCode)
                        .discoveryResult(result)
                        .build();
                break;
            default:
                break;
        }

        PaseDevicePairCallback pairCallback = new PaseDevicePairCallback(this, nodeId);
        // The same pair callback is registered on the shared connection and also passed to the
        // call that starts pairing.
        MatterDevicePaseConnection.INSTANCE.setDevicePairCallback(pairCallback);
        MatterDevicePaseConnection.INSTANCE.establishPASEConnection(parameters, pairCallback);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        L.w("thing_matter _ThingMatterDeviceActivatorImpl", "[applyNodeId mNSD] Cloud distribution node id fail " + errorMessage);

        callback.onError(errorCode, errorMessage);
    }
}
