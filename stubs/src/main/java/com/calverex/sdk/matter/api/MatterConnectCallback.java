// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.api;

import android.bluetooth.BluetoothGatt;

public interface MatterConnectCallback {
    void resume(BluetoothGatt gatt);

    void invokeOnCancellation(BluetoothGatt gatt);
}
