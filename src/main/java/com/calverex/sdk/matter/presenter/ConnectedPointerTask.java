/*
 * Looks up a live connection pointer for one Matter node on a ChipDeviceController and reports the
 * result through a ConnectedDeviceCallback. The manager builds one task per request and runs it on
 * a single-thread executor. The fields carry everything ConnectedPointerCallback later needs,
 * including the manager whose connectedDeviceMap it fills.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipDeviceController;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.smart.android.common.utils.L;

public class ConnectedPointerTask implements Runnable {
    public final ThingMatterDeviceConnectManager manager;
    /**
     * May be null when no controller exists for the fabric; run() then reports a failure instead
     * of connecting.
     */
    public final ChipDeviceController controller;
    public final long nodeId;
    public final long fabricId;
    public final long compressedFabricId;
    /**
     * Optional; each path checks it for null before calling it.
     */
    public final ConnectedDeviceCallback callback;

    public ConnectedPointerTask(ThingMatterDeviceConnectManager manager, ChipDeviceController controller, long nodeId, long fabricId, long compressedFabricId, ConnectedDeviceCallback callback) {
        this.manager = manager;
        this.controller = controller;
        this.nodeId = nodeId;
        this.fabricId = fabricId;
        this.compressedFabricId = compressedFabricId;
        this.callback = callback;
    }

    @Override
    public void run() {
        L.d("thing_matter ThingMatterDeviceOnlineManager", "getConnectedDevicePointer");
        if (this.controller != null) {
            ConnectedPointerCallback callback1 = new ConnectedPointerCallback(this);
            try {
                // The result arrives asynchronously through callback1. Only an exception thrown
                // synchronously by this call reaches the catch below.
                this.controller.getConnectedDevicePointer(this.nodeId, callback1);
            } catch (Exception e) {
                L.e("thing_matter ThingMatterDeviceOnlineManager", "getConnectedDevicePointer:", e);
                if (callback != null) {
                    // A synchronous failure is reported with the fixed code 3999 and the
                    // exception's toString text.
                    callback.onConnectionFailure(Long.parseLong("3999"), e.toString());
                }
            }
        } else {
            L.w("thing_matter ThingMatterDeviceOnlineManager", "getConnectedDevicePointer DeviceController not initialized.");
            if (callback != null) {
                // A missing controller is reported with the fixed code 3028, without calling the
                // native layer.
                callback.onConnectionFailure(Long.parseLong("3028"), "DeviceController not initialized.");
            }
        }
    }
}
