/*
 * Handles the reply to a cluster command sent during commissioning, using the context kept in a
 * CompletionListener. On failure it reports error code "3010" with the exception message to that
 * listener's activator listener. On success it ends the current controller session for the node,
 * then resumes activation through ThingMatterDeviceActivator.commissionByAccessType with the saved
 * bean, gateway, parameters and payload.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;

import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.smart.android.common.utils.L;

public class AclRemoveCallback implements ChipClusters.DefaultClusterCallback {

    public final CompletionListener completionListener;
    public final long nodeId;
    public final ChipDeviceController controller;

    public AclRemoveCallback(CompletionListener completionListener,
                             long nodeId, ChipDeviceController controller) {
        this.completionListener = completionListener;
        this.nodeId = nodeId;
        this.controller = controller;
    }

    @Override
    public void onError(Exception e) {
        L.i("thing_matter _ThingMatterDeviceActivatorImpl",
                "Access control ACL error\uff1a" + e.getMessage());
        completionListener.listener.onError("3010", e.getMessage());
    }

    @Override
    public void onSuccess() {
        L.i("thing_matter _ThingMatterDeviceActivatorImpl",
                "Access control ACL success\uff1a" + nodeId);
        // The node is unpaired before the controller is closed and sessions are cleared, so
        // commissionByAccessType starts with no live session to this node on this controller.
        controller.unpairDevice(nodeId);
        controller.close();
        ChipDeviceControllerManager.getInstance().clearSessions();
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
