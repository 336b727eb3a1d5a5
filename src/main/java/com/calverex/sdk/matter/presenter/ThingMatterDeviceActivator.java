/*
 * Runs Matter device onboarding in two phases. startDiscover looks for the device over mDNS and
 * BLE under a CountdownUtil timeout. The first hit gets a cloud node id, NodeIdCallback opens a
 * PASE session, and handleEstablished and fetchProductInfo add vendor, product and access type
 * before callback.onDiscovered returns the DiscoveryResult. commissionDevice then starts Wi-Fi,
 * Thread or on-network commissioning in MatterDeviceCommission and stores a CompletionListener,
 * whose context the ACL callbacks later pass to commissionByAccessType. Singletons such as
 * CountdownUtil, RecordPairLog, ActivatorStatus and ChipDeviceControllerManager carry timeout, log
 * and status state between steps, and cancelActivator tears that state down.
 */
package com.calverex.sdk.matter.presenter;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipDeviceController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.discover.BluetoothHelper;
import com.calverex.sdk.matter.discover.DiscoverServiceImp;
import com.calverex.sdk.matter.discover.MatterBleScanner;
import com.calverex.sdk.matter.discover.NsdManagerHelper;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.sdk.matterlib.SetupCodeParser;
import com.calverex.sdk.matterlib.MatterLogger;
import com.calverex.sdk.matterlib.FabricInfoManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.sdk.matterlib.ActivatorStatus;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.ThingMatterActivatorManager;
import com.calverex.sdk.matterlib.ThingMatterDeviceActivatorImpl;
import com.calverex.sdk.matterlib.MatterNetworkScanner;
import com.calverex.sdk.matterlib.CloudFabricService;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.log.IThingLogPlugin;
import com.calverex.smart.sdk.api.IDiscoveryServiceListener;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.MatterProductInfoBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.bean.ThreadNetworkScanResult;
import com.calverex.smart.sdk.bean.UuidInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance holds only a cloud service and a main-looper handler. Countdown, status, pair log
 * and controller state are process-wide singletons shared by every call.
 */
@RequiresApi
public class ThingMatterDeviceActivator implements IMatterActivator {

    private static final String LOG_TAG = "thing_matter _ThingMatterDeviceActivatorImpl";

    /**
     * Cloud client used for the node id request in fetchMatterNodeId and the product lookup in
     * fetchProductInfo.
     */
    private final CloudFabricService matterDataPresenter;

    /**
     * Handler on the main looper; cancelActivator drops every pending callback and message on it.
     */
    private final SafeHandler mainHandler = new SafeHandler(Looper.getMainLooper());

    public ThingMatterDeviceActivator() {
        matterDataPresenter = new CloudFabricService();
    }

