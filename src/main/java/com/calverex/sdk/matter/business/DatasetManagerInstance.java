/*
 * Keeps Thread network datasets for Matter gateways, reachable by extended PAN id or by device id.
 * A dataset is requested over the local network: checkDataset or saveDataset(devId) registers this
 * singleton as a hardware response listener and sends a thread_network_params_req through
 * normalControl on the executor service. The reply arrives in onResponse. It stores a JSON record
 * of devId, dataset and current fabric id both in memory and in key-value storage under the
 * extended PAN id, and records the device against that fabric. Lookups read memory first and fall
 * back to scanning storage; removeDatasetInfo deletes a device's record from both.
 */
package com.calverex.sdk.matter.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.MatterKvUtils;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.interior.hardware.ThingLocalNormalControlBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.ThreadNetworkInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An enum with one constant, so the JVM creates exactly one instance and runs the constructor
 * once.
 */
public enum DatasetManagerInstance implements IDeviceHardwareResponseListener {
    INSTANCE;
    private static final String TAG = "thing_matter DatasetManagerInstance";

    /**
     * Maps an extended PAN id to a JSON string with devId, dataset and fabricId keys. It mirrors
     * the key-value storage entry under the same key.
     */
    private final Map<String, String> mDatasetMap = new ConcurrentHashMap<>();

    /**
     * Maps a fabric id, as a decimal string such as "42", to the device ids whose dataset replies
     * were received under that fabric.
     */
    private final Map<String, List<String >> mMatterGwIdMap = new ConcurrentHashMap<>();
    private final IThingDeviceListManager thingSmartDeviceInstance;

    DatasetManagerInstance() {
        // Captured once at construction. If it is null, both request methods log and return
        // without sending anything.
        thingSmartDeviceInstance = ModuleBusiness.INSTANCE.getThingDeviceInstance();
    }

    /**
     * Sends the dataset request to one device. The result is not returned here but arrives later
     * in onResponse.
     */
    private void checkDataset(final DeviceRespBean deviceResp) {

        JSONObject request = new JSONObject();
        request.put("reqType", "thread_network_params_req");

        if (thingSmartDeviceInstance == null) {
            L.w(TAG, "[getThreadDataByLan] IThingDeviceListManager is empty");
            return;
        }

        // Registered before the request is sent, so that the device's reply on the
        // FRM_LAN_EXT_STREAM frame type can reach onResponse.
        thingSmartDeviceInstance.registerDeviceHardwareResponseListener(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), this);

