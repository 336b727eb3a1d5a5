/*
 * Receives the result of a native connected-device lookup started by ConnectedPointerTask and
 * passes it on to the task's ConnectedDeviceCallback. On success it first records the device
 * pointer in the manager's connectedDeviceMap, keyed from the task's compressed fabric id and node
 * id, so later lookups can reuse it. On failure it only logs and forwards.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.GetConnectedDeviceCallbackJni;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.presenter.bean.ConnectedNode;
import com.calverex.sdk.matterlib.DeviceKeyUtil;
import com.calverex.smart.android.common.utils.L;

public class ConnectedPointerCallback implements GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback {
    /**
     * The task supplies the ids for logging and for the cache key, the manager whose map is
     * written, and the caller's callback, which may be null.
     */
    public final ConnectedPointerTask task;

    public ConnectedPointerCallback(ConnectedPointerTask task) {
        this.task = task;
    }

    @Override
    public void onConnectionFailure(long nodeId, Exception ex) {
        L.w("thing_matter ThingMatterDeviceOnlineManager", "getConnectedDevicePointer onConnectionFailure fabricId=" + task.fabricId + " nodeId=" + task.nodeId, ex);
        ConnectedDeviceCallback deviceCallback = task.callback;
        if (deviceCallback != null) {
            // The nodeId handed in by the native layer goes out as the first argument, and the
            // exception message, which may be null, goes out as the text.
            deviceCallback.onConnectionFailure(nodeId, ex.getMessage());
        }
    }

    @Override
    public void onDeviceConnected(long devicePointer) {
        L.d("thing_matter ThingMatterDeviceOnlineManager", "getConnectedDevicePointer onDeviceConnected fabricId=" + task.fabricId + " nodeId=" + task.nodeId);
        String key = DeviceKeyUtil.buildKey(task.compressedFabricId, task.nodeId);
        // An entry already present under this key is left unchanged, so only the first pointer for
        // a key is stored here.
        if (!task.manager.connectedDeviceMap.containsKey(key)) {
            L.i("thing_matter ThingMatterDeviceOnlineManager", "Add to connectedMap" + " fabricId=" + task.fabricId + " nodeId=" + task.nodeId);
            task.manager.connectedDeviceMap.put(key, new ConnectedNode(task.fabricId, task.nodeId, devicePointer));
        }
        ConnectedDeviceCallback deviceCallback = task.callback;
        if (deviceCallback != null) {
            deviceCallback.onDeviceConnected(devicePointer);
        }
    }
}
