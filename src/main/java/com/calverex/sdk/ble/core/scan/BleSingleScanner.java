/*
 * A singleton that runs a single-Bluetooth BLE scan through ThingBleScanner and forwards devices
 * to the caller's BlueScanResponse. startScanWith stores the setting and callback, applies the
 * setting's timeout to the one shared ScanRequest and registers it. That request's LeScanResponse
 * relays start, stop and cancel events and passes each found device to dealWithDevice. There,
 * devices are optionally de-duplicated by an id derived from their advertising data, then parsed
 * into a BLEScanDevBean only if the setting lists ScanType.SINGLE. stopScan drops the callback,
 * clears the seen ids and unregisters the same request.
 */
package com.calverex.sdk.ble.core.scan;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.Keep;

import com.calverex.sdk.ble.core.BleProtocolInit;
import com.calverex.sdk.ble.core.bean.BLEScanDevBean;
import com.calverex.sdk.ble.utils.BLog;
import com.calverex.sdk.blescan.FilterTypeEnum;
import com.calverex.sdk.blescan.LeScanResponse;
import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.blescan.ScanRequest;
import com.calverex.sdk.blescan.ThingBleScanner;
import com.calverex.sdk.bluetooth.ScanDevBeanFactory;
import com.calverex.sdk.bluetooth.SearchResultIdGenerator;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanType;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 单蓝牙设备扫描
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
@Keep
public final class BleSingleScanner {
    private static final String TAG = "";

    /**
     * 30 000 ms is only the duration given at build time; startScanWith replaces it with the
     * setting's timeout.
     */
    private static final int TIME_OUT_SCAN = 30 * 1000;


    private LeScanSetting scanSetting;
    private BlueScanResponse bleScanResponse;

    /**
     * Ids already reported in the current scan, consulted only when repeat filtering is on. Both
     * startScanWith and stopScan clear it.
     */
    private final CopyOnWriteArrayList<String> mAlwaysScanDevices = new CopyOnWriteArrayList<>();

    /**
     * The request is built once and reused for every scan, so adding and removing it always act on
     * the same object.
     */
    private final ScanRequest request = new ScanRequest.Builder().setType(FilterTypeEnum.ADD)
            .setDuration(TIME_OUT_SCAN).setTag(BleSingleScanner.class.getSimpleName())
            .setResponse(new LeScanResponse() {

                /**
                 * 扫描到设备
                 */
                @Override
                public void onDeviceFounded(ScanLeBean bleDevice) {
                    dealWithDevice(bleDevice);
                }

                /**
                 * 扫描取消
                 */
                @Override
                public void onScanCancel() {
                    BLog.i(TAG, "onScanCancel() called");
                    if (bleScanResponse != null) {
                        // Cancel and stop both end in onScanStop and are told apart only by this
                        // reason string.
                        bleScanResponse.onScanStop("SCAN_CANCEL");
                    }
                }

                /**
                 * 开始扫描
                 */
                @Override
                public void onScanStart() {
                    BLog.d(TAG, "onScanStart() called");
                    if (bleScanResponse != null) {
                        bleScanResponse.onScanStart();
                    }
                }

                /**
                 * 停止扫描
                 */
                @Override
                public void onScanStop() {
                    BLog.i(TAG, "onScanStop() called");
                    if (bleScanResponse != null) {
                        bleScanResponse.onScanStop("SCAN_TIMEOUT_OR_ERROR");
                    }
                }
            }).build();

    private BleSingleScanner() {
    }

    /**
     * 是否包含单蓝牙
     */
    private boolean containSingleBle() {
        // This reads scanSetting, so it requires startScanWith to have run first.
        for (ScanType type : scanSetting.getScanTypeList()) {
            if (type == ScanType.SINGLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理扫描结果
     */
    private void dealWithDevice(ScanLeBean device) {
        // Locking on the class makes the de-dup check-and-add and the callback run for one device
        // at a time.
        synchronized (BleSingleScanner.class) {
            if (deviceNeedDeal(device)) {
                if (containSingleBle()) {
                    // A null bean from the factory is not reported, and neither is any bean when
                    // no callback is set.
                    BLEScanDevBean deviceBean = ScanDevBeanFactory.parseScanDevBean(device.name, device.address, device.rssi, device.scanRecord);
                    if (deviceBean != null && bleScanResponse != null) {
                        BLog.i(TAG, "onScanDeviceFound isShare = " + deviceBean.isShare + ", isBind = " + deviceBean.isBind
                                + ",uuid = " + deviceBean.devUuId
                                + ", type =" + deviceBean.deviceType + ", mac = " + deviceBean.address);
                        bleScanResponse.onResult(deviceBean);
                    }
                }
            }
        }
    }

    /**
     * 判断是否需要处理该设备
     */
    private boolean deviceNeedDeal(ScanLeBean scanDev) {
        // With repeat filtering off, every found callback is passed on, including repeats of the
        // same device.
        if (!scanSetting.isRepeatFilter()) {
            return true;
        }
        boolean result = false;
        //设备去重
        String scanDevId = generateSearchResultId(scanDev.scanRecord);
        // When filtering is on, a device whose record yields no id is never reported.
        if (scanDevId != null && !mAlwaysScanDevices.contains(scanDevId)) {
            result = true;
            mAlwaysScanDevices.add(scanDevId);
        }
        return result;
    }

    /**
     * 由广播数据生成扫描结果标识
     */
    private String generateSearchResultId(byte[] scanRecord) {
        if (scanRecord != null) {
            return SearchResultIdGenerator.generateSearchResultId(scanRecord);
        }
        return null;
    }


    public static BleSingleScanner getInstance() {
        return BleSingleScannerInstanceHolder.getInstance();
    }


    public static class BleSingleScannerInstanceHolder {
        private final static BleSingleScanner instance = new BleSingleScanner();

        private BleSingleScannerInstanceHolder() {
        }

        public static BleSingleScanner getInstance() {
            return instance;
        }
    }

    /**
     * 开启扫描
     */
    public void startScanWith(LeScanSetting setting, BlueScanResponse bleScanResponse) {
        this.scanSetting = setting;
        this.bleScanResponse = bleScanResponse;
        // This changes the shared request, so the new timeout also carries over to later scans.
        request.setDuration(scanSetting.getTimeout());
        // Clearing the seen ids lets devices from a previous scan be reported again.
        mAlwaysScanDevices.clear();
        BLog.d(TAG, "startScanWith startScanWith: request = " + request);
        ThingBleScanner.newInstance(BleProtocolInit.getInstance().getContext()).addScanRequest(request);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // The callback is dropped before the request is removed, so a stop or cancel event
        // arriving afterwards finds no listener and is not forwarded.
        bleScanResponse = null;
        mAlwaysScanDevices.clear();
        BLog.d(TAG, "stopScan");
        // Removal depends on passing the same request object that startScanWith added.
        ThingBleScanner.newInstance(BleProtocolInit.getInstance().getContext()).removeScanRequest(request);
    }
}
