// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.ble.core.scan;

import com.calverex.sdk.ble.core.bean.BLEScanDevBean;

/** Events of a single-device BLE scan. */
public interface BlueScanResponse {
    void onScanStart();

    void onResult(BLEScanDevBean bean);

    void onScanStop(String reason);
}