        // thread_network_params_req
        ThingExecutor.getInstance().getThingExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DatasetManagerInstance.normalControl(deviceResp, request,FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.w(TAG, "[getThreadDataByLan ] lanControl error: " + error);
                    }
                    @Override
                    public void onSuccess() {
                        L.d(TAG, "[getThreadDataByLan ] lanControl onSuccess ");

                    }
                });
            }
        });
    }

    /**
     * Sends obj to a device over the local gateway path. The callback gets error 11005 when the
     * device has no local gateway entry. It is never called when the hardware plugin is missing or
     * when the lowest bit of proAbility is clear; both of those cases return silently.
     */
    public static void normalControl(DeviceRespBean deviceResp, Object obj, int frameType, final IResultCallback resultCallback) {
        IThingHardwarePlugin factory = PluginManager.service(IThingHardwarePlugin.class);
        if (factory == null) {
            return;
        }
        HgwBean hgwBean = factory.getHardwareInstance().getDevId(deviceResp.getDevId());
        if (hgwBean == null) {
            L.e(TAG, "hgwbean == null");
            if (resultCallback != null) {
                resultCallback.onError("11005", "device is not local online");
            }
            return;
        }
        int capability = hgwBean.proAbility;
        // Only gateways whose proAbility has bit 0 set take this path; for example, proAbility 6
        // is skipped and 7 continues.
        if ((capability & 1) == 0) {
            return;
        }
        ThingLocalNormalControlBean localhgwApiBean = new ThingLocalNormalControlBean();
        localhgwApiBean.setDevId(deviceResp.getDevId()).
                setData(obj).
                setLpv(hgwBean.getVersion()).
                setLocalKey(deviceResp.getLocalKey()).
                setFrameTypeEnum(frameType);

        factory.getHardwareInstance().normalControl(localhgwApiBean, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (null != resultCallback) {
                    // Errors are forwarded with a trailing '#', so an error text of "timeout"
                    // reaches the caller as "timeout#".
                    resultCallback.onError(code, error + "#");
                }
            }

            @Override
            public void onSuccess() {
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });

    }

    /**
     * Returns the stored dataset JSON (devId, dataset, fabricId) for the given devId.
     */
    public String getDatasetInfo(String devId) {
        // Returns null for an empty devId, and also null when neither the memory map nor storage
        // holds a record for it.
        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        L.i(TAG, "DatasetMap cache: " + mDatasetMap);
        // An empty memory cache falls back to persisted entries. The KV scan below runs whenever
        // no cached entry matches.
        if (mDatasetMap.isEmpty()) {
            L.i(TAG, "DatasetMap cache is empty");
        }
        String result = null;
        // Memory entries are keyed by extended PAN id, so finding a device means parsing each JSON
        // value and comparing its devId.
        for (Map.Entry<String, String> entry : mDatasetMap.entrySet()) {
            String value = entry.getValue();
            JSONObject jsonObject = JSON.parseObject(value);
            if (TextUtils.equals(jsonObject.getString("devId"), devId)) {
                result = value;
                break;
            }
        }
        if (TextUtils.isEmpty(result)) {
            // Scans every storage key, but only values that contain the text devId or dataset are
            // parsed. The first one whose devId matches is returned.
            String[] keys = MatterKvUtils.getStorage().mMMKV.allKeys();
            if (keys == null) {
                return null;
            }
            for (String extendedPanId : keys) {
                String datasetValue = MatterKvUtils.getString2(extendedPanId, null);
                if (TextUtils.isEmpty(datasetValue) || !(datasetValue.contains("devId") || datasetValue.contains("dataset"))) {
                    continue;
                }
                JSONObject jsonObject = JSON.parseObject(datasetValue);
                if (TextUtils.equals(jsonObject.getString("devId"), devId)) {
                    result = datasetValue;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Direct lookup by extended PAN id. The memory map is consulted first, then storage, and an
     * empty result from both is reported as null.
     */
    public String getThreadDatasetInfo(String extendedPanId) {
        if (TextUtils.isEmpty(extendedPanId)) {
            return null;
        }
        L.i(TAG, "DatasetMap cache: " + mDatasetMap);
        String value = mDatasetMap.get(extendedPanId);
        if (TextUtils.isEmpty(value)) {
            value = MatterKvUtils.getString2(extendedPanId, null);
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value;
    }


    @Override
    public void onResponse(String devId, int i, boolean z, byte[] data) {
        try {
            if (data.length == 0) {
                return;
            }
            L.i(TAG,"current thread: "+Thread.currentThread().getName());

            L.d(TAG, "[getThreadDataByLan] response: " + JSON.toJSONString(data));
            String jsonData = new String(data);
            JSONObject jsonObject = JSON.parseObject(jsonData);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            // Frames without a data object, or whose data has no dataset, are ignored, and the
            // listener stays registered for the next frame.
            if (dataObj == null) {
                return;
            }
            ThreadNetworkInfoBean threadNetworkInfo = JSON.parseObject(dataObj.toJSONString(), ThreadNetworkInfoBean.class);
            if (threadNetworkInfo == null) {
                return;
            }
            L.d(TAG, "[getThreadDataByLan ] threadNetworkInfo: " + dataObj.toJSONString() + "devId is\uff1a " + devId);

            String dataSet = threadNetworkInfo.getDataSet();
            if (TextUtils.isEmpty(dataSet)) {
                L.w(TAG, "[getThreadDataByLan ] dataSet is empty");
                return;
            }
            // Unregistered only once a non-empty dataset has arrived, so earlier frames without
            // one do not end the wait.
            thingSmartDeviceInstance.unRegisterDeviceHardwareResponseListener(this);
            DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            if (deviceRespBean == null) {
                L.i(TAG, " device not exit ");
                return;
            }
            // The record is tied to the fabric id current at reply time, not the one current when
            // the request was sent.
            long fabricId = ChipDeviceControllerManager.getInstance().getFabricId();
            String extendedPanId = threadNetworkInfo.getExtendedPanId();
            Map<String, String> datasetMap = new HashMap<>();
            datasetMap.put("devId", devId);
            datasetMap.put("dataset", dataSet);
            datasetMap.put("fabricId", Long.toString(fabricId));
            String datasetJson = JSON.toJSONString(datasetMap);
            // Storage is written before memory, and both use the extended PAN id as key, so a
            // later reply for the same network replaces the earlier record.
            MatterKvUtils.setString(extendedPanId, datasetJson);
            mDatasetMap.put(extendedPanId, datasetJson);
            List<String> list = mMatterGwIdMap.get(Long.toString(fabricId));
            // A missing or empty list is replaced by a new one; devId is appended even if the list
            // already holds it.
            if (list == null || list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(devId);
            mMatterGwIdMap.put(Long.toString(fabricId), list);
        } catch (Exception e) {
            L.e(TAG, "[getThreadDataByLan] hardware response error", e);
        }
    }


    public void removeDatasetInfo(String devId) {
        if (TextUtils.isEmpty(devId)) {
            return;
        }
        // Uses the cached gateway entry. A device without one, or whose proAbility bit 0 is clear,
        // keeps its dataset.
        HgwBean hgwBean = ModuleBusiness.INSTANCE.getCacheHgwBeanByDevId(devId);
        if (hgwBean == null) {
            return;
        }
        int capability = hgwBean.proAbility;
        if ((capability & 1) == 0) {
            return;
        }
        String[] keys = MatterKvUtils.getStorage().mMMKV.allKeys();
        if (keys == null) {
            return;
        }
        String findExtendedPanId = null;
        // Only the first storage key whose record names this devId is found, and that key is then
        // removed from both memory and storage.
        for (String extendedPanId : keys) {
            String value = MatterKvUtils.getString2(extendedPanId, null);
            if (TextUtils.isEmpty(value) || !(value.contains("devId") || value.contains("dataset"))) {
                continue;
            }
            JSONObject jsonObject = JSON.parseObject(value);
            String json2DevId = jsonObject.getString("devId");
            if (TextUtils.equals(json2DevId, devId)) {
                findExtendedPanId = extendedPanId;
                break;
            }
        }
        if (TextUtils.isEmpty(findExtendedPanId)) {
            return;
        }
        mDatasetMap.remove(findExtendedPanId);
        MatterKvUtils.remove2(findExtendedPanId);
    }


    /**
     * Requests a fresh dataset for the current fabric from one of its recorded devices. It is
     * synchronized on this singleton together with saveDataset(String).
     */
    public synchronized void saveDataset() {

        long fabricId = ChipDeviceControllerManager.getInstance().getFabricId();
        List<String> list = mMatterGwIdMap.get(Long.toString(fabricId));
        if (list == null || list.isEmpty()) {

            return;
        }
        // Only the first recorded device is checked
        for (String devId:list){
            ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
            DeviceRespBean deviceRespBean = moduleBusiness.getDeviceRespBean(devId);
            // The loop stops without trying other devices if the first device has no response bean
            // or is not locally online.
            if (deviceRespBean == null) {
                break;
            }
            //Check whether to get through the local path,
            boolean isLocalOnline = moduleBusiness.isLocalOnline(devId);
            if (!isLocalOnline) {
                break;
            }
            checkDataset(deviceRespBean);
            break;
        }

    }

    /**
     * Like the no-argument form but for a named device, and it does not check local online state
     * before sending. A device with no response bean is only logged.
     */
    public synchronized void saveDataset(String devId) {

        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        if (deviceRespBean == null) {
            L.i(TAG, " device not exit ");
            return;
        }

        JSONObject request = new JSONObject();
        request.put("reqType", "thread_network_params_req");
        DeviceRespBean deviceResp = deviceRespBean;

        if (thingSmartDeviceInstance == null) {
            L.w(TAG, "[getThreadDataByLan] IThingDeviceListManager is empty");
            return;
        }

        thingSmartDeviceInstance.registerDeviceHardwareResponseListener(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), this);


        // thread_network_params_req
        ThingExecutor.getInstance().getThingExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                L.i(TAG,"current thread: "+Thread.currentThread().getName());
                 // The request runs on the executor service, so this method returns before the
                 // device replies; the dataset is stored later by onResponse.
                 DatasetManagerInstance.normalControl(deviceResp, request,FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.w(TAG, "[getThreadDataByLan ] lanControl error: " + error);
                    }

                    @Override
                    public void onSuccess() {
                        L.d(TAG, "[getThreadDataByLan ] lanControl onSuccess ");

                    }
                });
            }
        });


    }

}
