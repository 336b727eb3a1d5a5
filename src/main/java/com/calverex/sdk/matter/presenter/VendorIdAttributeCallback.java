/*
 * Last stage of the passcode fetch. When the vendor ID read succeeds, the value is stored in the
 * passcode held by the outer BasicClusterReadCallback. The product ID is then read from the same
 * cluster and stored too. Only after that does the completed passcode go to the caller's callback,
 * reached through outer.passcodeFetchCallback. A failure in either read ends the chain with 3037,
 * and the passcode is not returned.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;

public class VendorIdAttributeCallback implements ChipClusters.BasicCluster.VendorIDAttributeCallback {
    public final ChipClusters.BasicCluster cluster;
    /**
     * Holds the shared passcode and the link back to the caller's callback. Both reads below write
     * into and report through it.
     */
    public final BasicClusterReadCallback outer;

    public VendorIdAttributeCallback(BasicClusterReadCallback result, ChipClusters.BasicCluster cluster) {
        this.outer = result;
        this.cluster = cluster;
    }

    @Override
    public void onError(Exception ex) {
        L.e("ThingMatterMultipleFabricDevice", "getMultipleFabricPasscode readVendorIDAttribute onError: ", ex);
        IThingDataCallback callback = outer.passcodeFetchCallback.dataCallback;
        if (callback != null) {
            callback.onError("3037", "read vendor id failed." + ex);
        }
    }

    @Override
    public void onSuccess(Integer vendorId) {
        // The vendor ID is stored before the product read starts. If the product read then fails,
        // the passcode object already holds the new vendor ID while its pid is unchanged.
        outer.passcode.vendorId = vendorId;
        cluster.readProductIDAttribute(new ChipClusters.IntegerAttributeCallback() {
            @Override
            public void onError(Exception ex) {
                L.e("ThingMatterMultipleFabricDevice", "getMultipleFabricPasscode readProductIDAttribute onError: ", ex);
                IThingDataCallback callback = outer.passcodeFetchCallback.dataCallback;
                if (callback != null) {
                    callback.onError("3037", "read product id failed." + ex);
                }
            }

            @Override
            public void onSuccess(int pid) {
                // The same passcode instance that came from the cloud is delivered, now with both
                // IDs filled in.
                outer.passcode.pid = pid;
                L.i("ThingMatterMultipleFabricDevice", "getMultipleFabricPasscode onSuccess: " + outer.passcode);
                IThingDataCallback callback = outer.passcodeFetchCallback.dataCallback;
                if (callback != null) {
                    callback.onSuccess(outer.passcode);
                }
            }
        });
    }
}
