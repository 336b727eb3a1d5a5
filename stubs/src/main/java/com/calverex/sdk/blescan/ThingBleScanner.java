// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.blescan;

import android.content.Context;

import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import java.nio.charset.StandardCharsets;

/**
 * The BLE radio. There is no radio here: a scan hears the devices placed in range on the SDK
 * stand-in ({@code ThingBleOperator.addNearbyDevice}), each once, and then stops. An advertisement
 * carries the device's type and uuid as manufacturer data (AD type 0xFF).
 */
public class ThingBleScanner {
    private ThingBleScanner() {
    }

    public static ThingBleScanner newInstance(Context context) {
        return new ThingBleScanner();
    }

    public void addScanRequest(ScanRequest request) {
        LeScanResponse response = request.getResponse();
        response.onScanStart();
        for (ScanDeviceBean device : ThingHomeSdk.getBleOperator().nearbyDevices()) {
            response.onDeviceFounded(new ScanLeBean(null, device.getAddress(), -60, advertisement(device)));
        }
        response.onScanStop();
    }

    /** A scan that has stopped has nothing left to cancel. */
    public void removeScanRequest(ScanRequest request) {
    }

    private static byte[] advertisement(ScanDeviceBean device) {
        byte[] uuid = String.valueOf(device.getUuid()).getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[uuid.length + 3];
        record[0] = (byte) (uuid.length + 2);
        record[1] = (byte) 0xFF;
        record[2] = (byte) device.getDeviceType();
        System.arraycopy(uuid, 0, record, 3, uuid.length);
        return record;
    }
}
