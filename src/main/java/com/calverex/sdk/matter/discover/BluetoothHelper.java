/*
 * Finds a Matter device over BLE and opens its GATT connection for the CHIP stack.
 * getBluetoothDevice starts the shared MatterBleScanner with a timeout timer, matches
 * advertisements by the service data under CHIP_UUID and reports the device once through the
 * stored scan callback. connect then closes any earlier GATT, opens a new LE connection whose
 * events go through GattCallbackWrapper to the CHIP BLE manager's callback, and registers this
 * helper for the manager's close notifications. The single bleGatt handle, the pending scan
 * callback and the timer are shared state. openGatt and refreshGattCache must run on the main
 * looper thread, and onDestroy tears all of this down.
 */
package com.calverex.sdk.matter.discover;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;

import chip.platform.BleCallback;

import com.calverex.sdk.matter.api.IBluetoothScanCallback;
import com.calverex.sdk.matter.api.MatterConnectCallback;
import com.calverex.sdk.matterlib.ActivatorStatus;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.DiscoverHelper;
import com.calverex.sdk.matterlib.PermissionChecker;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import n.MatterLogger;

@SuppressLint("MissingPermission")
@RequiresApi
public enum BluetoothHelper implements BleCallback {
    /**
     * Enum singleton, so all scan and connection state lives in this one instance.
     */
    INSTANCE;
    private final String TAG = "thing_matter BluetoothManager";
    public static final String C3_UUID = "64630238-8772-45F2-B87D-748A83218F04";
    public static final String CHIP_UUID = "0000FFF6-0000-1000-8000-00805F9B34FB";
    public static final String THING_C3_UUID = "00000103-0000-1001-8001-00805f9b07d0";
    public static final String THING_CHIP_UUID = "0000FD50-0000-1000-8000-00805F9B34FB";
    private Timer mTimer;
    private IBluetoothScanCallback mBluetoothScanCallback;
    private final long START_GATT_DELAY = 1000;
    /**
     * Read by GattCallbackWrapper as the limit on its retry counter for statuses 62 and 133.
     */
    static int GATT_CONNECT_RETRY_MAX_COUNT = 3;
    /**
     * Error code passed to onScanFailed when the scan timer fires.
     */
    public static final int TIMEOUT_ERROR_CODE = -1;
    /**
     * Used when the caller passes a timeout of zero or less.
     */
    private static final long DEFAULT_SCAN_TIMEOUT = 10000;

    public static boolean isHighLollipop() {
        return true;
    }

    public static boolean isMarshmallow() {
        return true;
    }

    /**
     * Runs once when the enum constant is initialized; it only asks the shared scanner for its
     * adapter and discards the result.
     */
    BluetoothHelper() {
        MatterBleScanner mBluetoothLeScanner = MatterBleScanner.INSTANCE;
        mBluetoothLeScanner.getBluetoothAdapter();
    }

