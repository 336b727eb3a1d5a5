// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;
import com.calverex.sdk.matterlib.MatterClusterManager;

/**
 * First step of the Thread ACL chain: the sub-device's operational credentials cluster gives its
 * current fabric index, which AclAttributeCallback writes into the gateway's ACL.
 */
public class AclClusterCallback implements MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster> {
    public final MatterDeviceCommission deviceCommission;
    public final long fabricId;
    public final long deviceNodeId;
    public final long gatewayNodeId;
    public final ChipClusters.DefaultClusterCallback callback;

    public AclClusterCallback(MatterDeviceCommission deviceCommission, long fabricId, long deviceNodeId, long gatewayNodeId,
                              ChipClusters.DefaultClusterCallback callback) {
        this.deviceCommission = deviceCommission;
        this.fabricId = fabricId;
        this.deviceNodeId = deviceNodeId;
        this.gatewayNodeId = gatewayNodeId;
        this.callback = callback;
    }

    @Override
    public void onResult(ChipClusters.OperationalCredentialsCluster cluster) {
        if (cluster == null) {
            deviceCommission.activeError("3036", "Thread device connect failed.");
            return;
        }
        cluster.readCurrentFabricIndexAttribute(new AclAttributeCallback(this));
    }
}
