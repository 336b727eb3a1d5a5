// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import android.text.TextUtils;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.api.ICompletionListener;
import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

/**
 * Outcome of commissioning one node. A Thread node first gets the gateway's ACL share; every node then
 * goes on to ThingMatterDeviceActivator.commissionByAccessType.
 */
public class CompletionListener implements ICompletionListener {
    public final ThingMatterDeviceActivator activator;
    public final ThingMatterDeviceBean bean;
    public final DiscoveryResult result;
    public final String gwId;
    public final CommissioningParameters parameters;
    public final IMatterActivatorListener listener;
    public final SetupPayload payload;
    public final String productId;
    public final String vendorId;
    public final MatterActivatorCallback callback;
    public final MatterDeviceCommission commission;
    public final String uuid;
    private volatile boolean aclShared;

    public CompletionListener(ThingMatterDeviceActivator activator, ThingMatterDeviceBean bean, DiscoveryResult result,
                              String gwId, CommissioningParameters parameters, IMatterActivatorListener listener,
                              SetupPayload payload, String productId, String vendorId, MatterActivatorCallback callback,
                              MatterDeviceCommission commission, String uuid) {
        this.activator = activator;
        this.bean = bean;
        this.result = result;
        this.gwId = gwId;
        this.parameters = parameters;
        this.listener = listener;
        this.payload = payload;
        this.productId = productId;
        this.vendorId = vendorId;
        this.callback = callback;
        this.commission = commission;
        this.uuid = uuid;
    }

    @Override
    public void onCommissioningComplete(long nodeId, int errorCode) {
        if (aclShared) {
            return;
        }
        activator.commissionByAccessType(bean, gwId, commission, nodeId, uuid, parameters, listener, payload, vendorId, productId);
    }

    @Override
    public void onThreadNetworkEnable(long nodeId, String stage) {
        ThingMatterDeviceBean gateway = TextUtils.isEmpty(gwId) ? null : MatterDeviceCacheManager.getInstance().getMatterDeviceBean(gwId);
        if (gateway != null) {
            aclShared = true;
            commission.accessControlACL(nodeId, gateway.getNodeId(), new ThreadShareAclCallback(this, nodeId));
        }
    }

    @Override
    public void onDeviceAttestationFailed(long devicePointer, long nodeId, int errorCode) {
        listener.onError("3052", "Device attestation failed: " + errorCode);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        listener.onError(errorCode, errorMessage);
    }
}