    /**
     * Checks the payload, arms the discovery countdown and clears controller sessions, then
     * launches NSD and BLE discovery on an executor thread and returns at once. A null payload is
     * reported as "3013", or thrown as IllegalArgumentException when there is no callback to
     * report to.
     */
    @Override
    public void startDiscover(SetupPayload payload, long timeoutMs, long spaceId, MatterDiscoveryCallback callback) {
        if (payload == null) {
            L.e(LOG_TAG, "startDiscover payload is null");
            if (callback == null) {
                throw new IllegalArgumentException("MatterCodeInfoPayload is empty.");
            }
            callback.onError("3013", "MatterCodeInfoPayload is empty");
            return;
        }
        // One-element arrays act as mutable flags shared by the NSD and BLE listeners. Each
        // listener sets its own flag and reads the other's, so only the second failure reaches the
        // caller.
        final boolean[] nsdDiscoveryFail = {false};
        final boolean[] bleDiscoveryFail = {false};
        int discriminator = payload.discriminator.value;
        boolean shortDiscriminator = payload.discriminator.shortDiscriminator;
        // The start time is stored in seconds for the pair log.
        RecordPairLog.INSTANCE.start = System.currentTimeMillis() / 1000;

        // The discovery callback is registered with the countdown before the countdown starts. The
        // listeners below check isTimeout and ignore results once it has expired.
        CountdownUtil.INSTANCE.setDiscoverListener(callback);
        CountdownUtil.INSTANCE.startCountdown(timeoutMs);

        ChipDeviceControllerManager.getInstance().clearSessions();
        // NSD and BLE discovery run side by side; which one starts first is configurable
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                boolean onNetworkFlag = payload.discoveryCapabilities.contains(DiscoveryCapability.ON_NETWORK);

                // A short discriminator forces an on-network mDNS search even when the payload
                // does not list the ON_NETWORK capability.
                if (shortDiscriminator) {
                    onNetworkFlag = true;
                    L.i(LOG_TAG, "short discriminator start discovery.");
                }
                // With NSD first, mDNS always runs with the on-network flag set, and BLE follows 3
                // s later only for a short discriminator. With BLE first, both always run, and NSD
                // starts 2 s after BLE with the computed flag. The sleeps block the executor
                // thread, not the caller.
                if (MatterLogger.isNsdFirst()) {
                    MatterLogger.log(LOG_TAG, "discover nsd first");
                    discoverByNsd(true, discriminator, shortDiscriminator, timeoutMs, payload, spaceId,
                            callback, nsdDiscoveryFail, bleDiscoveryFail);
                    SystemClock.sleep(3000);
                    if (shortDiscriminator) {
                        discoverByBle(discriminator, shortDiscriminator, timeoutMs, spaceId, payload, callback,
                                bleDiscoveryFail, nsdDiscoveryFail);
                    }
                } else {
                    MatterLogger.log(LOG_TAG, "discover ble first");
                    discoverByBle(discriminator, shortDiscriminator, timeoutMs, spaceId, payload, callback,
                            bleDiscoveryFail, nsdDiscoveryFail);
                    SystemClock.sleep(2000);
                    discoverByNsd(onNetworkFlag, discriminator, shortDiscriminator, timeoutMs, payload, spaceId,
                            callback, nsdDiscoveryFail, bleDiscoveryFail);
                }
            }
        });
    }

    /**
     * Starts mDNS discovery for the discriminator. The first matching record ends both searches
     * and moves on to the node id lookup. A failure reaches the caller only if BLE has already
     * failed.
     */
    private void discoverByNsd(boolean onNetworkFlag, int discriminator, boolean shortDiscriminator, long discoveredTimeout,
                               SetupPayload payload, long spaceId,
                               MatterDiscoveryCallback callback,
                               boolean[] nsdDiscoveryFail, boolean[] bleDiscoveryFail) {
        DiscoverServiceImp.getInstance().startDiscoveryServicesByNsd(discriminator, shortDiscriminator, onNetworkFlag, discoveredTimeout, new IMatterNsdDiscoverListener() {
            @Override
            public void matterDnsDiscover(MatterDiscoveryInfo mdnsResult) {
                // Records that arrive after the countdown has expired are dropped.
                if (CountdownUtil.INSTANCE.isTimeout()) {
                    return;
                }
                L.w(LOG_TAG, "Nsd discover success " + mdnsResult);
                RecordPairLog.INSTANCE.deviceKind = "ON_NETWORK";

                // A hit ends both the NSD and BLE searches and releases the Bluetooth helper
                // before pairing continues.
                NsdManagerHelper.INSTANCE.stop();
                MatterBleScanner.INSTANCE.stopScan();
                BluetoothHelper.INSTANCE.onDestroy();

                L.i(LOG_TAG, "commissioning mode " + mdnsResult.commissioningMode);

                DiscoveryResult result = new DiscoveryResult();
                result.discoveryType = DiscoveryResult.DiscoveryType.MDNS;
                result.mdnsResult = mdnsResult;
                // Vendor, product and discriminator from the mDNS record overwrite the payload.
                // When vendor and product are non-zero here, handleEstablished later skips reading
                // them from the device.
                payload.vendorId = mdnsResult.vendorId;
                payload.productId = mdnsResult.productId;
                payload.discriminator.value = mdnsResult.discriminator;
                // Enhanced commissioning is logged as "1" and basic commissioning as "0".
                RecordPairLog.INSTANCE.multipleFabric = mdnsResult.isEnhanceCommissioningMethod() ? "1" : "0";
                resolveNodeIdAndPase(result, spaceId, payload, discoveredTimeout, callback);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (CountdownUtil.INSTANCE.isTimeout()) {
                    return;
                }
                boolean bleFailed;
                // Both listeners lock the same nsdDiscoveryFail array, so setting one flag and
                // reading the other happen as one step. Example: BLE fails first, finds NSD not
                // yet failed and stays silent. NSD then fails, sees BLE failed, stops the
                // countdown and the BLE scan, and reports its own error code.
                synchronized (nsdDiscoveryFail) {
                    nsdDiscoveryFail[0] = true;
                    bleFailed = bleDiscoveryFail[0];
                }
                L.w(LOG_TAG, "Nsd discovery services failed " + errorMessage);
                if (bleFailed) {
                    CountdownUtil.INSTANCE.stopCountdown();
                    MatterBleScanner.INSTANCE.stopScan();
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Starts BLE discovery for the discriminator. A found device becomes a BLE DiscoveryResult,
     * and a failure reports "3004" only when NSD has already failed.
     */
    private void discoverByBle(int discriminator, boolean shortDiscriminator, long discoveredTimeout,
                               long spaceId, SetupPayload payload,
                               MatterDiscoveryCallback callback,
                               boolean[] bleDiscoveryFail, boolean[] nsdDiscoveryFail) {
        DiscoverServiceImp.getInstance().connectDeviceByBle(discriminator, shortDiscriminator, discoveredTimeout, new IDiscoveryServiceListener() {
            @Override
            public void onServiceFound(DiscoveryResult.BleDiscoveryResult bleResult) {
                // Scans are stopped before the timeout check, so a late BLE hit still ends both
                // searches even though the hit itself is then ignored.
                MatterBleScanner.INSTANCE.stopScan();
                NsdManagerHelper.INSTANCE.stop();

                if (CountdownUtil.INSTANCE.isTimeout()) {
                    return;
                }
                RecordPairLog.INSTANCE.deviceKind = "Scan_BLE";
                DiscoveryResult result = new DiscoveryResult();
                result.discoveryType = DiscoveryResult.DiscoveryType.BLE;
                // The discriminator that was searched for is stamped onto the BLE result.
                bleResult.discriminator = discriminator;
                result.bleResult = bleResult;

                resolveNodeIdAndPase(result, spaceId, payload, discoveredTimeout, callback);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (CountdownUtil.INSTANCE.isTimeout()) {
                    return;
                }
                MatterLogger.log("ble discover failed ", errorCode, LOG_TAG);
                boolean nsdFailed;
                // This uses the same lock as the NSD listener, so whichever path fails second
                // reports. Before reporting, the NSD search is stopped and the fixed code "3004"
                // is sent instead of the BLE error code.
                synchronized (nsdDiscoveryFail) {
                    bleDiscoveryFail[0] = true;
                    nsdFailed = nsdDiscoveryFail[0];
                }
                if (nsdFailed) {
                    CountdownUtil.INSTANCE.stopCountdown();
                    NsdManagerHelper.INSTANCE.stop();

                    callback.onError("3004", "BLE discover services fail");
                }
            }
        });
    }

    /**
     * Synchronized on the activator, so concurrent discovery hits issue their node id requests one
     * at a time. NodeIdCallback carries the result, payload and callback into the PASE step.
     */
    private synchronized void resolveNodeIdAndPase(DiscoveryResult result, long spaceId,
                                                   SetupPayload payload, long discoveredTimeout,
                                                   MatterDiscoveryCallback callback) {
        fetchMatterNodeId(result, spaceId, new NodeIdCallback(this, result, spaceId, discoveredTimeout, payload, callback));
    }

    /**
     * Requests a node id for the space from the cloud. Only an mDNS result with uuid info supplies
     * uuid, counter and encrypted data, and its reuse flag becomes the nodeRecovery entry. BLE
     * results, and uuid info whose encrypted data equals the fixed constant below, send nulls and
     * nodeRecovery false.
     */
    private void fetchMatterNodeId(DiscoveryResult result, long travailId, final IThingDataCallback<Long> callBack) {
        String uuid = null;
        String uuidInfoType = null;
        String encryptedData = null;
        boolean nodeIdRecovery = false;
        if (result.discoveryType == DiscoveryResult.DiscoveryType.MDNS) {
            UuidInfo uuidInfo = result.mdnsResult.uuidInfo;
            if (uuidInfo != null && !"66663134303631363134303631366666".equals(uuidInfo.encryptedData)) {
                uuid = uuidInfo.uuid;
                uuidInfoType = uuidInfo.counter;
                encryptedData = uuidInfo.encryptedData;
                nodeIdRecovery = uuidInfo.nodeIdReuseFlag;
            }
        }
        Map<String, Boolean> params = new HashMap<>();
        params.put("nodeRecovery", nodeIdRecovery);
        // The recovery flag is sent as a JSON object, e.g. {"nodeRecovery":true}.
        String uuidInfoMapStr = JSON.toJSONString(params);
        L.d(LOG_TAG, "nodeRecovery: " + uuidInfoMapStr);
        matterDataPresenter.getMatterDevNodeId(travailId, uuid, uuidInfoType, encryptedData, null, uuidInfoMapStr, callBack);
    }

    /**
     * Called after PASE succeeds. It records the EstablishResult on the BLE or mDNS branch of the
     * result, then makes sure vendor and product ids are known before fetching product info. If
     * either id is 0, both are read from the device's node. For example, vendor 4660 with product
     * 0 still triggers the read. A read failure stops the countdown and reports "3037".
     */
    void handleEstablished(EstablishResult establishResult, long nodeId, DiscoveryResult result, SetupPayload payload,
                           MatterDiscoveryCallback callback) {
        switch (result.discoveryType) {
            case BLE:
                result.bleResult.establishResult = establishResult;
                break;
            case MDNS:
                result.mdnsResult.establishResult = establishResult;
                break;
            default:
                break;
        }

        L.i(LOG_TAG, "[establishPASEConnection ] pair device success " + establishResult.toString());

        int vendorId = payload.vendorId;
        int productId = payload.productId;
        if (vendorId == 0 || productId == 0) {
            MatterNetworkScanner.readVidPid(nodeId, new IThingResultCallback<Pair<Integer, Integer>>() {
                @Override
                public void onSuccess(Pair<Integer, Integer> data) {
                    payload.vendorId = data.first;
                    payload.productId = data.second;
                    fetchProductInfo(result, payload.vendorId, payload.productId, callback);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    CountdownUtil.INSTANCE.stopCountdown();
                    callback.onError("3037", "Read device vid and pid failed.");
                    RecordPairLog.INSTANCE.recordPairFailLog(errorCode, errorMessage);
                }
            });
        } else {
            fetchProductInfo(result, vendorId, productId, callback);
        }
    }

    /**
     * Looks up the product in the cloud by vendor and product id, sent as decimal strings. Only an
     * mDNS result using enhanced commissioning sends flag 1 with a JSON object holding the uuid,
     * or {} when there is no uuid info. Every other case sends 0 and an empty string.
     */
    private void fetchProductInfo(DiscoveryResult result, int vendorId, int productId, MatterDiscoveryCallback callback) {
        int enhanceCommissioning = 0;
        String deviceUuid = "";
        switch (result.discoveryType) {
            case MDNS:
                MatterDiscoveryInfo mdnsResult = result.mdnsResult;
                if (mdnsResult != null && mdnsResult.isEnhanceCommissioningMethod()) {
                    enhanceCommissioning = 1;
                    Map<String, String> params = new HashMap<>();
                    UuidInfo uuidInfo = mdnsResult.uuidInfo;
                    if (uuidInfo != null) {
                        params.put("uuid", uuidInfo.uuid);
                    }
                    deviceUuid = JSON.toJSONString(params);
                }
                break;
            default:
                break;
        }

        matterDataPresenter.getMatterProductInfo(Integer.toString(vendorId), Integer.toString(productId), enhanceCommissioning, deviceUuid, new IThingResultCallback<MatterProductInfoBean>() {
            @Override
            public void onSuccess(MatterProductInfoBean bean) {
                try {
                    // On success the countdown is stopped first, then the product id and access
                    // type are copied onto the result that onDiscovered returns.
                    CountdownUtil.INSTANCE.stopCountdown();
                    result.thingProductId = bean.getProductId();
                    result.accessType = bean.getAccessType();
                    // Access type 0 records vendorBelong 1; any other access type records 2.
                    RecordPairLog.INSTANCE.vendorBelong = bean.getAccessType() == 0 ? 1L : 2L;
                    if (callback != null) {
                        // For a Wi-Fi device found over BLE, PaseConnectionKeeper is started with
                        // the node's commissioning pointer. It is stopped again in startPairing's
                        // Wi-Fi branch or in cancelActivator.
                        if (result.discoveryType == DiscoveryResult.DiscoveryType.BLE
                                && result.bleResult.establishResult.typeEnum == MatterDeviceTypeEnum.WIFI
                        ) {
                            long nodeId = result.nodeId;
                            long commissioningPointer = ChipDeviceControllerManager.getInstance().getDeviceCommissioningPointer(nodeId);
                            PaseConnectionKeeper.INSTANCE.startKeeper(commissioningPointer);
                        }
                        callback.onDiscovered(result);
                    }
                } catch (Throwable t) {
                    L.w(LOG_TAG, "getMatterProductInfo " + t);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                CountdownUtil.INSTANCE.stopCountdown();
                callback.onError(errorCode, errorMessage);
            }
        });
    }


    /**
     * Validates the parameters from the discovery phase and builds the ThingMatterDeviceBean
     * before startPairing. A missing parameters object, discovery result, setup payload or
     * EstablishResult, or a node id of 0, is reported as "3029" when a callback exists. In each of
     * these cases the method returns before touching any shared state.
     */
    @Override
    public void commissionDevice(CommissioningParameters data, final MatterActivatorCallback callback) {
        if (data == null) {
            L.e(LOG_TAG, "CommissioningParameters is empty!");
            if (callback != null) {
                callback.onError("3029", "CommissioningParameters is empty");
            }
            return;
        }

        DiscoveryResult result = data.getDiscoveryResult();
        if (result == null) {
            L.w(LOG_TAG, "The discoveryResult is empty");
            if (callback != null) {
                callback.onError("3029", "discoveryResult is empty");
            }
            return;
        }

        SetupPayload payload = data.getSetupPayload();
        if (payload == null) {
            L.w(LOG_TAG, "The SetupPayload is empty");
            if (callback != null) {
                callback.onError("3029", "SetupPayload is empty");
            }
            return;
        }

        EstablishResult establishResult = null;
        UuidInfo uuidInfo = null;
        // Any discovery type other than BLE is read from the mDNS branch.
        if (result.discoveryType == DiscoveryResult.DiscoveryType.BLE) {
            DiscoveryResult.BleDiscoveryResult bleResult = result.bleResult;
            establishResult = bleResult.establishResult;
            uuidInfo = bleResult.uuidInfo;
        } else {
            MatterDiscoveryInfo mdnsResult = result.mdnsResult;
            establishResult = mdnsResult.establishResult;
            uuidInfo = mdnsResult.uuidInfo;
        }

        String uuid = uuidInfo != null ? uuidInfo.uuid : null;
        if (establishResult == null) {
            L.w(LOG_TAG, "The EstablishResult is empty");
            if (callback != null) {
                callback.onError("3029", "The EstablishResult is empty");
            }
            return;
        }
        long nodeId = establishResult.nodeId;
        L.i(LOG_TAG, "[commissionDevice] matter device node id is: " + nodeId);
        if (nodeId == 0) {
            L.e(LOG_TAG, "invalid nodeId");
            if (callback != null) {
                callback.onError("3029", "invalid nodeId");
            }
            return;
        }

        ThingMatterDeviceBean bean = new ThingMatterDeviceBean();
        bean.setMatterDevUuid(uuid);
        bean.setNodeId(nodeId);
        bean.setThingProductId(result.thingProductId);
        bean.setAccessType(result.accessType);
        // The fabric id is copied only when the controller manager has fabric info.
        FabricInfo fabricInfo = ChipDeviceControllerManager.getInstance().getFabricInfo();
        if (fabricInfo != null) {
            bean.setFabricId(fabricInfo.fabricId);
        }
        ChipDeviceControllerManager.getInstance().setCommissioningPointer(nodeId);

        // Ids are kept as decimal strings for the pair log and later activation calls, e.g. vendor
        // 4660 becomes "4660".
        String vendorId = Integer.toString(payload.vendorId);
        String productId = Integer.toString(payload.productId);
        RecordPairLog.INSTANCE.vendorId = vendorId;
        RecordPairLog.INSTANCE.productId = productId;
        RecordPairLog.INSTANCE.token = data.getToken();

        startPairing(data, callback, result, payload, establishResult, nodeId, uuid, bean, vendorId, productId);
    }

    /**
     * Sets status PREPARING, restarts the countdown with the commissioning timeout and starts the
     * transport-specific commissioning. It then stores a CompletionListener holding this call's
     * context and the listener that finishes or fails the activation. mDNS devices pair by IP and
     * port, BLE Wi-Fi devices receive SSID and password, and BLE Thread devices receive an
     * operational dataset. An error found before commissioning starts returns without storing a
     * listener.
     */
    private void startPairing(CommissioningParameters data, MatterActivatorCallback callback,
                              DiscoveryResult result, SetupPayload payload,
                              EstablishResult establishResult, long nodeId, String uuid,
                              ThingMatterDeviceBean bean, String vendorId, String productId) {
        ActivatorStatus.currentStatus = ActivatorStatus.PREPARING;
        L.i(LOG_TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.PREPARING);
        MatterDeviceCommission commission = MatterDeviceCommission.INSTANCE;
        bean.setDeviceTypeEnum(establishResult.typeEnum);
        // The countdown's listener is switched to the activator callback before the countdown is
        // restarted with the commissioning timeout.
        CountdownUtil.INSTANCE.setActivatorListener(callback);
        CountdownUtil.INSTANCE.startCountdown(data.getTimeOut());
        String gwId = null;
        if (result.discoveryType == DiscoveryResult.DiscoveryType.MDNS) {
            MatterDiscoveryInfo mdnsResult = result.mdnsResult;
            if (mdnsResult == null) {
                L.w(LOG_TAG, "The MatterDiscoveryInfo is empty");
                if (callback != null) {
                    CountdownUtil.INSTANCE.stopCountdown();
                    callback.onError("3029", "The MatterDiscoveryInfo is empty");
                }
                return;
            }

            // For a Thread device found over mDNS, a gateway is looked for only in the cached
            // device list. The first Matter device with a non-empty id whose cached gateway bean
            // has bit 0 of proAbility set is examined. Its id becomes gwId only if it is on this
            // controller's fabric and locally online; otherwise gwId stays null.
            if (establishResult.typeEnum == MatterDeviceTypeEnum.THREAD) {
                List<DeviceRespBean> deviceRespBeanList = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
                if (deviceRespBeanList != null && deviceRespBeanList.size() > 0) {
                    for (DeviceRespBean deviceRespBean : deviceRespBeanList) {
                        if (deviceRespBean.isMatter()) {
                            String devId = deviceRespBean.getDevId();
                            if (TextUtils.isEmpty(devId)) {
                                continue;
                            }

                            HgwBean cacheHgwBeanByDevId = ModuleBusiness.INSTANCE.getCacheHgwBeanByDevId(devId);
                            if (cacheHgwBeanByDevId != null && (cacheHgwBeanByDevId.proAbility & 0x01) > 0) {
                                boolean isLocalOnline = ModuleBusiness.INSTANCE.isLocalOnline(devId);
                                L.i(LOG_TAG, "[-share ] gateway is local online: " + isLocalOnline);

                                ThingMatterDeviceBean bean1 = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
                                if (bean1 != null && bean1.getFabricId() == ChipDeviceControllerManager.getInstance().getFabricId() && isLocalOnline) {
                                    gwId = devId;
                                }
                                // only the first gateway with this ability is considered
                                break;
                            }
                        }
                    }
                }
            }

            // Pairing over IP uses the payload's discriminator, which discoverByNsd may have
            // replaced with the value from the mDNS record.
            commission.pairDeviceAddress(nodeId, mdnsResult.ipAddress, mdnsResult.port, payload.discriminator.value, payload.setupPinCode);
        } else {
            switch (establishResult.typeEnum) {
                case WIFI:
                    // The PASE keeper started in fetchProductInfo is stopped before Wi-Fi
                    // commissioning begins.
                    PaseConnectionKeeper.INSTANCE.stopKeeper();
                    commission.startCommissionDevice(data.getSsid(), data.getPassword(), nodeId);
                    break;
                case THREAD:
                    DatasetManagerInstance instance = DatasetManagerInstance.INSTANCE;
                    instance.saveDataset();
                    ThreadNetworkScanResult threadNetworkScanResult = establishResult.threadNetworkScanResult;
                    String dataSet;
                    // Without a scan result, the dataset comes from the stored dataset info for
                    // the caller's gateway id, parsed as JSON and read from its "dataset" field.
                    // Missing info or an empty field stops the countdown and reports "3054". With
                    // a scan result, its own gateway id and dataset are used.
                    if (threadNetworkScanResult == null) {
                        L.w(LOG_TAG, "The dataSet does not exist");
                        gwId = data.getGwId();
                        String datasetInfo = instance.getDatasetInfo(gwId);
                        if (TextUtils.isEmpty(datasetInfo)) {
                            CountdownUtil.INSTANCE.stopCountdown();
                            if (callback != null) {
                                callback.onError("3054", "The dataSet does not exist");
                            }
                            return;
                        }
                        JSONObject object = JSON.parseObject(datasetInfo);
                        dataSet = object.getString("dataset");
                        if (TextUtils.isEmpty(dataSet)) {
                            CountdownUtil.INSTANCE.stopCountdown();
                            if (callback != null) {
                                callback.onError("3054", "The dataSet does not exist");
                            }
                            return;
                        }
                    } else {
                        gwId = threadNetworkScanResult.gwId;
                        dataSet = threadNetworkScanResult.dataSet;
                    }
                    MatterLogger.log("gateway device id :", gwId, LOG_TAG);
                    commission.startThreadSubDevCommissionDevice(dataSet, nodeId);
                    break;
                default:
                    break;
            }
        }

        final String finalGwId = gwId;
        // The listener ignores results after the countdown has expired. On success it stops the
        // countdown, notifies the caller, logs and registers the device through finishPairing. On
        // error it notifies the caller, logs, and runs cancelActivator through stopActivator
        // before stopping the countdown.
        IMatterActivatorListener listener = new IMatterActivatorListener() {
            @Override
            public void onActivatorSuccess(DeviceBean deviceBean) {
                if (CountdownUtil.INSTANCE.isTimeout()) {
                    return;
                }

                CountdownUtil.INSTANCE.stopCountdown();

                MatterActivatorCallback matterActivatorCallback = callback;
                if (matterActivatorCallback != null) {
                    matterActivatorCallback.onActivatorSuccess(deviceBean);
                }

                // The cloud device id is stored on the Matter bean before finishPairing registers
                // the two together.
                bean.setDevId(deviceBean.getDevId());
                RecordPairLog.INSTANCE.deviceKind = bean.getDeviceTypeEnum().name();
                RecordPairLog.INSTANCE.recordPairSuccessLog();

                finishPairing(deviceBean, bean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (CountdownUtil.INSTANCE.isTimeout()) {
                    return;
                }

                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }

                RecordPairLog.INSTANCE.deviceKind = bean.getDeviceTypeEnum().name();
                RecordPairLog.INSTANCE.recordPairFailLog(errorCode, errorMessage);
                stopActivator();
                CountdownUtil.INSTANCE.stopCountdown();
            }
        };
        // The CompletionListener carries every value that commissionByAccessType needs, so the ACL
        // callbacks can resume activation from it alone.
        commission.setCompletionListener(new CompletionListener(this, bean, result, finalGwId, data,
                listener, payload, productId, vendorId, callback, commission, uuid));
    }

    /**
     * Passes the node id and the success flag on to MatterDeviceCommission.
     */
    @Override
    public void continueCommissioningDevice(long travailId, long nodeId, boolean success) {
        MatterDeviceCommission.INSTANCE.continueCommissioning(nodeId, success);
    }

    /**
     * Parses the string with SetupCodeParser. The raw string is recorded in the pair log even when
     * parsing returns null, and that null is returned to the caller.
     */
    @Override
    public SetupPayload parseSetupCode(String payloadString) {
        SetupPayload setupPayload = SetupCodeParser.parseSetupCode(payloadString);
        if (setupPayload != null) {
            L.i(LOG_TAG, "parseSetupCode ---: " + setupPayload);
        }
        RecordPairLog.INSTANCE.payloadString = payloadString;
        return setupPayload;
    }

    /**
     * Private route to cancelActivator, used by the commissioning error listener; both methods
     * lock the activator.
     */
    private synchronized void stopActivator() {
        cancelActivator();
    }

    /**
     * Stops the PASE keeper, clears pending main-thread work and stops the countdown on every
     * call. The remaining steps run only when a status is set and is not already CANCELLED, so a
     * repeated call after a cancel does nothing more. Any throwable is logged, not rethrown.
     */
    @Override
    public synchronized void cancelActivator() {
        try {
            PaseConnectionKeeper.INSTANCE.stopKeeper();
            mainHandler.removeCallbacksAndMessages(null);

            CountdownUtil.INSTANCE.stopCountdown();
            L.i(LOG_TAG, "[CANCEL_ ] current status is: " + ActivatorStatus.currentStatus);

            if (TextUtils.isEmpty(ActivatorStatus.currentStatus) ||
                    TextUtils.equals(ActivatorStatus.currentStatus, ActivatorStatus.CANCELLED)
            ) {
                return;
            }

            DiscoverServiceImp.getInstance().cancelDiscover();
            ChipDeviceControllerManager manager = ChipDeviceControllerManager.getInstance();
            // If no main controller can be obtained, the status is still marked CANCELLED, but BLE
            // and Thread cleanup are skipped.
            ChipDeviceController controller = manager.getOrCreateMainController();
            if (controller != null) {
                controller.close();
            } else {
                L.e(LOG_TAG, "ChipDeviceController is empty");
                ActivatorStatus.currentStatus = ActivatorStatus.CANCELLED;
                return;
            }
            int bleConnectionId = DiscoverServiceImp.getInstance().getConnectionId();
            L.i(LOG_TAG, "cancelActivator ble connection id is : " + bleConnectionId);
            if (bleConnectionId != 0) {
                manager.getChipPlatform(ThingSmartSdk.getApplication()).getBLEManager().onCloseConnection(bleConnectionId);
            }
            // Activators are stopped only when cancelling during the THREAD_ACTIVATING phase set
            // by commissionByAccessType.
            if (TextUtils.equals(ActivatorStatus.currentStatus, ActivatorStatus.THREAD_ACTIVATING)) {
                ThingMatterActivatorManager.getInstance().stopActivators();
            }

            ActivatorStatus.currentStatus = ActivatorStatus.CANCELLED;
        } catch (Throwable t) {
            L.e(LOG_TAG, "cancelActivator throwable: " + t);
        }
    }

    /**
     * Registers the cloud device together with its Matter bean. It writes an access control list
     * for devices flagged tripartite and saves the dataset under the device id for on-network
     * devices. Finally it sets the fabric name for the node.
     */
    private void finishPairing(DeviceBean deviceBean, ThingMatterDeviceBean matterDeviceBean) {
        FabricInfoManager.getInstance()
                .registerDevice(deviceBean, matterDeviceBean);

        if (deviceBean.isTripartiteMatter()) {
            FabricInfoManager.getInstance().writeAccessControlList(deviceBean.devId, null);
        }

        if (matterDeviceBean.getDeviceTypeEnum() == MatterDeviceTypeEnum.ON_NETWORK) {
            DatasetManagerInstance.INSTANCE.saveDataset(deviceBean.getDevId());
        }
        MatterDeviceCommission.INSTANCE.setFabricName(matterDeviceBean.getNodeId());
    }

    /**
     * Marks status DEVICE_ADD and asks ThingMatterActivatorManager to activate the device using
     * the space id, the decimal vendor and product strings, the payload discriminator, the node id
     * and the cloud product id. The listener receives the outcome.
     */
    void beginDeviceAdd(ThingMatterDeviceBean matterDeviceBean, long nodeId,
                        CommissioningParameters data, IMatterActivatorListener listener,
                        SetupPayload payload, String vendorId, String productId) {
        ActivatorStatus.currentStatus = ActivatorStatus.DEVICE_ADD;
        L.i(LOG_TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.DEVICE_ADD);

        long travailId = data.getSpaceId();
        int discriminator = payload.discriminator.value;
        ThingMatterActivatorManager.getInstance().activateThirdMatterDevice(travailId,
                vendorId,
                productId,
                discriminator,
                nodeId,
                matterDeviceBean.getThingProductId(),
                listener);
    }

    /**
     * Chooses how activation ends after commissioning. Access type 1 goes straight to
     * beginDeviceAdd. Otherwise the status becomes THREAD_ACTIVATING, and a Thread device with no
     * gateway falls back to beginDeviceAdd. A Thread device whose gateway is in the Matter device
     * cache is activated as a sub-device at once; otherwise the gateway's fabric nodes are fetched
     * first. A non-Thread device has the activation token written to it instead.
     */
    void commissionByAccessType(ThingMatterDeviceBean matterDeviceBean,
                                String gwId, MatterDeviceCommission commission, long nodeId, String uuid,
                                CommissioningParameters data, IMatterActivatorListener listener,
                                SetupPayload payload, String vendorId, String productId) {
        if (matterDeviceBean.getAccessType() == 1) {
            beginDeviceAdd(matterDeviceBean, nodeId, data, listener, payload, vendorId, productId);
        } else {
            ActivatorStatus.currentStatus = ActivatorStatus.THREAD_ACTIVATING;
            L.i(LOG_TAG, "[PAIR_MATTER_ ] current status is: " + ActivatorStatus.THREAD_ACTIVATING);

            if (matterDeviceBean.getDeviceTypeEnum() == MatterDeviceTypeEnum.THREAD) {
                if (TextUtils.isEmpty(gwId)) {
                    beginDeviceAdd(matterDeviceBean, nodeId, data, listener, payload, vendorId, productId);
                    return;
                }
                L.i(LOG_TAG, "start thread matter device active. gwId is: " + gwId);

                ThingMatterDeviceBean parentBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(gwId);
                if (parentBean != null) {
                    L.i(LOG_TAG, "get device parent id success node id is: " + parentBean.getNodeId());
                    ChipDeviceControllerManager.getInstance().clearSessions();
                    ThingMatterActivatorManager.getInstance().activateThreadSubDevice(gwId, nodeId, uuid, data.getTimeOut(), listener);
                    return;
                }

                Set<String> gwIds = new HashSet<>();
                gwIds.add(gwId);
                FabricInfoManager.getInstance()
                        .fetchFabricNodes(gwIds, new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
                            @Override
                            public void onSuccess(ArrayList<DeviceNodeBean> result) {
                                // Only whether the node list is empty is checked; an empty list
                                // fails with "3018".
                                if (result.size() == 0) {
                                    L.i(LOG_TAG, "get gateway device node id fail ");
                                    listener.onError("3018", "fetch gateway nodeId failed");
                                    return;
                                }

                                ThingMatterActivatorManager.getInstance()
                                        .activateThreadSubDevice(gwId, nodeId, uuid, data.getTimeOut(), listener);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                MatterLogger.log("get device parent id fail ", errorMessage, LOG_TAG);
                                listener.onError(errorCode, errorMessage);
                            }
                        });
            } else {
                L.i(LOG_TAG, "start write token to device");
                String token = data.getToken();
                // ThingMatterDeviceActivatorImpl receives the token and listener and serves as the
                // callback for the write.
                MatterNetworkScanner.writeActiveToken(token, nodeId, new ThingMatterDeviceActivatorImpl(token, listener));
            }
        }
    }

    /**
     * Sends a "wifi_config_matter" event with an optional token, an optional product id and a
     * begin time in seconds. Nothing is sent when the log plugin service is absent.
     */
    private void reportWifiConfigEvent(@Nullable String token, @Nullable ThingMatterDeviceBean bean) {
        IThingLogPlugin logService = PluginManager.service(IThingLogPlugin.class);
        if (logService == null) {
            return;
        }
        Map eventMap = new HashMap<>();
        eventMap.put("type", "wifi_config_matter");
        if (!TextUtils.isEmpty(token)) {
            eventMap.put("token", token);
        }
        if (bean != null) {
            eventMap.put("pid", bean.getThingProductId());
        }
        eventMap.put("beginTime", String.valueOf(System.currentTimeMillis() / 1000));
        logService.event("bc78b0af622a504d8d1d7dc12bf84f0c", eventMap);
    }

}
