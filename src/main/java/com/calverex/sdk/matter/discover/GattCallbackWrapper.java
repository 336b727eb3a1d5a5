/*
 * Wraps the CHIP BLE manager's GATT callback: each event is logged and forwarded to delegate,
 * while the wrapper drives the connection through connect, service discovery and an MTU request. A
 * successful connect starts discoverServices, and discovery then requests an MTU of 247. One
 * second after the MTU result arrives, MtuChangedRunnable forwards it and resumes the connect
 * callback. A failed or lost connection closes the helper's GATT. For statuses 62 and 133, while
 * retryCount is below the limit, it also schedules RefreshGattRunnable to reconnect.
 */
package com.calverex.sdk.matter.discover;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.calverex.sdk.matter.api.MatterConnectCallback;
import com.calverex.smart.android.common.utils.L;

import n.MatterLogger;

public class GattCallbackWrapper extends BluetoothGattCallback {
    public final BluetoothGattCallback delegate;
    /**
     * One-element counter shared with the RefreshGattRunnable this wrapper posts, which increments
     * it before reconnecting.
     */
    public final int[] retryCount;
    /**
     * Supplies the main-thread handler, the close call and the reconnect entry point.
     */
    public final BluetoothHelper helper;
    public final BluetoothDevice device;
    public final MatterConnectCallback callback;

    public GattCallbackWrapper(BluetoothHelper owner, BluetoothGattCallback mCallback, int[] retryCount,
                        BluetoothDevice device, MatterConnectCallback connectCallback) {
        this.helper = owner;
        this.delegate = mCallback;
        this.retryCount = retryCount;
        this.device = device;
        this.callback = connectCallback;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        MatterLogger.appendAndLog(new StringBuilder().append(gatt.getDevice().getName()).append(".onConnectionStateChange status = ")
                .append(status).append(", newState= "), newState, "thing_matter BluetoothManager");
        // Forwarded before any of the wrapper's own handling, so the delegate sees every state
        // change, failures included.
        delegate.onConnectionStateChange(gatt, status, newState);
        // Discovery starts only when the link is connected and the status is success. Every other
        // combination, including a clean disconnect, falls to the else branch.
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            L.i("thing_matter BluetoothManager", "Discovering Services...");
            gatt.discoverServices();
        } else {
            L.i("thing_matter BluetoothManager", "newState==BluetoothProfile.STATE_CONN");
            // Retry a limited number of times on status 62 or 133
            if ((status == 62 || status == 133) && retryCount[0] < BluetoothHelper.GATT_CONNECT_RETRY_MAX_COUNT) {
                // Posted 1000 ms later to the helper's main-thread handler. This matters because
                // refreshGattCache and openGatt throw when called off that thread.
                helper.mHandler.postDelayed(new RefreshGattRunnable(GattCallbackWrapper.this,
                        gatt), 1000);
            }
            // Runs on every non-success path and before the delayed retry, so the retry reconnects
            // through a fresh handle.
            helper.closeGattSerice();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // The delegate receives the discovery result before the MTU request is issued.
        delegate.onServicesDiscovered(gatt, status);
        if (gatt != null) {
            L.i("thing_matter BluetoothManager", "onServicesDiscovered Services Discovered");
            // Requests an MTU of 247 whatever the discovery status. MtuChangedRunnable resumes
            // with whatever MTU is granted.
            gatt.requestMtu(247);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        L.d("thing_matter BluetoothManager", gatt.getDevice().getName() + ".onCharacteristicRead: " + characteristic.getUuid() + " status: " + status);
        delegate.onCharacteristicRead(gatt, characteristic, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        L.d("thing_matter BluetoothManager", gatt.getDevice().getName() + ".onCharacteristicWrite: " + characteristic.getUuid() + " status: " + status);
        delegate.onCharacteristicWrite(gatt, characteristic, status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        L.d("thing_matter BluetoothManager", ".onCharacteristicChanged: " + characteristic.getUuid());
        delegate.onCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        L.d("thing_matter BluetoothManager", gatt.getDevice().getName() + ".onDescriptorRead: " + descriptor.getUuid() + " status: " + status);
        delegate.onDescriptorRead(gatt, descriptor, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        L.d("thing_matter BluetoothManager", gatt.getDevice().getName() + ".onDescriptorWrite: " + descriptor.getUuid() + " status: " + status);
        delegate.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        L.d("thing_matter BluetoothManager", gatt.getDevice().getName() + ".onReadRemoteRssi: ->  status " + status);
        delegate.onReliableWriteCompleted(gatt, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        L.d("thing_matter BluetoothManager", gatt.getDevice().getName() + ".onReadRemoteRssi: -> " + rssi + " status " + status);
        delegate.onReadRemoteRssi(gatt, rssi, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        L.d("thing_matter BluetoothManager", gatt.getDevice().getName() + "onMtuChanged: connecting to CHIP device mtu: " + mtu);
        super.onMtuChanged(gatt, mtu, status);
        // The delegate sees the new MTU only after a 1000 ms delay on the main looper, where
        // MtuChangedRunnable also resumes the connect callback.
        new Handler(Looper.getMainLooper()).postDelayed(new MtuChangedRunnable(GattCallbackWrapper.this,
                gatt, mtu, status), 1000);
    }
}
