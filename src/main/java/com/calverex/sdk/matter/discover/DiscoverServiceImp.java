/*
 * Finds a Matter device to commission, either over BLE or over DNS-SD, and reports the outcome to
 * a caller's listener. The BLE path checks that Bluetooth is enabled and scans for a device
 * matching the discriminator. It then connects GATT, registers the connection with the CHIP BLE
 * manager and returns a result carrying the connection id. The NSD path adds a host-address
 * listener to NsdManagerHelper, marks the activator status as pairing and browses the Matter
 * commissionable service type; on the first matching record it fills in UUID info and stops
 * browsing. The class is a lazily built singleton that keeps the most recent connection id in a
 * shared field.
 */
package com.calverex.sdk.matter.discover;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.calverex.sdk.matter.api.IBluetoothScanCallback;
import com.calverex.sdk.matter.api.IDiscoverBonjourService;
import com.calverex.sdk.matter.api.IHostAddressListener;
import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.api.MatterConnectCallback;
import com.calverex.sdk.matter.util.uuid.ThingMatterUUIDParser;
import com.calverex.sdk.matterlib.ActivatorStatus;
import com.calverex.sdk.matterlib.DiscoverHelper;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IDiscoveryServiceListener;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.UuidInfo;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi
public class DiscoverServiceImp implements IDiscoverBonjourService {

    private static final String LOG_TAG = "thing_matter DiscoverServiceImp";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built object.
     */
    private static volatile DiscoverServiceImp instance;
    /**
     * Holds the id returned by the most recent addGattConnection call. It is 0 until then, and
     * each later connection overwrites it, even with a non-positive failure value.
     */
    private int connectionId = 0;

    private DiscoverServiceImp() {}

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static DiscoverServiceImp getInstance() {
        if (null == instance) {
            synchronized (DiscoverServiceImp.class) {
                if (null == instance) {
                    instance = new DiscoverServiceImp();
                }
            }
        }
        return instance;
    }

    public int getConnectionId() {
        return connectionId;
    }

    /**
     * Registers the GATT connection with the BLE manager of the CHIP platform for the application
     * context, then stores and returns the id. The caller treats any id of 0 or below as failure.
     */
    private int addGattConnection(BluetoothGatt bluetoothGatt){
        connectionId = ChipDeviceControllerManager.getInstance().getChipPlatform(ThingSmartSdk.getApplication()).getBLEManager().addConnection(bluetoothGatt);
        return connectionId;
    }

    @Override
    public void cancelDiscover() {
        // NsdManagerHelper.stop also clears its listeners, so a pending NSD discovery listener
        // gets no further records after this.
        NsdManagerHelper.INSTANCE.stop();
        BluetoothHelper.INSTANCE.onDestroy();
    }

    @Override
    public void connectDeviceByBle(int discriminator, boolean shortDiscriminator, long endTimestamp,
                                   IDiscoveryServiceListener listener) {
        L.i(LOG_TAG, "connect device by BLE.");
        // Checked before scanning, so the listener gets one error with code 3003 instead of a scan
        // that cannot run.
        boolean available = BluetoothHelper.INSTANCE.isBluetoothEnabled();
        if (!available) {
            String msg = "[connectDeviceByBle] Bluetooth is not available";
            L.e(LOG_TAG, msg);
            listener.onError("3003", "Bluetooth is not available");
            return;
        }

        // Guards the scan callback, so only the first matching device leads to a connection even
        // if more hits arrive.
        AtomicBoolean finished = new AtomicBoolean(false);

        BluetoothHelper.INSTANCE.getBluetoothDevice(
                discriminator,
                shortDiscriminator,
                endTimestamp,
                new IBluetoothScanCallback() {
                    @Override
                    public void onScanFailed(int errorCode) {
                        L.w(LOG_TAG, "ble scan failed, errorCode = " + errorCode);
                        // Scan failures pass straight to the listener and do not set the guard.
                        listener.onError("3003", "Bluetooth scan failed, errorCode = " + errorCode);
                    }

                    @Override
                    public void onScanSuccess(int discriminator, BluetoothDevice device) {
                        // Later hits after the first return here, so a second connect is never
                        // started from this scan.
                        if (finished.get()) {
                            return;
                        }
                        finished.set(true);
                        L.i(LOG_TAG, "[connectDeviceByBle] scan success");
                        connectBleDevice(device, listener);
                    }
                });
    }