    /**
     * Throws unless called on the main looper thread that mHandler is bound to. openGatt and
     * refreshGattCache call it first, so a connect from another thread ends in connect's catch
     * block.
     */
    private void checkRuntime() {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            throw new IllegalStateException("Thread Context Illegal");
        }
    }

    /**
     * Posts scan results and delayed reconnects to the main thread, which is also the thread
     * checkRuntime demands.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    private BluetoothGatt bleGatt;

    /**
     * Disconnects, closes and forgets the current handle, so a second call does nothing. connect,
     * onDestroy and GattCallbackWrapper's failure path all use it.
     */
    final void closeGattSerice() {
        if (bleGatt != null) {
            bleGatt.disconnect();
            bleGatt.close();
            bleGatt = null;
        }
    }

    /**
     * Tries the hidden four-argument connectGatt by reflection to force the LE transport. If the
     * lookup or the call throws, it falls back to the public three-argument overload with
     * autoConnect false, and it returns null if that throws too.
     */
    private BluetoothGatt connectGattApi21(Context context, BluetoothDevice device, boolean autoConnect, BluetoothGattCallback callback) {
        try {
            // Hidden overload that takes a transport argument
            Method m = device.getClass().getMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class, int.class);
            L.w(TAG, "gatt = device.connectGatt(autoConnect = " + autoConnect + ", TRANSPORT_LE) (hidden)");
            return (BluetoothGatt) m.invoke(device, context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return device.connectGatt(context, false, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String format(String format, Object... times) {
        // Formats with the device's default locale rather than a fixed one.
        return String.format(Locale.getDefault(), format, times);
    }

    private BluetoothGattCallback getBluetoothGattCallback(BluetoothDevice device, MatterConnectCallback connectCallback) {
        // Events from the new connection are forwarded to this callback, which is owned by the
        // CHIP platform's BLE manager.
        BluetoothGattCallback mCallback = ChipDeviceControllerManager.getInstance()
                .getChipPlatform(ThingSmartSdk.getApplication())
                .getBLEManager().getCallback();

        // A one-element array, so the wrapper and the RefreshGattRunnable it posts increment the
        // same counter; it starts at zero on every call of this method.
        final int[] retryCount = {0};

        return new GattCallbackWrapper(this, mCallback, retryCount, device, connectCallback);
    }

    // 12-bit discriminator taken little-endian from bytes 1 and 2 of the service data
    private int getDiscoverDiscriminator(byte[] serviceData) {
        byte byte1 = serviceData[1];
        byte byte2 = serviceData[2];
        // Only the shifted high byte is masked by 0xFFF. For example, bytes 0x34 and 0x12 give
        // 0x34 | (0x1200 & 0xFFF) = 0x34 | 0x200 = 0x234, so the result always falls between 0 and
        // 0xFFF.
        return (byte1 & 0xFF) | ((byte2 & 0xFF) << 8) & 0xFFF;
    }

    /**
     * Synchronized on the singleton, so overlapping connects run one after another. It returns
     * silently when Bluetooth is off or BLUETOOTH_CONNECT is missing, without calling
     * connectCallback. Any exception, including the wrong-thread one from openGatt, cancels
     * through invokeOnCancellation with the current handle.
     */
    public synchronized void connect(Context context, BluetoothDevice device, MatterConnectCallback connectCallback) {
        try {
            if (!isBluetoothEnabled()) {
                L.e(TAG, "[connectDeviceByBle] Bluetooth is not available");
                return;
            }
            if (PermissionChecker.requiresPermissions(ThingBaseSdk.getApplication(), Manifest.permission.BLUETOOTH_CONNECT)) {
                L.i(TAG, "connectBleDevice no connect permission");
                return;
            }
            BluetoothGattCallback callback = getBluetoothGattCallback(device, connectCallback);
            L.i(TAG, "Connecting...");
            L.i(TAG, "current bond status is :" + device.getBondState());
            // Closes any earlier connection first, so openGatt starts from an empty handle.
            closeGattSerice();
            ActivatorStatus.currentStatus = ActivatorStatus.statusConnecting;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.statusConnecting);
            openGatt(context, device, callback);
            // Registered after the GATT is opened, so the CHIP BLE manager reports connection
            // closes to this helper.
            ChipDeviceControllerManager.getInstance().getChipPlatform(context)
                    .getBLEManager().setBleCallback(this);
        } catch (Exception e) {
            L.i(TAG, "Connect bluetooth gatt service exception " + e.getMessage());
            connectCallback.invokeOnCancellation(bleGatt);
        }
    }

    @RequiresApi
    public void getBluetoothDevice(int discriminator, boolean isLongDiscriminator, long timeout, IBluetoothScanCallback bluetoothScanCallback) {
        try {
            // The timer starts before the callback is stored; startTimeoutTimer cancels any
            // previous timer.
            startTimeoutTimer(timeout);
            mBluetoothScanCallback = bluetoothScanCallback;
            MatterBleScanner bluetoothLeScanner = MatterBleScanner.INSTANCE;
            bluetoothLeScanner.setScanCallback(new MatterBleScanner.ScanCallback2() {
                @Override
                public void onScanResult2(boolean connectable, ScanRecord scanRecord, BluetoothDevice device) {
                    if (connectable) {
                        if (scanRecord == null) {
                            L.d(TAG, "scanRecord is empty.");
                            return;
                        }
                        // Advertisements without service data for CHIP_UUID are ignored. Byte 0 is
                        // read as the opcode, and bytes 1 and 2 as the discriminator.
                        byte[] serviceData = scanRecord.getServiceData(ParcelUuid.fromString(CHIP_UUID));
                        if (serviceData == null) {
                            return;
                        }
                        byte opCode = serviceData[0];
                        int scannedDiscriminator = getDiscoverDiscriminator(serviceData);
                        // Accepts opcode 0x00 or 0x01, and only when DiscoverHelper matches the
                        // scanned value against the requested discriminator, short or long as the
                        // flag says.
                        if ((opCode == 0x00 || opCode == 0x01) && DiscoverHelper.matchesDiscriminator(scannedDiscriminator, discriminator, isLongDiscriminator)) {
                            L.i(TAG, "Scan success ");
                            bluetoothLeScanner.stopScan();
                            // Reported on the main thread. The callback is cleared before it is
                            // invoked, so later matches or failures posted for the same scan
                            // report nothing.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mBluetoothScanCallback != null) {
                                        IBluetoothScanCallback callback = mBluetoothScanCallback;
                                        mBluetoothScanCallback = null;
                                        L.i(TAG, "scan success callback");
                                        callback.onScanSuccess(discriminator, device);
                                    }
                                }
                            });
                        } else {
                            L.d(TAG, "Scan result not match.");
                        }
                    }
                }

                @Override
                public void onScanFailed2(final int errorCode) {
                    MatterLogger.logWithValue("Scan failed ", errorCode, TAG);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mBluetoothScanCallback != null) {
                                IBluetoothScanCallback callback = mBluetoothScanCallback;
                                mBluetoothScanCallback = null;
                                L.i(TAG, "scan failed callback");
                                callback.onScanFailed(errorCode);
                            }
                        }
                    });
                }
            });
            // The status is set to scanning before startScan is called.
            ActivatorStatus.currentStatus = ActivatorStatus.statusScanning;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.statusScanning);
            bluetoothLeScanner.startScan();
        } catch (Exception e) {
            L.i(TAG, " bluetooth scan exception " + e.getMessage());
        }
    }

    /**
     * The task runs on the Timer's own background thread, not through mHandler. It stops the scan
     * and reports TIMEOUT_ERROR_CODE to whatever callback is still stored. A timeout of 0 or less
     * falls back to DEFAULT_SCAN_TIMEOUT, which is 10000 ms.
     */
    private void startTimeoutTimer(long timeout) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                MatterBleScanner bluetoothLeScanner = MatterBleScanner.INSTANCE;
                bluetoothLeScanner.stopScan();
                L.i(TAG, "scan timeout");
                if (mBluetoothScanCallback != null) {
                    mBluetoothScanCallback.onScanFailed(TIMEOUT_ERROR_CODE);
                }
            }
        };
        if (mTimer != null) mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(timerTask, timeout > 0 ? timeout : DEFAULT_SCAN_TIMEOUT);
    }

    public boolean isBluetoothEnabled() {
        MatterBleScanner mBluetoothLeScanner = MatterBleScanner.INSTANCE;
        // Only STATE_ON counts as enabled, so an adapter that is turning on or off counts as
        // disabled.
        return mBluetoothLeScanner.getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON;
    }

    @Override
    public void onCloseBleComplete(int connId) {
        L.d(TAG, "onCloseBleComplete");
    }

    /**
     * Clears the stored scan callback, so any result already posted to mHandler finds null and
     * reports nothing.
     */
    public void onDestroy() {
        L.i(TAG, ".....");
        if (mTimer != null) mTimer.cancel();
        MatterBleScanner bluetoothLeScanner = MatterBleScanner.INSTANCE;
        bluetoothLeScanner.stopScan();
        mBluetoothScanCallback = null;
        closeGattSerice();
    }

    @Override
    public void onNotifyChipConnectionClosed(int connId) {
        // Closes the current handle when the CHIP stack reports that its connection has closed.
        if (bleGatt != null) {
            bleGatt.close();
        }
        L.d(TAG, "onNotifyChipConnectionClosed");
    }

    public void openGatt(Context context, BluetoothDevice device, BluetoothGattCallback callback) {
        checkRuntime();
        L.v(TAG, format("openGatt for %s", device.getAddress()));
        // Any handle still open here is closed before it is replaced, so only one connection is
        // held at a time.
        if (bleGatt != null) {
            L.e(TAG, format("Previous gatt not closed"));
            bleGatt.close();
        }
        try {
            // isMarshmallow always returns true, so the public connectGatt overload with
            // TRANSPORT_LE and autoConnect false is the one used. If it throws, bleGatt is left
            // unchanged.
            bleGatt = isMarshmallow() ? device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE) : isHighLollipop() ? connectGattApi21(context, device, false, callback) : device.connectGatt(context, false, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null gatt or when the reflective call fails; any Throwable is logged,
     * not thrown.
     */
    public boolean refreshGattCache(BluetoothGatt gatt) {
        checkRuntime();
        boolean result = false;
        if (null != gatt) {
            try {
                // Hidden BluetoothGatt.refresh() clears the cached services
                Method localMethod = BluetoothGatt.class.getMethod("refresh");
                if (localMethod != null) {
                    localMethod.setAccessible(true);
                    result = ((Boolean) localMethod.invoke(gatt)).booleanValue();
                }
            } catch (Throwable localException) {
                L.i(TAG, localException.getMessage());
            }
        }
        L.v(TAG, String.format("refreshDeviceCache return %b", result));
        return result;
    }
}
