// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

/** Where the current Matter pairing stands (currentStatus) and where its cloud activation stands (status). */
public final class ActivatorStatus {
    public static final String PREPARING = "preparing";
    public static final String PAIRING = "pairing";
    public static final String PASE_CONNECTING = "pase_connecting";
    public static final String DEVICE_ADD = "device_add";
    public static final String THREAD_ACTIVATING = "thread_activating";
    public static final String ACTIVATING = "activating";
    public static final String SUCCESS = "success";
    public static final String CANCELLED = "cancelled";
    public static final String statusScanning = "scanning";
    public static final String statusConnecting = "connecting";

    public static volatile String currentStatus;
    public static volatile String status;

    private ActivatorStatus() {
    }
}