    @Override
    public void startDiscoveryServicesByNsd(int discriminator,
                                            boolean shortDiscriminator,
                                            boolean matterDiscover,
                                            long endTimestamp,
                                            IMatterNsdDiscoverListener listener) {
        // Forwards every argument except endTimestamp, so this path sets no deadline of its own.
        startNsdDiscovery(discriminator,
                shortDiscriminator,
                matterDiscover,
                listener);
    }

    private void connectBleDevice(BluetoothDevice device, IDiscoveryServiceListener listener) {
        // A separate guard from the scan one: it allows one result per connectBleDevice call even
        // if resume fires again.
        AtomicBoolean finished = new AtomicBoolean(false);
        BluetoothHelper.INSTANCE.connect(
                ThingSmartSdk.getApplication(),
                device,
                new MatterConnectCallback() {
                    @Override
                    public void resume(BluetoothGatt gatt) {
                        L.i(LOG_TAG, "[dealWithScanResult ] Bluetooth device connect success");
                        if (finished.get()) {
                            return;
                        }
                        finished.set(true);
                        // For example, if the manager returns 0, the check below sends error 3003
                        // and no result is delivered.
                        int connectionId = addGattConnection(gatt);
                        if (connectionId <= 0) {
                            listener.onError("3003", "BluetoothGatt add connection failed");
                            return;
                        }

                        DiscoveryResult.BleDiscoveryResult bleDiscoveryResult =
                                new DiscoveryResult.BleDiscoveryResult(connectionId);
                        // Unlike the NSD path, the BLE result carries an empty UuidInfo; nothing
                        // is parsed here.
                        UuidInfo uuidInfo = new UuidInfo();
                        bleDiscoveryResult.uuidInfo = uuidInfo;
                        listener.onServiceFound(bleDiscoveryResult);
                    }

                    @Override
                    public void invokeOnCancellation(BluetoothGatt gatt) {
                        // Cancellation is reported whether or not a connection already succeeded,
                        // because the guard is not checked here.
                        listener.onError("3003", "BluetoothGatt invoke on cancellation");
                    }
                }
        );
    }

