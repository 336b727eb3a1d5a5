/*
 * Drives the PASE step of Matter pairing for one device at a time through a single enum instance.
 * establishPASEConnection checks the discovery result and calls the BLE or the mDNS overload. Each
 * overload fetches the main ChipDeviceController, installs a fresh completion listener and starts
 * the session. When the listener reports pairing success, scanNetworks reads the device feature
 * map and, unless the device came from mDNS, asks it to scan networks, then hands an
 * EstablishResult to the pair callback. The node id, gateway id, controller, callback and mDNS
 * flag are fields written by the start calls and read by the asynchronous callbacks, so
 * setDevicePairCallback has to be called before a connection is started for results to reach
 * anyone.
 */
package com.calverex.sdk.matter.presenter;

import text.HtmlBuilder;
import logging.LogHelper;

import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matterlib.MatterLogger;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.sdk.matterlib.ActivatorStatus;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.MatterNetworkScanner;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.sdk.api.IMatterAttributeCallback;
import com.calverex.smart.sdk.api.MatterDevicePairCallback;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.PASEParameters;
import com.calverex.smart.sdk.bean.ThreadNetworkScanResult;
import com.calverex.smart.sdk.bean.WiFiScanResult;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Matter PASE session build
 *
 */
@RequiresApi
public enum MatterDevicePaseConnection {
    /**
     * Sole instance; all pairing state lives in its fields, so starting a second pairing
     * overwrites the node id, gateway id and controller that pending callbacks of the first one
     * still read.
     */
    INSTANCE;
    private static final String TAG = "thing_matter _pair_device";
    private ChipDeviceController mChipDeviceController;
    private MatterDevicePairCallback mDevicePairCallback;
    /**
     * Node id of the device being paired; set by both overloads, later used to fetch the
     * commissioning pointer in onPairingComplete and to fill every EstablishResult.
     */
    private long mNodeId;
    /**
     * Set only by the BLE overload; when non-empty it makes filterOpenThreadNetwork use that
     * gateway's stored dataset instead of matching scan results. The mDNS overload leaves whatever
     * value was there before.
     */
    private String mGwId;
    private final String SEPARATOR = "_dev_id_";
    /**
     * True when the current session was started from an mDNS result. It is volatile because it is
     * written by the start call and read later in the feature-map callback, which can run on
     * another thread; when true the network scan is skipped.
     */
    private volatile boolean isMDNS = false;

    /**
     * Holds the most recently built listener; the terminal listener events reset it to null.
     */
    private ChipDeviceController.CompletionListener mCompletionListener;

    private MatterDevicePaseConnection() {

    }

