// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.android.ble.api;

import java.util.ArrayList;
import java.util.List;

/** How long a BLE scan runs and which kinds of device it reports. */
public class LeScanSetting {
    private long timeout;
    private final List<ScanType> scanTypeList = new ArrayList<>();
    private boolean repeatFilter = true;

    public long getTimeout() {
        return timeout;
    }

    public List<ScanType> getScanTypeList() {
        return scanTypeList;
    }

    /** Whether a device heard again in the same scan is left out; it is. */
    public boolean isRepeatFilter() {
        return repeatFilter;
    }

    public static class Builder {
        private final LeScanSetting setting = new LeScanSetting();

        public Builder setTimeout(long timeout) {
            setting.timeout = timeout;
            return this;
        }

        public Builder addScanType(ScanType type) {
            setting.scanTypeList.add(type);
            return this;
        }

        public LeScanSetting build() {
            return setting;
        }
    }
}