    private void startNsdDiscovery(int discriminator,
                                   boolean shortDiscriminator,
                                   boolean matterDiscover,
                                   IMatterNsdDiscoverListener listener) {
        L.i(LOG_TAG, "discover dns sd record");

        // Set on the first matching record; any record handled after that returns early.
        AtomicBoolean finish = new AtomicBoolean(false);
        NsdManagerHelper.INSTANCE.addListener(new IHostAddressListener() {
            @Override
            public void onFailure(String code, String message) {
                NsdManagerHelper.INSTANCE.stop();
                listener.onError("3004", message);
            }

            @Override
            public void hostAddress(@NonNull MatterDiscoveryInfo discoverInfo) {
                if (finish.get()) {
                    return;
                }
                L.d(LOG_TAG, "discover mdns record: " + discoverInfo);
                // The shortDiscriminator flag lets the helper compare the short form of the
                // discriminator instead of the full value.
                boolean matchesDiscriminator = DiscoverHelper.matchesDiscriminator(
                        discoverInfo.discriminator,
                        discriminator,
                        shortDiscriminator);

                // 匹配条件：discriminator 值匹配，Thing Capability 为 1，或者是增强配网，则视为匹配
                if (matchesDiscriminator
                        && (matterDiscover || discoverInfo.isEnhanceCommissioningMethod())) {
                    // Set before stopping and calling back, so a record processed after this point
                    // is dropped.
                    finish.set(true);
                    // Parsed before delivery, so the listener receives the record with uuidInfo
                    // already filled in.
                    parseUuidInfo(discoverInfo);
                    // Stopping here also removes this listener from NsdManagerHelper, so it gets
                    // no more records.
                    NsdManagerHelper.INSTANCE.stop();
                    listener.matterDnsDiscover(discoverInfo);
                } else if (matchesDiscriminator){
                    L.i(LOG_TAG, "Capability or commissioning method not match " + discoverInfo);
                } else {
                    L.d(LOG_TAG, discoverInfo.discriminator + " not match " + discriminator);
                }
            }
        });

        try {
            // The shared ActivatorStatus is marked as pairing before browsing begins.
            ActivatorStatus.currentStatus = ActivatorStatus.PAIRING;
            L.i(LOG_TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.status);

            // The listener is added above, before browsing starts, so records resolved right after
            // start are not missed.
            NsdManagerHelper.INSTANCE.start(NsdManagerHelper.SERVICE_TYPE_MATTER);
        } catch (Throwable t) {
            t.printStackTrace();
            // If start throws, stop removes the listener added above, then the error is reported
            // with code 3004.
            NsdManagerHelper.INSTANCE.stop();
            listener.onError("3004", t.toString());
        }



    }

    /**
     * Prefers thingRotatingDeviceIdentifier and falls back to rotatingDeviceIdentifier. If both
     * are empty, info.uuidInfo is left unchanged. A null parse result is replaced by an empty
     * UuidInfo. A parser exception is only logged, and the old uuidInfo stays in place.
     */
    private void parseUuidInfo(@NonNull MatterDiscoveryInfo info) {
        UuidInfo uuidInfo;
        String uuidEncodeString = info.thingRotatingDeviceIdentifier;
        if (TextUtils.isEmpty(uuidEncodeString)) {
            uuidEncodeString = info.rotatingDeviceIdentifier;
        }
        if (!TextUtils.isEmpty(uuidEncodeString)) {
            try {
                uuidInfo = ThingMatterUUIDParser.INSTANCE.parseUuidInfo(uuidEncodeString);
                if (null == uuidInfo) {
                    String errorMsg = "acme uuid info is empty.";
                    L.w(LOG_TAG, errorMsg);
                    uuidInfo = new UuidInfo();
                }
                info.uuidInfo = uuidInfo;
            } catch (Throwable t) {
                String errorMsg = "parse acme uuid error" + "：" + t;
                L.w(LOG_TAG, errorMsg);
            }
        }
    }

    /**
     * A plain holder for a discovery request's parameters and its listener.
     */
    public static class RetryBean implements Serializable {
        public int discriminator;
        public long endTimestamp;
        public boolean shortDiscriminator;
        public boolean onNetwork;
        public IMatterNsdDiscoverListener listener;

        public RetryBean(int discriminator, long endTimestamp,
                         boolean shortDiscriminator, boolean onNetwork,
                         IMatterNsdDiscoverListener listener) {
            this.discriminator = discriminator;
            this.endTimestamp = endTimestamp;
            this.shortDiscriminator = shortDiscriminator;
            this.onNetwork = onNetwork;
            this.listener = listener;
        }

        @Override
        public String toString() {
            // The listener is printed through its own toString.
            final StringBuilder sb = new StringBuilder("RetryBean{");
            sb.append("discriminator=").append(discriminator);
            sb.append(", endTimestamp=").append(endTimestamp);
            sb.append(", shortDiscriminator=").append(shortDiscriminator);
            sb.append(", onNetwork=").append(onNetwork);
            sb.append(", listener=").append(listener);
            sb.append('}');
            return sb.toString();
        }
    }

}