    /**
     * establish PASE connection
     *
     * @param nodeId matter nodeId
     */
    public void establishPaseConnection(int connectionId, long nodeId, long setupPinCode,
                                        String gwId) {
        // Starts PASE over an already open BLE connection identified by connectionId. The node and
        // gateway ids are stored first so the listener can look the device up by mNodeId later. A
        // missing controller or any exception is reported through pairError as 3003 instead of
        // being thrown to the caller.
        try {
            mNodeId = nodeId;
            mGwId = gwId;
            // A new listener is installed on every start and is set before the session begins, so
            // this session's completion events reach the current instance state.
            mChipDeviceController = ChipDeviceControllerManager.getInstance().getOrCreateMainController();
            if (mChipDeviceController == null) {
                pairError("3003", "DeviceController is illegal");
                return;
            }
            //add listener
            mChipDeviceController.setCompletionListener(getWrapCommissionListener());

            L.i(TAG, "start establish PASE connection device id is: " + nodeId);
            // Marks the shared activator status as PASE_CONNECTING before the native call starts
            // the session.
            ActivatorStatus.currentStatus = ActivatorStatus.PASE_CONNECTING;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.PASE_CONNECTING);
            //start establish PASE connection
            mChipDeviceController.establishPaseConnection(nodeId,
                    connectionId, setupPinCode);
        } catch (Exception e) {
            // Any exception from fetching the controller or starting the session ends here, so the
            // caller learns of the failure only through the pair callback's onError, posted to the
            // main thread.
            L.w(TAG, HtmlBuilder.create("establishPaseConnection BLE No memory ").append(e.getMessage()).toString());
            pairError("3003", e.getMessage());
        }
    }

    /**
     * Starts PASE over IP for a device found by mDNS, using the address and port from discovery.
     * It follows the same steps as the BLE overload, including the 3003 error path, but does not
     * touch mGwId.
     */
    public void establishPaseConnection(long nodeId, String address, int port, long setupPinCode) {
        try {
            mNodeId = nodeId;
            mChipDeviceController = ChipDeviceControllerManager.getInstance().getOrCreateMainController();
            if (mChipDeviceController == null) {
                pairError("3003", "DeviceController is illegal");
                return;
            }
            //add listener
            mChipDeviceController.setCompletionListener(getWrapCommissionListener());

            L.i(TAG, "start establish PASE connection device id is: " + nodeId);
            ActivatorStatus.currentStatus = ActivatorStatus.PASE_CONNECTING;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.PASE_CONNECTING);
            //start establish PASE connection
            mChipDeviceController.establishPaseConnection(nodeId,
                    address, port,
                    setupPinCode);
        } catch (Exception e) {
            L.w(TAG, HtmlBuilder.create("establishPaseConnection BLE No memory ").append(e.getMessage()).toString());
            pairError("3003", e.getMessage());
        }
    }

    /**
     * match Thread network
     * <p>
     * With a gateway id the gateway's dataset is used; otherwise a scanned network is
     * accepted when its dataset belongs to the current fabric and its device is online locally.
     *
     * @param threadNetworkResults thread network result
     * @param datasetHashMap       matched datasets keyed by rssi
     */
    private void filterOpenThreadNetwork(ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResult> threadNetworkResults,
                                         HashMap<Integer, String> datasetHashMap) {
        // Fills datasetHashMap in one of two modes. With a gateway id, the stored dataset for that
        // gateway is put under key 1 only if its devId field equals the gateway id. Otherwise each
        // scan result's extended PAN id looks up a stored dataset. The first one whose fabricId
        // matches the controller's current fabric and whose devId names a known, locally online
        // device is put under the scan's rssi, and the loop ends.
        String dataset;
        //If the current acquisition is gw id
        if (!TextUtils.isEmpty(mGwId)) {
            dataset = DatasetManagerInstance.INSTANCE.getDatasetInfo(mGwId);
            // No stored dataset for the gateway leaves the map empty, which the caller logs as no
            // Thread network found.
            if (TextUtils.isEmpty(dataset)) {
                return;
            }
            //根据当前设备查找
            if (TextUtils.equals(JSON.parseObject(dataset).getString("devId"), mGwId)) {
                datasetHashMap.put(1, dataset);
            }

        } else {
            //if the current fabric Info equals with the thread dataSet used.
            for (ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResult scanResult : threadNetworkResults) {
                // Long.toHexString gives lowercase hex with no leading zeros, e.g. an
                // extendedPanId of 255 becomes "ff"; stored datasets are looked up by exactly this
                // form.
                String extendedPanIdHex = Long.toHexString(scanResult.extendedPanId);
                MatterLogger.log("Scanned to the thread network\uff1a ", extendedPanIdHex, TAG);
                //find the current thread dataSet
                dataset = DatasetManagerInstance.INSTANCE.getThreadDatasetInfo(extendedPanIdHex);
                if (!TextUtils.isEmpty(dataset)) {
                    String datasetFabricId = JSON.parseObject(dataset).getString("fabricId");
                    //current fabric Id
                    long currentFabricId = ChipDeviceControllerManager.getInstance().getFabricId();
                    L.i(TAG, "fabric info: current fabric: " + currentFabricId + " dataset fabric: " + datasetFabricId);
                    // The fabric id is compared as a decimal string, so a dataset with fabricId
                    // "1" matches a controller fabric id of 1L.
                    if (TextUtils.equals(datasetFabricId, Long.toString(currentFabricId))) {
                        String devId = JSON.parseObject(dataset).getString("devId");

                        //find the device info
                        if (ModuleBusiness.INSTANCE.getDeviceBean(devId) != null && ModuleBusiness.INSTANCE.isLocalOnline(devId)) {
                            //find the first matching thread
                            Integer rssi = scanResult.rssi;
                            // Keyed by rssi so the caller can pick the strongest entry; returning
                            // here stops at the first qualifying network in scan order.
                            datasetHashMap.put(rssi, dataset);
                            L.i(TAG, String.format("dataSet is: %s, rssi is %d", dataset, rssi));
                            return;
                        } else {
                            L.i(TAG, "current device not onLine ");
                        }
                    }
                }
            }
        }

    }

    /**
     * @param errorCode PASE error code
     * @param errorMsg  PASE error message
     */
    private void pairError(final String errorCode, final String errorMsg) {
        // Logs the failure and, if a callback is registered, delivers onError on the main thread.
        // The callback is checked again inside the posted task because another path may have used
        // and cleared it in the meantime. Clearing it afterwards means later errors or successes
        // for the same attempt find no callback and do nothing.
        LogHelper.error("pair errorCode: ", errorCode, " errorMsg", errorMsg, TAG);
        if (mDevicePairCallback != null) {
            MainThreadPoster.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    if (mDevicePairCallback != null) {
                        mDevicePairCallback.onError(errorCode, errorMsg);
                        mDevicePairCallback = null;
                    }
                }
            });
        }
    }


    /**
     * Scan the device  networks
     *
     * @param devicePtr device ptr
     */
    private void scanNetworks(long devicePtr) {

        //read device feature map
        MatterNetworkScanner.readFeatureMap(devicePtr, 0, new IMatterAttributeCallback<MatterDeviceTypeEnum>() {
            // The feature map read on endpoint 0 decides the device kind. On success the flow
            // continues into the network scan; on failure the error code and message go straight
            // to pairError.
            @Override
            public void onSuccess(MatterDeviceTypeEnum deviceTypeEnum) {
                // The device kind is recorded in the pair log before any branch, so it is kept
                // even if the scan later fails.
                RecordPairLog.INSTANCE.deviceKind = deviceTypeEnum.name();
                L.i(TAG, "device type is: " + deviceTypeEnum);
                // Shared by every outcome below; it stays empty for mDNS sessions, scan errors and
                // non-Wi-Fi devices.
                List<WiFiScanResult> wiFiScanResultList = new ArrayList<>();
                //如果当前发现是 mdns device  则不进行 Thread network info 查询
                if (isMDNS) {
                    EstablishResult establishResult = new EstablishResult(deviceTypeEnum, mNodeId, wiFiScanResultList, null);
                    if (mDevicePairCallback != null) {
                        mDevicePairCallback.matterPairSuccess(establishResult);
                        mDevicePairCallback = null;
                    }
                    return;
                }
                // For Thread devices the current dataset is saved before the scan starts.
                if (deviceTypeEnum == MatterDeviceTypeEnum.THREAD) {
                    //Save the currently obtained dataSet
                    DatasetManagerInstance.INSTANCE.saveDataset();
                }
                //scan network
                ChipClusters.NetworkCommissioningCluster cluster = new ChipClusters.NetworkCommissioningCluster(devicePtr, 0);

                // Scans through the Network Commissioning cluster on endpoint 0 of the same device
                // pointer; the two trailing arguments are passed as null.
                cluster.scanNetworks(new ChipClusters.NetworkCommissioningCluster.ScanNetworksResponseCallback() {
                    // Stays null unless a Thread scan finds a matching dataset. It is a field of
                    // the anonymous callback so the switch in onSuccess can set it.
                    public ThreadNetworkScanResult threadResult = null;

                    @Override
                    public void onError(Exception e) {
                        // A failed scan is not treated as a pairing failure: success is still
                        // reported, with an empty Wi-Fi list and no Thread result.
                        L.w(TAG, "Scan networks failure " + e);
                        EstablishResult establishResult = new EstablishResult(deviceTypeEnum, mNodeId, wiFiScanResultList, null);
                        if (mDevicePairCallback != null) {
                            mDevicePairCallback.matterPairSuccess(establishResult);
                            mDevicePairCallback = null;
                        }
                    }

                    @Override
                    public void onSuccess(Integer networkingStatus, Optional<String> debugText, Optional<ArrayList<ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResult>> wiFiScanResults, Optional<ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResult>> threadScanResults) {
                        // Only the result list matching the device kind is read; for any other
                        // kind both results stay empty.
                        switch (deviceTypeEnum) {
                            case WIFI:
                                if (wiFiScanResults.isPresent()) {
                                    ArrayList<ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResult> scanResults = wiFiScanResults.get();
                                    for (ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResult wiFiInterfaceScanResult : scanResults) {
                                        // The SSID bytes are decoded with the platform default
                                        // charset, and the BSSID is formatted by
                                        // ModuleBusiness.getNacString.
                                        String ssidNetWorkName = new String(wiFiInterfaceScanResult.ssid);
                                        L.i(TAG, "found wifi name: " + ssidNetWorkName);
                                        WiFiScanResult wScanResult = new WiFiScanResult(wiFiInterfaceScanResult.security,
                                                ssidNetWorkName,
                                                ModuleBusiness.INSTANCE.getNacString(wiFiInterfaceScanResult.bssid),
                                                wiFiInterfaceScanResult.channel,
                                                wiFiInterfaceScanResult.wiFiBand,
                                                wiFiInterfaceScanResult.rssi);
                                        wiFiScanResultList.add(wScanResult);
                                    }
                                }
                                break;
                            case THREAD:
                                if (threadScanResults.isPresent()) {
                                    ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResult> threadNetworkResults = threadScanResults.get();
                                    HashMap<Integer, String> datasetHashMap = new HashMap<>();
                                    //filter and match the current thread network
                                    filterOpenThreadNetwork(threadNetworkResults, datasetHashMap);
                                    //pick the dataset with the strongest rssi
                                    List<Integer> integerList = new ArrayList<>(datasetHashMap.keySet());

                                    // An empty map means no usable network; the result is still
                                    // reported below, with threadResult left null.
                                    if (integerList.size() == 0) {
                                        L.i(TAG, "Not found Thread network");
                                    } else {
                                        if (integerList.size() > 1) {
                                            // Keys are rssi values, and this comparator sorts them
                                            // in descending order, so the strongest signal comes
                                            // first. For example, keys -70 and -40 become [-40,
                                            // -70], and the dataset under -40 is chosen.
                                            Collections.sort(integerList, new Comparator<Integer>() {
                                                @Override
                                                public int compare(Integer o1, Integer o2) {
                                                    return o2 - o1;
                                                }
                                            });
                                        }
                                        // The stored entry is a JSON object, and its dataset and
                                        // devId fields become the ThreadNetworkScanResult passed
                                        // on to the callback.
                                        String dataset = datasetHashMap.get(integerList.get(0));
                                        JSONObject jsonObject = JSON.parseObject(dataset);
                                        dataset = jsonObject.getString("dataset");
                                        String devId = jsonObject.getString("devId");

                                        threadResult = new ThreadNetworkScanResult(dataset, devId);
                                    }

                                }
                                break;
                            default:
                                break;
                        }

                        // Reached for every scan success, whatever the device kind; the callback
                        // is cleared after firing so the result is delivered once.
                        EstablishResult establishResult = new EstablishResult(deviceTypeEnum, mNodeId, wiFiScanResultList, threadResult);
                        if (mDevicePairCallback != null) {
                            mDevicePairCallback.matterPairSuccess(establishResult);
                            mDevicePairCallback = null;
                        }
                    }
                }, null, null);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                MatterLogger.log("readFeatureMapAttribute error is", errorMsg, TAG);
                pairError(errorCode, errorMsg);
            }
        });
    }


    /**
     * @param establishParams PASE establish parameters
     * @param devicePairCallback  device pair callback
     */

    public void establishPASEConnection(PASEParameters establishParams, MatterDevicePairCallback devicePairCallback) {

        // Entry point for a discovered device. It validates the discovery result and dispatches to
        // the BLE or mDNS overload, setting isMDNS first so the later feature-map callback knows
        // whether to skip the network scan. Missing data, or a node id or connection id of zero or
        // below, returns without any callback. Normal outcomes go to the callback registered with
        // setDevicePairCallback; the devicePairCallback argument is used only when a Throwable
        // escapes, and it is reported as 3011.
        try {
            DiscoveryResult discoveryResult = establishParams.getDiscoveryResult();
            if (discoveryResult == null) {
                L.i(TAG, "DiscoveryResult is empty");
                return;
            }
            long nodeId = discoveryResult.nodeId;
            if (nodeId <= 0) return;
            //start establish connection
            L.i(TAG, "Establish PASE connection by: " + discoveryResult.discoveryType);
            switch (discoveryResult.discoveryType) {
                case BLE:
                    isMDNS = false;
                    DiscoveryResult.BleDiscoveryResult bleDiscoveryResult = discoveryResult.bleResult;
                    if (bleDiscoveryResult == null) {
                        L.i(TAG, "BleDiscoveryResult is empty");
                        return;
                    }

                    int connectionId = bleDiscoveryResult.connectionId;

                    L.d(TAG, "Start establish PASE connection, connectionId: " + connectionId + " ,nodeId: " + nodeId);
                    if (connectionId <= 0) return;

                    establishPaseConnection(connectionId, nodeId, establishParams.getSetupPinCode(),
                            establishParams.getGwId());
                    break;
                case MDNS:
                    isMDNS = true;
                    MatterDiscoveryInfo mdnsResult = discoveryResult.mdnsResult;
                    if (mdnsResult == null) {
                        L.i(TAG, "MatterDiscoveryInfo is empty");
                        return;
                    }
                    L.i(TAG, "mdnsResult ip address: " + mdnsResult.ipAddress);
                    // Drops an IPv6 zone suffix, e.g. "fe80::1%wlan0" becomes "fe80::1"; an
                    // address without '%' is kept whole.
                    String ipAddress = mdnsResult.ipAddress.split("%")[0];
                    L.i(TAG, "ip address: " + ipAddress);
                    establishPaseConnection(nodeId, ipAddress, mdnsResult.port,
                            establishParams.getSetupPinCode());
                    break;
                // Any other discovery type starts no session and triggers no callback.
                default:
                    break;
            }
        } catch (Throwable ex) {
            L.w(TAG, "establishPaseConnection ", ex);

            devicePairCallback.onError("3011", ex.toString());
        }
    }

    /**
     * Builds a new CompletionListener, stores it in mCompletionListener and returns it. Only a
     * successful pairing completion continues the flow. Error, connection-closed and
     * pairing-deleted events end the attempt through pairError with their own codes, and the
     * remaining events only log or record.
     */
    public ChipDeviceController.CompletionListener getWrapCommissionListener() {
        mCompletionListener = new ChipDeviceController.CompletionListener() {
            @Override
            public void onCloseBleComplete() {
                L.i(TAG, "onCloseBleComplete");
            }

            @Override
            public void onCommissioningComplete(long nodeId, int errorCode) {
                LogHelper.info("onCommissioningComplete code\uff1a", errorCode, TAG);
            }

            @Override
            public void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode) {
                L.i(TAG, new StringBuilder("onCommissioningStatusUpdate nodeId\uff1a").append(nodeId).append(", stage is: ")
                        .append(stage).append(" errorCode=").append(errorCode).toString());
                // A non-zero code stores that stage and code in the pair log, replacing earlier
                // values; updates with code 0 leave earlier values in place.
                if (errorCode != 0) {
                    RecordPairLog.INSTANCE.underErrorCode = Integer.toString(errorCode);
                    RecordPairLog.INSTANCE.underErrorMsg = stage;
                }
            }

            @Override
            public void onConnectDeviceComplete() {
                L.i(TAG, "onConnectDeviceComplete ");
            }

            @Override
            public void onConnectNetworkResponse(long nodeId, int errorCode, String debugText) {
                L.i(TAG, new StringBuilder("onConnectNetworkResponse nodeId\uff1a").append(nodeId).append(", networkStatus is: ")
                        .append(errorCode).append(" debugText=").append(debugText).toString());
            }

            @Override
            public void onError(Throwable error) {
                L.i(TAG, HtmlBuilder.create("onError :").append(error.getMessage()).toString());
                mCompletionListener = null;
                pairError("3013", error.getMessage());
            }

            @Override
            public void onNotifyChipConnectionClosed() {
                L.i(TAG, "onNotifyChipConnectionClosed");
                mCompletionListener = null;
                pairError("3030", "chip connection closed ");
            }

            @Override
            public void onOpCSRGenerationComplete(byte[] csr) {

            }

            @Override
            public void onPairingComplete(int errorCode) {
                LogHelper.info("Pase Connection onPairingComplete ", errorCode, TAG);
                mCompletionListener = null;
                // Code 0 means the session is up: the device pointer for mNodeId is fetched from
                // the same controller and the network scan begins. Any other code is reported as
                // 3003.
                if (errorCode == 0) {
                    try {
                        long devicePointer = mChipDeviceController.getDeviceBeingCommissionedPointer(mNodeId);
                        scanNetworks(devicePointer);
                    } catch (Exception e) {
                        // If the pointer cannot be obtained, the failure is logged and reported
                        // as 3003.
                        L.w(TAG, "get device being commissioned pointer exception: ", e);
                        pairError("3003", e.getMessage());
                    }
                } else {
                    pairError("3003", "Device pairing failed ");
                }
            }

            @Override
            public void onPairingDeleted(int errorCode) {
                LogHelper.info("onPairingDeleted :", errorCode, TAG);
                mCompletionListener = null;
                pairError("3031", "pair cancel");
            }

            @Override
            public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {
                // Forwards the vendor id, product id and the Wi-Fi and Thread endpoint ids to the
                // pair callback before logging them.
                mDevicePairCallback.onReadCommissioningInfo(vendorId, productId, wifiEndpointId, threadEndpointId);
                L.i(TAG, new StringBuilder("onReadCommissioningInfo vendorId\uff1a").append(vendorId).append(", productId is: ").append(productId).toString());
                L.i(TAG, new StringBuilder("onReadCommissioningInfo wifiEndpointId\uff1a").append(wifiEndpointId).append(" , threadEndpointId is: ")
                        .append(threadEndpointId).toString());
            }

            @Override
            public void onStatusUpdate(int status) {
                LogHelper.info("onStatusUpdate ", status, TAG);

            }
        };
        return mCompletionListener;
    }

    /**
     * Must be called before a connection is started. The callback is cleared after its first
     * onError or matterPairSuccess, so each attempt needs it set again.
     */
    public void setDevicePairCallback(MatterDevicePairCallback devicePairCallback) {
        this.mDevicePairCallback = devicePairCallback;
    }
}
