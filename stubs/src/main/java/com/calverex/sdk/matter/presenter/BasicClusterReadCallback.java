// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;
import com.calverex.sdk.matterlib.MatterClusterManager;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;

/** Reads the vendor id of a shared device into the passcode, then VendorIdAttributeCallback reads the product id. */
public class BasicClusterReadCallback implements MatterClusterManager.ClusterCallback<ChipClusters.BasicCluster> {
    public final PasscodeFetchCallback passcodeFetchCallback;
    public final IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode;

    public BasicClusterReadCallback(PasscodeFetchCallback passcodeFetchCallback,
                                    IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode) {
        this.passcodeFetchCallback = passcodeFetchCallback;
        this.passcode = passcode;
    }

    @Override
    public void onResult(ChipClusters.BasicCluster cluster) {
        if (cluster == null) {
            if (passcodeFetchCallback.dataCallback != null) {
                passcodeFetchCallback.dataCallback.onError("3036", "Connect failed.");
            }
            return;
        }
        cluster.readVendorIDAttribute(new VendorIdAttributeCallback(this, cluster));
    }
}
