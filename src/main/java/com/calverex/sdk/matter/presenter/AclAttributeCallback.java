/*
 * Receives the integer read result as a fabric index. On success it asks for the gateway node's
 * access control cluster and passes an AclWriteCallback carrying that index. On failure it reports
 * error 3010 through the parent's commission object.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import com.calverex.sdk.matterlib.MatterClusterManager;

public class AclAttributeCallback implements ChipClusters.IntegerAttributeCallback {

    public final AclClusterCallback parentCallback;

    public AclAttributeCallback(AclClusterCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onError(Exception e) {
        parentCallback.deviceCommission.activeError("3010", e.getMessage());
    }


    @Override
    public void onSuccess(int fabricIndex) {
        // The fabric id and gateway node id come from the parent AclClusterCallback, so the ACL
        // write targets the gateway rather than the device that reported the index.
        MatterClusterManager.INSTANCE.getAccessControlCluster(parentCallback.fabricId,
                parentCallback.gatewayNodeId, new AclWriteCallback(this, fabricIndex));
    }
}
