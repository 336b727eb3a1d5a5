/*
 * Runs one delayed GATT reconnect: it refreshes the failed connection's service cache, increments
 * the wrapper's retry counter, then calls connect again with the same device and callback. It must
 * run on the main looper thread, because refreshGattCache and openGatt check for it.
 */
package com.calverex.sdk.matter.discover;

import android.app.Application;
import android.bluetooth.BluetoothGatt;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;

public class RefreshGattRunnable implements Runnable {

    public final GattCallbackWrapper wrapper;
    public final BluetoothGatt gatt;

    public RefreshGattRunnable(GattCallbackWrapper wrapper, BluetoothGatt gatt) {
        this.wrapper = wrapper;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        L.i("thing_matter BluetoothManager", "refresh Gatt cache" + wrapper.helper.refreshGattCache(gatt));
        wrapper.retryCount[0]++;
        Application application = ThingSmartSdk.getApplication();
        wrapper.helper.connect(application, wrapper.device, wrapper.callback);
    }
}
