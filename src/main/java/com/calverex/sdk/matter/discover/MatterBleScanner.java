/*
 * Runs one BLE scan in low-latency mode for devices that advertise service data under CHIP_UUID.
 * Results and failures go to a single ScanCallback2 set through setScanCallback. The enum constant
 * is the singleton. The adapter and the platform ScanCallback are created lazily and reused, so
 * stopScan stops the same callback that startScan registered. When the platform reports that a
 * scan is already started, the scan is stopped and restarted once, under the control of retryFlag.
 */
package com.calverex.sdk.matter.discover;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.matterlib.PermissionChecker;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.util.ArrayList;
import java.util.List;

@RequiresApi
public enum MatterBleScanner {
    INSTANCE;

    private static final String TAG = "MatterBleScanner";
    /**
     * Null until getBluetoothAdapter runs; startScan and stopScan read the field directly after
     * that.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private volatile ScanCallback mInnerScanCallback;
    private final Object mLock = new Object();
    private static final String CHIP_UUID = "0000FFF6-0000-1000-8000-00805F9B34FB";
    private MatterBleScanner.ScanCallback2 scanCallback;
    /**
     * True allows one retry after an already-started failure. The first retry sets it to false,
     * and nothing in this class sets it back.
     */
    private volatile boolean retryFlag = true;

    public BluetoothAdapter getBluetoothAdapter() {
        if (null == mBluetoothAdapter) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return mBluetoothAdapter;
    }

    public void setScanCallback(ScanCallback2 scanCallback) {
        this.scanCallback = scanCallback;
    }

    public void startScan() {
        try {
            boolean hasConnectPermission = PermissionChecker.requiresPermissions(ThingBaseSdk.getApplication(), Manifest.permission.BLUETOOTH_SCAN);
            if (hasConnectPermission) {
                L.e(TAG,"stopActivator no connect permission");
                return;
            }
            BluetoothAdapter adapter = getBluetoothAdapter();
            if (!adapter.isEnabled()) {
                L.i(TAG, "BluetoothAdapter isEnabled = " + mBluetoothAdapter.isEnabled());
                // BluetoothAdapter.enable only starts turning the adapter on and returns at once,
                // so the scan below may run before the adapter is ready.
                adapter.enable();
            }

            L.i(TAG, "start scanning");
            // The callback is built only once; later scans reuse the same object, which is what
            // lets stopScan stop them.
            createNewInnerScanCallback();
            List<ScanFilter> scanFilters = new ArrayList<>();
            // Passing null data makes the filter match any advertisement with service data for
            // this UUID, whatever its bytes.
            ScanFilter scanFilter = new ScanFilter.Builder()
                    .setServiceData(ParcelUuid.fromString(CHIP_UUID),null)
                    .build();
            scanFilters.add(scanFilter);
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            mBluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, scanSettings, mInnerScanCallback);
        } catch (Exception e) {
            L.e(TAG, "startScan fail: ", e);
        }
    }


    public void stopScan() {
        try {
            L.i(TAG, "stopBleScan");
            // Returns quietly when no scan callback was ever built or the platform gives no LE
            // scanner, for example while Bluetooth is off.
            if (mInnerScanCallback == null || mBluetoothAdapter.getBluetoothLeScanner() == null) {
                return;
            }
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(mInnerScanCallback);
        } catch (Exception e) {
            L.w(TAG, "stopBleScan ", e);
        }
    }

    @RequiresApi
    private void createNewInnerScanCallback() {
        // Double-checked creation under mLock; the volatile field makes the new callback visible
        // to other threads.
        if (null != mInnerScanCallback) {
            return;
        }
        synchronized (mLock) {
            if (null != mInnerScanCallback) {
                return;
            }
            mInnerScanCallback = new ScanCallback() {
                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    L.e(TAG, "onScanFailed, errorCode = " + errorCode + ", retryFlag = " + retryFlag);
                    // 此时可能是蓝牙扫描器被占用了，需要重试一次
                    if (errorCode == SCAN_FAILED_ALREADY_STARTED && retryFlag) {
                        retryFlag = false;
                        stopScan();
                        startScan();
                    } else {
                        if (null != scanCallback) {
                            scanCallback.onScanFailed2(errorCode);
                        }
                        // For other errors, the caller is told first and then the scan is stopped.
                        stopScan();
                    }
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    if (null != scanCallback) {
                        // Passes connectability, the raw scan record and the device; matching
                        // against a discriminator is left to the ScanCallback2.
                        boolean isConnectable = result.isConnectable();
                        scanCallback.onScanResult2(isConnectable, result.getScanRecord(), result.getDevice());
                    }
                }
            };
        }
    }

    public interface ScanCallback2 {
        void onScanFailed2(int errorCode);
        void onScanResult2(boolean isConnectable, ScanRecord record, BluetoothDevice device);
    }
}
