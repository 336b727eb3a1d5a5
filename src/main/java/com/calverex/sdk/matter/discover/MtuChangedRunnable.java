package com.calverex.sdk.matter.discover;

import android.bluetooth.BluetoothGatt;

import com.calverex.sdk.matter.api.MatterConnectCallback;
import com.calverex.smart.android.common.utils.L;

/**
 * Runs on the main thread 1 s after onMtuChanged. It forwards the MTU event to the delegate first.
 */
public class MtuChangedRunnable implements Runnable {

    public final GattCallbackWrapper wrapper;
    public final BluetoothGatt gatt;
    public final int mtu;
    public final int status;

    public MtuChangedRunnable(GattCallbackWrapper wrapper, BluetoothGatt gatt, int mtu, int status) {
        this.wrapper = wrapper;
        this.gatt = gatt;
        this.mtu = mtu;
        this.status = status;
    }

    @Override
    public void run() {
        L.i("$TAG|onConnectionStateChange", "DionMtuChanged..");
        wrapper.delegate.onMtuChanged(gatt, mtu, status);
        MatterConnectCallback callback = wrapper.callback;
        // Resumes with whatever MTU was negotiated after the request made after
        // discovery, so a smaller peer MTU does not leave the connect callback waiting.
        if (callback != null) {
            callback.resume(gatt);
        }
    }
}
