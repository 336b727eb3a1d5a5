// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import com.calverex.sdk.ble.core.bean.BLEScanDevBean;
import com.calverex.sdk.ble.core.scan.BleSingleScanner;
import com.calverex.sdk.ble.core.scan.BlueScanResponse;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * BLE radio. There is no radio here: a scan finds the unpaired devices that were placed nearby
 * with {@link #addNearbyDevice}, and pairing one takes it off the list.
 */
public class ThingBleOperator {
    static class NearbyDevice {
        final ScanDeviceBean found;
        final DeviceBean device;
        final Map<String, SchemaBean> schema;

        NearbyDevice(ScanDeviceBean found, DeviceBean device, Map<String, SchemaBean> schema) {
            this.found = found;
            this.device = device;
            this.schema = schema;
        }
    }

    private final Map<String, NearbyDevice> nearby = new LinkedHashMap<>();

    /** Hook: puts an unpaired device in radio range (found by its uuid; paired as device with schema). */
    public void addNearbyDevice(ScanDeviceBean found, DeviceBean device, Map<String, SchemaBean> schema) {
        nearby.put(found.getUuid(), new NearbyDevice(found, device, schema));
    }

    /** Hook: the device leaves radio range (switched off) before it is paired. */
    public void removeNearbyDevice(String uuid) {
        nearby.remove(uuid);
    }

    NearbyDevice takeNearbyDevice(String uuid) {
        return nearby.remove(uuid);
    }

    public boolean isBluetoothOpened() {
        BluetoothManager manager = (BluetoothManager) ThingHomeSdk.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The devices in range, as the radio hears them. */
    public List<ScanDeviceBean> nearbyDevices() {
        List<ScanDeviceBean> list = new ArrayList<>();
        for (NearbyDevice device : nearby.values()) {
            list.add(device.found);
        }
        return list;
    }

    /**
     * Reports each device in range once; all of them are single-mode BLE devices. The scan goes
     * through the SDK's single-device scanner, which reads each advertisement.
     */
    public void startLeScan(LeScanSetting setting, BleScanResponse response) {
        BleSingleScanner.getInstance().startScanWith(setting, new BlueScanResponse() {
            @Override
            public void onScanStart() {
            }

            @Override
            public void onResult(BLEScanDevBean bean) {
                NearbyDevice device = nearby.get(bean.devUuId);
                if (device != null) {
                    response.onResult(device.found);
                }
            }

            @Override
            public void onScanStop(String reason) {
            }
        });
    }

    public void stopLeScan() {
        BleSingleScanner.getInstance().stopScan();
    }

    /** Pairing here ends as soon as it starts, so no BLE configuration is left to stop. */
    public void stopBleConfig(String uuid) {
    }
}
