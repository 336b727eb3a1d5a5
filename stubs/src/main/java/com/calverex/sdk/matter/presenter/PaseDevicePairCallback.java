// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.sdk.matterlib.MatterNetworkScanner;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.MatterDevicePairCallback;
import com.calverex.smart.sdk.bean.EstablishResult;

/**
 * Result of the PASE session opened for a node id from the cloud. Success reads the device uuid and
 * goes on to ThingMatterDeviceActivator.handleEstablished; an error ends discovery.
 */
public class PaseDevicePairCallback implements MatterDevicePairCallback {
    public final NodeIdCallback nodeIdCallback;
    public final long nodeId;

    public PaseDevicePairCallback(NodeIdCallback nodeIdCallback, long nodeId) {
        this.nodeIdCallback = nodeIdCallback;
        this.nodeId = nodeId;
    }

    @Override
    public void matterPairSuccess(EstablishResult establishResult) {
        MatterNetworkScanner.readThingUuid(nodeId, new UuidReadCallback(this, establishResult, nodeId));
    }

    @Override
    public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {
        L.i("thing_matter _ThingMatterDeviceActivatorImpl", "commissioning info vendorId=" + vendorId + " productId=" + productId);
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        CountdownUtil.INSTANCE.stopCountdown();
        nodeIdCallback.callback.onError(errorCode, errorMsg);
    }
}
