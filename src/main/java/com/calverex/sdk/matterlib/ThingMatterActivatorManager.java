/*
 * Singleton that drives Matter pairing through three routes. One route activates a third-party
 * device in the cloud and then queries it. Another pairs a Thread sub-device behind a gateway: it
 * sends a thread_network_params_req over the LAN and runs a gateway sub-device activator, matching
 * found devices by uuid. The third polls a token with TokenDevActivator. The activator and
 * checkTask fields hold the latest started tasks so stopActivators can stop them. The shared
 * static ActivatorStatus.status is set to ACTIVATING before a search and to SUCCESS on a match,
 * and the activator wrapper reads it to stop itself.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.api.IThingDeviceActivator;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.interior.hardware.IThingHardwareResultCallback;
import com.calverex.smart.interior.hardware.builder.ThingQueryInfoBuilder;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevActivatorListener;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ThirdMatterActiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Thing matter activator manager.
 */
public final class ThingMatterActivatorManager {
    /**
     * Private so the only instance is the one built by SingletonHolder2.
     */
    private ThingMatterActivatorManager() {
    }

    private static final String TAG = "thing_matter ThingMatterActivatorManager";

    /**
     * Latest activator started by startGwSubDevActivator; each call overwrites it, so
     * stopActivators and the query callback reach only the most recent one.
     */
    private IThingActivator activator;
    /**
     * Latest token polling task from checkDeviceActiveStatus; replaced on every call to it.
     */
    private TokenDevActivator checkTask;

    /**
     * 60 * 1000 = 60000 ms, passed as the polling timeout to every TokenDevActivator created here.
     */
    private final long timeoutMs = 60 * 1000;

    /**
     * Get ThingMatterActivatorManager instance.
     *
     * @return the instance
     */
    public static ThingMatterActivatorManager getInstance() {
        // Delegates to the holder so INSTANCE is built when SingletonHolder2 is first loaded; JVM
        // class initialisation runs that exactly once.
        return SingletonHolder2.getInstance();
    }

    /**
     * The type Singleton holder 2.
     */
    public static final class SingletonHolder2 {

        private static final ThingMatterActivatorManager INSTANCE = new ThingMatterActivatorManager();

        private SingletonHolder2() {
        }

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static ThingMatterActivatorManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Stop activators.
     */
    public void stopActivators() {
        // Each task is stopped and then destroyed; the fields keep their references afterwards, so
        // a second call repeats stop and onDestroy on the same objects.
        if (activator != null) {
            activator.stop();
            activator.onDestroy();
        }

        if (checkTask != null) {
            checkTask.stop();
            checkTask.onDestroy();
        }
    }

