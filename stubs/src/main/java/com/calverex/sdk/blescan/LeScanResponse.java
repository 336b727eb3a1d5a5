// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.blescan;

/** Events of one scan request. */
public interface LeScanResponse {
    void onDeviceFounded(ScanLeBean bleDevice);

    void onScanCancel();

    void onScanStart();

    void onScanStop();
}
