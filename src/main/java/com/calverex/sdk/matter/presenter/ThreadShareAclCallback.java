/*
 * Handles the result of the access-control write used when sharing a Thread device, using the
 * context kept in a CompletionListener. An error is reported to that listener's activator listener
 * as "3010". Success continues activation through commissionByAccessType with the saved bean,
 * gateway id, parameters and payload, without the unpair and controller close that
 * AclRemoveCallback performs.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import com.calverex.smart.android.common.utils.L;

public class ThreadShareAclCallback implements ChipClusters.DefaultClusterCallback {

    public final CompletionListener completionListener;
    public final long nodeId;

    public ThreadShareAclCallback(CompletionListener completionListener, long nodeId) {
        this.completionListener = completionListener;
        this.nodeId = nodeId;
    }

    @Override
    public void onError(Exception e) {
        L.i("thing_matter _ThingMatterDeviceActivatorImpl",
                "Thread share access control ACL error\uff1a" + e.getMessage());
        completionListener.listener.onError("3010", e.getMessage());
    }

    @Override
    public void onSuccess() {
        L.i("thing_matter _ThingMatterDeviceActivatorImpl", "Thread share access control ACL success");
        // The node id passed on is the one given to this callback, not a value taken from the
        // CompletionListener.
        completionListener.activator.commissionByAccessType(
                completionListener.bean,
                completionListener.gwId,
                completionListener.commission,
                nodeId,
                completionListener.uuid,
                completionListener.parameters,
                completionListener.listener,
                completionListener.payload,
                completionListener.vendorId,
                completionListener.productId);
    }
}