    /**
     * activate third matter devices
     *
     * @param homeId       The home id
     * @param productKey   The product key
     * @param deviceName   the device name
     * @param act_trigger_id the act trigger id
     * @param schema_id    the schema id
     * @param token        the token
     * @param listener     the listener
     */
    public void activateThirdMatterDevice(long homeId,
                                          String productKey,
                                          String deviceName,
                                          int act_trigger_id,
                                          long schema_id,
                                          String token,
                                          IMatterActivatorListener listener) {
        // Cloud activation comes first; only its returned devId is used to query the device, and
        // each failure is mapped to a fixed code.
        L.i(TAG, "third matter device active start");
        new CloudFabricService().thirdDeviceActive(homeId, token, deviceName,
                productKey, act_trigger_id, schema_id, null, new IThingDataCallback<ThirdMatterActiveBean>() {
                    @Override
                    public void onSuccess(ThirdMatterActiveBean result) {
                        // The devId from the cloud result is the key for the query below.
                        String devId = result.devId;
                        L.i(TAG,"third matter device active success " + devId);
                        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
                        // Status stays ACTIVATING between cloud activation and the device query,
                        // and becomes SUCCESS only once the query returns a DeviceBean.
                        ActivatorStatus.status = ActivatorStatus.ACTIVATING;
                        L.i(TAG,"[PAIR_MATTER_ ] current activator status is: " + ActivatorStatus.status);
                        service.getThingSmartDeviceInstance().queryDev(homeId, devId, new IThingDataCallback<DeviceBean>() {
                            @Override
                            public void onSuccess(DeviceBean result) {
                                L.i(TAG,"[PAIR_MATTER_ ] third matter device query device success: " + devId);
                                ActivatorStatus.status = ActivatorStatus.SUCCESS;
                                if (listener != null) {
                                    listener.onActivatorSuccess(result);
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                L.i(TAG,"third matter device query device onError: " + devId);
                                // The upstream errorCode and errorMessage are replaced by 3016;
                                // unlike the success path, listener is not null-checked here.
                                listener.onError("3016", "Device query failed");
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        L.e(TAG,"third matter device active fail");
                        // Cloud activation failures are always reported as 3017, dropping the
                        // upstream code and message.
                        listener.onError("3017", "Device active failed");
                    }
                });

    }

    /**
     * activate the sub-device of thread type
     *
     * @param devId      the gateway id
     * @param nodeId     the node id
     * @param deviceUuid the expected sub-device uuid, empty to take it from the gateway response
     * @param timeout    the activator timeout
     * @param listener   the listener
     */
    public void activateThreadSubDevice(String devId, long nodeId, String deviceUuid, long timeout, IMatterActivatorListener listener) {
        // The fabric id, this controller's node id and the compressed fabric id all come from the
        // ChipDeviceControllerManager singleton.
        long fabricId = ChipDeviceControllerManager.getInstance().getFabricId();
        long nodeId1 = ChipDeviceControllerManager.getInstance().getNodeId();
        long compressedFabricId = ChipDeviceControllerManager.getInstance().getCompressedFabricId(fabricId);
        // Long.toString with radix 16 keeps a sign, so 255 becomes "ff" but -1 becomes "-1".
        // Long.toHexString below prints unsigned two's complement, so -1 becomes
        // "ffffffffffffffff".
        String adminNode = Long.toString(nodeId1, 16);
        L.i(TAG, "compressedFabricId is :" + compressedFabricId);
        String fabricId_s = Long.toHexString(compressedFabricId);
        // The target node id is zero-padded to 16 hex digits, for example 26 becomes
        // "000000000000001a".
        String nodeId_s = String.format("%016x", nodeId);
        // The request body is
        // {"reqType":"thread_network_params_req","data":{"nodeId":…,"fabricId":…,"adminNode":…}};
        // the same object is sent on both paths below.
        JSONObject params = new JSONObject();
        params.put("reqType", "thread_network_params_req");
        JSONObject data = new JSONObject();
        data.put("nodeId", nodeId_s);
        data.put("fabricId", fabricId_s);
        data.put("adminNode", adminNode);
        params.put("data", data);
        L.i(TAG, "[Thread sub device ] thread_network_params_req data: " + data.toJSONString());
        ModuleBusiness businessInstance = ModuleBusiness.INSTANCE;
        // Reported as 3005 before any gateway lookup, and no activator is started.
        if (businessInstance.getThingDeviceInstance() == null) {
            listener.onError("3005", "IThingDeviceListManager is empty");
            return;
        }
        // A missing gateway bean falls through to the final else and is reported as 3019.
        DeviceRespBean devBean = businessInstance.getDeviceRespBean(devId);
        if (devBean != null) {

            // With no expected uuid, the uuid is read from the gateway's reply. Otherwise the
            // request is pushed with normalControl, and the caller's uuid is used for matching.
            if (TextUtils.isEmpty(deviceUuid)) {
                // Collects sub-devices reported by the first activator before the gateway reply
                // arrives, so the reply handler can match against them.
                List<DeviceBean> threadDevices = new ArrayList<>();
                HgwBean hgwBean = businessInstance.getCacheHgwBeanByDevId(devId);
                // The cached gateway bean supplies the protocol version for the query, so without
                // it the request cannot be built.
                if (hgwBean == null) {
                    listener.onError("3019", "Gateway does not exist or LAN is not online");
                    return;
                }
                // The activator starts before the query is sent, so sub-devices that join while
                // the request is in flight are still caught in threadDevices.
                ActivatorStatus.status = ActivatorStatus.ACTIVATING;
                startGwSubDevActivator(devId, timeout, new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        L.e(TAG, "[Thread sub device ] found device fail： " + errorMsg);
                        // Only errors are forwarded here; found devices are just collected and
                        // nobody is notified until the uuid arrives.
                        listener.onError(errorCode, errorMsg);
                    }
                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        L.i(TAG, "[PAIR_MATTER_ ] Thread subDevice found success " + devResp.getDevId());
                        threadDevices.add(devResp);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        L.i(TAG, "[Thread sub device ] found device onStep： " + step);
                    }
                });
                // The gateway version is sent as the query's lpv along with the gateway's local
                // key.
                String version = hgwBean.getVersion();
                IThingHardwarePlugin hardwarePlugin = PluginManager.service(IThingHardwarePlugin.class);
                // Sends params to the gateway as an FRM_LAN_EXT_STREAM frame and expects a JSON
                // reply that carries a "uuid" field.
                hardwarePlugin.getHardwareBusinessInstance().getFrameTypeQueryManager().newHardwareQueryInstance(
                        new ThingQueryInfoBuilder()
                                .setMatter(true)
                                .setDeviceId(devId)
                                .setData(params)
                                .setLocalKey(devBean.getLocalKey())
                                .setLpv(version)
                                .setFrameType(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType())
                                .setResultCallback(
                                        new IThingHardwareResultCallback() {
                                            @Override
                                            public void onSuccess(boolean isExpire, byte[] result) {

                                                L.i(TAG, "getDeviceLocalFirmwareInfo success ");
                                                // A null or empty reply returns without notifying
                                                // the listener, and the first activator keeps
                                                // running until its own timeout.
                                                if (null == result || result.length == 0) return;
                                                String data = new String(result);
                                                L.i(TAG, "registerDevResponseListener data :" + data);
                                                JSONObject jsonObject = JSON.parseObject(data);
                                                String  uuid= jsonObject.getString("uuid");
                                                // Stops the activator started above, since at this
                                                // point it is the latest one held in the field,
                                                // before either matching collected devices or
                                                // starting a fresh search.
                                                if (activator != null) {
                                                    activator.stop();
                                                    activator.onDestroy();
                                                }

                                                // If nothing was collected yet, a second activator
                                                // is started and matches later devices against the
                                                // reply's uuid.
                                                if (threadDevices.isEmpty()) {
                                                    L.i(TAG, "The uuid has arrived and has not listened to the addition of sub-device");
                                                    ActivatorStatus.status = ActivatorStatus.ACTIVATING;
                                                    startGwSubDevActivator(devId, timeout, new IThingSmartActivatorListener() {

                                                        @Override
                                                        public void onError(String errorCode, String errorMsg) {
                                                            L.e(TAG, "[Thread sub device ] found device fail： " + errorMsg);
                                                            listener.onError(errorCode, errorMsg);
                                                        }

                                                        @Override
                                                        public void onActiveSuccess(DeviceBean devResp) {
                                                            L.i(TAG, "[PAIR_MATTER_ ] Thread subDevice found success " + devResp.getDevId() +
                                                                    " device uuid：" + devResp.getUuid()) ;
                                                            // Devices with a different uuid are ignored here,
                                                            // and the wrapper keeps the activator running
                                                            // until a matching device sets SUCCESS.
                                                            if (TextUtils.equals(uuid, devResp.getUuid())) {
                                                                ActivatorStatus.status = ActivatorStatus.SUCCESS;
                                                                if (listener != null) {
                                                                    listener.onActivatorSuccess(devResp);
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onStep(String step, Object data) {
                                                            L.i(TAG, "[Thread sub device ] found device onStep： " + step);
                                                        }
                                                    });
                                                } else {
                                                    L.i(TAG, " listened to the addition of sub-device");
                                                    // Every collected device whose uuid matches triggers
                                                    // its own success callback, so two matching entries
                                                    // notify the listener twice; with no match, nothing
                                                    // is called from here.
                                                    for (DeviceBean threadDevice : threadDevices) {
                                                        L.i(TAG, "[PAIR_MATTER_ ] Thread activator success " + threadDevice.getDevId() +
                                                                " dev uuid: " + threadDevice.getUuid() + " uuid: " + uuid);
                                                        // TextUtils.equals treats two nulls as equal, so a
                                                        // reply without "uuid" matches a device whose uuid
                                                        // is also null.
                                                        if (TextUtils.equals(uuid, threadDevice.getUuid())) {
                                                            ActivatorStatus.status = ActivatorStatus.SUCCESS;
                                                            if (listener != null) {
                                                                listener.onActivatorSuccess(threadDevice);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(String errorCode, String errorMsg) {
                                                L.i(TAG, "[Thread sub device ] thread_network_params_req error " + errorMsg);
                                                // Query errors always surface as 3005 with the
                                                // upstream message.
                                                listener.onError("3005", errorMsg);
                                            }
                                        }
                                )).query();
            } else {
                // The known-uuid path first delivers params through normalControl, and starts the
                // activator only once that push succeeds.
                DatasetManagerInstance.INSTANCE.normalControl(devBean, params, FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), new IResultCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        L.i(TAG, "[Thread sub device ] thread_network_params_req error " + s1);
                        // A failed push maps to 3005, and no activator is started.
                        listener.onError("3005", s1);
                    }

                    @Override
                    public void onSuccess() {
                        L.i(TAG, "[Thread sub device ] thread_network_params_req success start loop");
                        // Reset to ACTIVATING before the search so that a SUCCESS left over from
                        // an earlier pairing does not make the wrapper stop on the first device.
                        ActivatorStatus.status = ActivatorStatus.ACTIVATING;
                        L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorStatus.status);
                        startGwSubDevActivator(devId, timeout, new IThingSmartActivatorListener() {

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                L.e(TAG, "[Thread sub device ] activator fail： " + errorMsg);
                                listener.onError(errorCode, errorMsg);
                            }

                            @Override
                            public void onActiveSuccess(DeviceBean devResp) {
                                // Status becomes SUCCESS only for a device whose uuid matches, and
                                // only then is the listener told.
                                L.i(TAG, "[PAIR_MATTER_ ] activatorThreadDevice success " + devResp.getDevId() + " uuid：" +
                                        deviceUuid + " device uuid：" + devResp.getUuid());
                                // Matching uses the uuid supplied by the caller, not one taken
                                // from the gateway.
                                if (TextUtils.equals(deviceUuid, devResp.getUuid())) {
                                    ActivatorStatus.status = ActivatorStatus.SUCCESS;
                                    if (listener != null) {
                                        listener.onActivatorSuccess(devResp);
                                    }
                                }
                            }

                            @Override
                            public void onStep(String step, Object data) {
                                L.i(TAG, "[Thread sub device ] activator onStep： " + step);
                            }
                        });
                    }
                });
            }
        } else {
            listener.onError("3019", "Gateway does not exist or LAN is not online");
        }
    }

    /**
     * Device checks whether the token is valid in the background
     *
     * @param token    the token
     * @param listener the listener
     */
    public void checkDeviceActiveStatus(String token, IMatterActivatorListener listener) {
        L.i(TAG, "start checkDeviceActiveStatus token is : " + token);
        // A one-element array lets the listener, which must capture an effectively final variable,
        // reach the task that is only created after it.
        TokenDevActivator[] task = new TokenDevActivator[1];
        IThingDevActivatorListener devActivatorListener = new IThingDevActivatorListener() {
            @Override
            public void onActiveSuccess(DeviceBean devResp) {
                L.i(TAG, "checkDeviceActiveStatus success: " + devResp.getDevId());
                // The task is stopped and destroyed before the caller is told; onError forwards
                // the failure without stopping it.
                task[0].stop();
                task[0].onDestroy();
                listener.onActivatorSuccess(devResp);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.i(TAG, "checkDeviceActiveStatus fail:" + errorMsg);
                listener.onError(errorCode, errorMsg);
            }
        };
        // Replaces checkTask without stopping any previous task, so an earlier poll keeps running
        // until its own end.
        checkTask = new TokenDevActivator(
                token, timeoutMs, devActivatorListener);
        task[0] = checkTask;
        checkTask.start();
    }

    /**
     * Returns null when no IThingDeviceActivatorPlugin is registered, which startGwSubDevActivator
     * reports as 3005.
     */
    private IThingDeviceActivator getDeviceActivator() {
        IThingDeviceActivatorPlugin activatorPlugin = PluginManager.service(IThingDeviceActivatorPlugin.class);
        if (null != activatorPlugin) {
            return activatorPlugin.getActivatorInstance();
        }
        return null;
    }

    /**
     * sec is passed unchanged to setTimeOut; callers hand on the timeout given to
     * activateThreadSubDevice.
     */
    private void startGwSubDevActivator(String gwId, long sec, IThingSmartActivatorListener listener) {
        IThingDeviceActivator deviceActivator = getDeviceActivator();
        if (deviceActivator == null) {
            // The error is delivered synchronously, and the activator field keeps its previous
            // value.
            listener.onError("3005", "IThingDeviceActivator is empty");
            return;
        }
        // Lets the wrapper stop its own activator even after the field has been replaced by a
        // later call.
        IThingActivator[] started = new IThingActivator[1];
        activator = deviceActivator.newGwThreadSubDevActivator(new ThingGwSubDevActivatorBuilder()
                .setDevId(gwId)
                .setTimeOut(sec)
                .setListener(new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        listener.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        // The caller runs first, so a SUCCESS it sets inside onActiveSuccess is
                        // seen by the check just below in the same callback.
                        listener.onActiveSuccess(devResp);
                        // Stops this activator once the caller has marked a matching device as
                        // SUCCESS. Callers must filter devices by uuid themselves.
                        if (started[0] != null && ActivatorStatus.status == ActivatorStatus.SUCCESS) {
                            started[0].stop();
                            started[0].onDestroy();
                        }
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        listener.onStep(step, data);
                    }
                }));
        // Assigned before start so that any callback fired from start already sees the activator
        // it must stop.
        started[0] = activator;
        activator.start();
    }
}
