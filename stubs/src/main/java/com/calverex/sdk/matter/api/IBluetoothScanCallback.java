// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.api;

import android.bluetooth.BluetoothDevice;

public interface IBluetoothScanCallback {
    void onScanSuccess(int discriminator, BluetoothDevice device);

    void onScanFailed(int errorCode);
}
