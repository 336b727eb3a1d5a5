// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import android.util.Pair;
import chip.devicecontroller.ChipClusters;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IMatterAttributeCallback;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

/** Reads and writes attributes of the device being commissioned, through the controller's clusters. */
public final class MatterNetworkScanner {
    private static final String TAG = "thing_matter MatterNetworkScanner";

    private MatterNetworkScanner() {
    }

    /** Network commissioning feature map: bit 0 Wi-Fi, bit 1 Thread, bit 2 Ethernet (on network). */
    public static void readFeatureMap(long devicePtr, int endpointId, IMatterAttributeCallback<MatterDeviceTypeEnum> callback) {
        new ChipClusters.NetworkCommissioningCluster(devicePtr, endpointId).readFeatureMapAttribute(new ChipClusters.LongAttributeCallback() {
            @Override
            public void onSuccess(long featureMap) {
                if ((featureMap & 0x01) != 0) {
                    callback.onSuccess(MatterDeviceTypeEnum.WIFI);
                } else if ((featureMap & 0x02) != 0) {
                    callback.onSuccess(MatterDeviceTypeEnum.THREAD);
                } else {
                    callback.onSuccess(MatterDeviceTypeEnum.ON_NETWORK);
                }
            }

            @Override
            public void onError(Exception error) {
                callback.onError("3037", "read feature map failed: " + error.getMessage());
            }
        });
    }

    /** Vendor and product id from the Basic cluster of the node being commissioned. */
    public static void readVidPid(long nodeId, IThingResultCallback<Pair<Integer, Integer>> callback) {
        long devicePtr;
        try {
            devicePtr = ChipDeviceControllerManager.getInstance().getDeviceCommissioningPointer(nodeId);
        } catch (RuntimeException e) {
            callback.onError("3037", e.getMessage());
            return;
        }
        ChipClusters.BasicCluster cluster = new ChipClusters.BasicCluster(devicePtr, 0);
        cluster.readVendorIDAttribute(new ChipClusters.BasicCluster.VendorIDAttributeCallback() {
            @Override
            public void onSuccess(Integer vendorId) {
                cluster.readProductIDAttribute(new ChipClusters.IntegerAttributeCallback() {
                    @Override
                    public void onSuccess(int productId) {
                        callback.onSuccess(new Pair<>(vendorId, productId));
                    }

                    @Override
                    public void onError(Exception error) {
                        callback.onError("3037", error.getMessage());
                    }
                });
            }

            @Override
            public void onError(Exception error) {
                callback.onError("3037", error.getMessage());
            }
        });
    }

    /** The Thing uuid the device keeps in its vendor cluster; the stand-in controller has no vendor cluster. */
    public static void readThingUuid(long nodeId, IThingResultCallback<String> callback) {
        callback.onError("3037", "Thing vendor cluster not available on node " + nodeId);
    }

    /** Writes the activation token into the device's vendor cluster; the stand-in controller has none. */
    public static void writeActiveToken(String token, long nodeId, ChipClusters.DefaultClusterCallback callback) {
        L.w(TAG, "write token: no vendor cluster on node " + nodeId);
        callback.onError(new UnsupportedOperationException("Thing vendor cluster not available"));
    }
}
