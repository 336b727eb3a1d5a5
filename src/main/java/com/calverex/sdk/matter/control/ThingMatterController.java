/*
 * Bridges JSON data points (dps) to a native Matter data-point engine through JNI, and keeps the
 * per-device state that engine needs. Outgoing dps are split by schema type into raw and object
 * points, encoded, and sent over a connected device pointer. A device not yet in the subscribed
 * set is subscribed before the send, and every result reaches the caller through a main-thread
 * wrapper. Incoming reports arrive from native code as a scoped node id plus a JSON array; they
 * are mapped back to a devId through fabric index and node id, converted to a devId-keyed JSON
 * map, merged into the device data cache and posted to each listener registered for that devId.
 * init must run first so the engine and report listener exist, and a product's engine file must be
 * loaded into the engine before its devices are subscribed.
 */
package com.calverex.sdk.matter.control;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chip.devicecontroller.ChipDeviceController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.api.ThingMatterDpCallback;
import com.calverex.sdk.matter.api.ThingMatterReportCallback;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.cache.EngineFileCacheManager;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.android.common.utils.Base64;
import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.enums.DataTypeEnum;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ThingMatterDataPoint;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Single-constant enum used as a process-wide singleton; all state below lives in INSTANCE except
 * initialized, which is static.
 */
public enum ThingMatterController {
    INSTANCE;

    private static final String TAG = "thing_matter dp_engine";
    //存储object类型的dp点
    private static final String OBJ_DPS = "objectDps";
    //存储raw类型的dp点
    private static final String RAW_DPS = "rawDps";
    //jni回调注册的标识
    private long mCallbackHandle;
    //设备dp上报回调
    private final ThingMatterReportCallback mReportCallback = new ReportCallback2(this);
    /**
     * Static and volatile, so it outlives release(). It is set true after the first init even when
     * the native calls fail, and later init calls only re-register the report listener when its
     * handle has been cleared.
     */
    private static volatile boolean initialized = false;
    /**
     * Listeners per devId. Each set is a CopyOnWriteArraySet, created by the first addMatterListener
     * call for that device.
     */
    final Map<String, Set<ThingMatterDpCallback>> mSubscribers = new ConcurrentHashMap<>();
    //file cache
    private final Map<String, String> mFileKeyMap = new ConcurrentHashMap<>();
    /**
     * devIds whose native subscribe returned 0. subscribe adds a devId and onStatusChanged removes
     * it when the device goes offline. A send for a devId not in this set subscribes first.
     */
    final Set<String> mSubscribedDeviceSet = new CopyOnWriteArraySet<>();

    static {
        // Loads the native library when the enum class is initialized, before any native method
        // below can be called; if the library cannot be loaded, class initialization fails and
        // INSTANCE cannot be used.
        System.loadLibrary("CHIPController");
    }

    /**
     * Result of subscribe: onSuccess after the native subscribe returns 0, onFailure with a string
     * code and message in every other case.
     */
    public interface SubscribeCallback {
        void onSuccess();

        void onFailure(String errorCode, String errorMsg);
    }

    @Keep
    public ChipDeviceController getMainDeviceController() {
        return ChipDeviceControllerManager.getInstance().getOrCreateMainController();
    }

    /**
     * Native engine entry points; every caller in this class treats an int result of 0 as success
     * and anything else as failure.
     */
    private native int initThingMatterEngine();

    private native int setProductEngineJson(String productId, String engineFilePath);

    private native int setDpReportListener(long reportCallback);

    private native int sendThingRawDp(long devPointer, String productId, String files);

    private native int sendThingDps(long devPtr, String productId, String dps);

    private native String getEngineVersion();

    private native int subscribeMatterAttribute(long devicePtr, String productId, String scopedNodeId);

    /**
     * Maps a fabric index, taken from a scoped node id, plus a controller pointer to a fabric id;
     * onDpReport treats a negative result as not found.
     */
    final native long getFabricIdByIndex(long deviceControllerPtr, int index);

    private native String getScopedNodeId(long devicePtr);

    /**
     * Wraps the Java report callback in a native object and returns its handle, which is kept in
     * mCallbackHandle until deleteReportCallback frees it.
     */
    private native long newReportCallback(ThingMatterReportCallback callback);

    private native void queryDps(long devPtr, String deviceId, String productId, IResultCallback callback);

    private native void deleteReportCallback(long callbackHandle);

    /**
     * Delivers one online or offline change to one listener; onStatusChanged posts it to the main
     * thread once per listener.
     */
    public static void notifyStatusReport(ThingMatterDpCallback callback, String devId, boolean online) {
        reportStatus(callback, devId, online);
    }

    private static void reportStatus(ThingMatterDpCallback callback, String devId, boolean online) {
        callback.onStatusReport(devId, online);
    }

    /**
     * synchronized, so concurrent callers cannot both run the native engine init or register two
     * report listeners.
     */
    public synchronized void init() {
        if (initialized) {
            // release() has cleared the handle, so a new native callback is registered without
            // running engine init again.
            if (mCallbackHandle == 0) {
                setReportListener(mReportCallback);
            }
            L.i(TAG, "dp engine has been initialized");
            return;
        }
        int ret = initThingMatterEngine();
        if (ret == 0) {
            L.i(TAG, "dp engine init succeed");
        } else {
            L.e(TAG, "dp engine init failed");
        }
        // The report listener is registered even if engine init failed; both results are only
        // logged, never returned.
        int result = setReportListener(mReportCallback);
        if (result == 0) {
            L.i(TAG, "set report listener succeed");
        } else {
            L.e(TAG, "set report listener failed");
        }
        initialized = true;
    }

    public String getDpEngineVersion() {
        return getEngineVersion();
    }

    /**
     * Only frees the native report callback. Listeners, loaded engine files and the subscribed set
     * are kept, and a later init registers a fresh callback.
     */
    public void release() {
        unregisterMatterReportCallback();
    }

    /**
     * 订阅matter dp点
     * @param devPtr 设备连接的句柄指针
     * @param macb ThingMatterDeviceBean设备Bean
     * @param mcb SubscribeCallback 订阅监听回调
     */
    final void subscribe(long devPtr, @NonNull ThingMatterDeviceBean macb, SubscribeCallback mcb) {
        String productId = macb.getThingProductId();
        // An empty product id or devId is reported to mcb through onFailure.
        if (TextUtils.isEmpty(productId)) {
            L.e(TAG, "product id is empty");
            if (mcb != null) {
                mcb.onFailure("3027", "product id is empty");
            }
            return;
        }

        // Loads the product's engine file into the native engine before subscribing. When no file
        // key is cached yet, this only triggers a check, the wrapper below returns -1, and mcb
        // gets the offline failure.
        setProductJson(productId);
        long nodeId = macb.getNodeId();
        long fabricId = macb.getFabricId();

        L.i(TAG, String.format("subscribe: fabricId:%s;nodeId:%s", fabricId, nodeId));

        String devId = macb.getDevId();
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "devId is empty");
            if (mcb != null) {
                mcb.onFailure("3027", "devId is empty");
            }
            return;
        }

        try {
            // The synchronized wrapper turns the product id into its file key and reads the scoped
            // node id from the device pointer before calling native code. Any non-zero result,
            // including the wrapper's -1, is reported as offline with code 3027.
            int result = subscribeMatterAttribute(productId, nodeId, devPtr);
            if (result == 0) {
                // Only a 0 result marks the device, so later sends skip the subscribe step.
                mSubscribedDeviceSet.add(devId);
                L.i(TAG, String.format("subscribe succeed: fabricId:%s;nodeId:%s", fabricId, nodeId));
                if (mcb != null) {
                    mcb.onSuccess();
                }
            } else {
                L.e(TAG, String.format("subscribe failure: fabricId:%s;nodeId:%s", fabricId, nodeId) + " result: " + result);
                if (mcb != null) {
                    mcb.onFailure("3027", "device is offline");
                }

            }
        } catch (Throwable th) {
            // Only reached if something outside the wrapper throws, because the wrapper turns its
            // own throwables into -1; the error is then reported with code 3032 instead of
            // propagating.
            L.e(TAG, "subscribeMatterAttribute exception " + th);
            if (mcb != null) {
                mcb.onFailure("3032", "jni error: " + th);
            }
        }
    }

    /**
     * 设备上下线处理
     *
     * @param devId 设备id
     * @param isOnline 判断设备是在线还是离线
     */
    public void onStatusChanged(String devId, boolean isOnline) {
        if (TextUtils.isEmpty(devId)) {
            return;
        }
        L.d(TAG, String.format("onStatusChanged:%s is %s", devId, isOnline ? "online" : "offline"));

        Set<ThingMatterDpCallback> subscribers = mSubscribers.get(devId);
        if (subscribers != null && !subscribers.isEmpty()) {
            for (ThingMatterDpCallback subscriber : subscribers) {
                // Each listener is notified in its own main-thread post.
                MainThreadPoster.INSTANCE.post(() -> notifyStatusReport(subscriber, devId, isOnline));
            }
        }

        if (isOnline) {
            ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
            // Only devices this check accepts are reconnected and resubscribed; the rest only get
            // the status notification above.
            if (moduleBusiness.isTripartiteOrTyWifiMatter(devId)) {
                L.i(TAG, "matter device online start initialize connection");
                //设备上线后重新连接
                connectDeviceAndSubscribe(devId);
            }
        } else {
            // Dropping the devId makes the next sendDps subscribe again once the device is back.
            mSubscribedDeviceSet.remove(devId);
        }
    }

    /**
     * connect matter device by devId
     */
    private void connectDeviceAndSubscribe(String devId) {
        // Reconnect path: looks up the cached Matter bean, asks the connect manager for a device
        // pointer, then subscribes with a null result callback. Success adds the devId to the
        // subscribed set, and a connect failure is only logged.
        MatterDeviceCacheManager mdcm = MatterDeviceCacheManager.getInstance();
        ThingMatterDeviceBean macb = mdcm.getMatterDeviceBean(devId);
        if (macb == null) {
            L.e(TAG, "ThingMatterDeviceBean is empty");
            return;
        }
        ThingMatterDeviceConnectManager mdcm2 = ThingMatterDeviceConnectManager.INSTANCE;
        //连接设备
        mdcm2.getConnectedDevicePointer(macb.getFabricId(), macb.getNodeId(), new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePtr) {
                //初始化并订阅dp点
                subscribe(devicePtr, macb, null);
            }

            @Override
            public void onConnectionFailure(long errCode, String errorMsg) {
                L.e(TAG, "get connected device pointer error: " + errorMsg);
            }
        });
    }

    /**
     * 设置product engine json文件
     * @param productId productId
     * */
    private void setProductJson(@NonNull String productId) {
        // mFileKeyMap records file keys already handed to the native engine, so each key is loaded
        // once. A key whose load failed is not recorded and is tried again on the next subscribe.
        EngineFileCacheManager fileCacheManager = EngineFileCacheManager.INSTANCE;
        String fileKey = fileCacheManager.getFileKey(productId);

        // With no file key, or no cached file behind it, checkFile is called for the product and
        // nothing is loaded. The subscribe still goes on, and subscribeMatterAttribute then returns
        // -1 for the same product.
        if (TextUtils.isEmpty(fileKey) || TextUtils.isEmpty(fileCacheManager.getFilePathByFileKey(fileKey))) {
            fileCacheManager.checkFile(productId);
            L.e(TAG, "dp engine file not exists, productId:" + productId);
            return;
        }

        if (!mFileKeyMap.containsKey(fileKey)) {
            String filePath = fileCacheManager.getFilePathByFileKey(fileKey);
            setProductJson(fileKey, filePath);
        }
    }


    /**
     * 缓存product engine json文件
     * @param key fileKey
     * @param filePath 文件路径
     * */
    private void setProductJson(String key, String filePath) {
        // The second check on the map keeps a direct call from loading a key twice. The file key,
        // not the product id, is passed as the native product argument, and subscribe and both
        // send calls use that same key.
        if (TextUtils.isEmpty(key)) {
            L.e(TAG, "fileKey is empty");
            return;
        }
        if (mFileKeyMap.containsKey(key)) {
            return;
        }
        int ret = setProductEngineJson(key, filePath);
        if (ret == 0) {
            mFileKeyMap.put(key, filePath);
            L.i(TAG, "set product engine json succeed");
        } else {
            L.e(TAG, "set product engine json failed");
        }
    }

    /**
     * Overwrites mCallbackHandle with the new handle; init calls this only on its first run or
     * after release has set the handle to 0.
     */
    private int setReportListener(ThingMatterReportCallback reportCallback) {
        long callbackHandle = newReportCallback(reportCallback);
        mCallbackHandle = callbackHandle;
        return setDpReportListener(callbackHandle);
    }

    /**
     * 使用产品的引擎文件订阅设备属性，失败返回-1
     */
    private synchronized int subscribeMatterAttribute(@NonNull String productId, long nodeId, long devPtr) {
        // synchronized on INSTANCE, like init and unregisterMatterReportCallback, so a native
        // subscribe never overlaps another subscribe or those calls.
        try {
            EngineFileCacheManager fileCacheManager = EngineFileCacheManager.INSTANCE;
            String fileKey = fileCacheManager.getFileKey(productId);
            if (TextUtils.isEmpty(fileKey)) {
                fileCacheManager.checkFile(productId);
                L.e(TAG, "engine file is empty productId is: " + productId);
                return -1;
            }
            // The native subscribe takes the device pointer, the product's file key and the scoped
            // node id read from that same pointer.
            String scopedNodeId = getScopedNodeId(devPtr);
            return subscribeMatterAttribute(devPtr, fileKey, scopedNodeId);
        } catch (Throwable e) {
            // Any throwable, including one from the JNI calls, becomes -1 here, so subscribe
            // treats it as an ordinary offline failure.
            L.i(TAG, "subscribeMatterAttribute error: " + e.getMessage());
        }
        return -1;
    }

    /**
     * 通过反射获取ChipDeviceController的native指针
     */
    final long getDeviceControllerPtr(ChipDeviceController chipDeviceController) {
        // Reads the private native pointer field of ChipDeviceController by reflection. It returns
        // 0 for a null controller or when the field cannot be read, and onDpReport passes that 0
        // on to getFabricIdByIndex unchanged.
        long ptr = 0L;
        if (chipDeviceController == null) {
            return 0L;
        }
        try {
            Field field = ChipDeviceController.class.getDeclaredField("deviceControllerPtr");
            field.setAccessible(true);
            ptr = field.getLong(chipDeviceController);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.getMessage();
        }
        return ptr;
    }

    /**
     * 发送设备dp
     * @param devPtr 设备连接后产生的句柄指针
     * @param deviceBean DeviceBean
     * @param dps String 需要发送的dp
     * */
    final void sendThingDps(long devPtr, @NonNull DeviceBean deviceBean, @NonNull String dps, IResultCallback mcb) {
        // Without a schema the dps cannot be sorted into raw and object points, so the send is
        // refused with code 3027.
        if (deviceBean.getProductBean() == null || deviceBean.getProductBean().getSchemaInfo() == null) {
            mcb.onError("3027", "device is offline");
            return;
        }
        ProductBean productBean = deviceBean.getProductBean();
        String productId = productBean.getId();
        EngineFileCacheManager fileCacheManager = EngineFileCacheManager.INSTANCE;
        String fileKey = fileCacheManager.getFileKey(productId);
        // Both native send calls need the engine file key; a missing key fails the same way as a
        // missing schema.
        if (TextUtils.isEmpty(fileKey)) {
            mcb.onError("3027", "device is offline");
            return;
        }
        HashMap<String, String> map = getDataPoints(dps, productBean.getSchemaInfo());
        // Empty when no key in dps matches the schema or the schema map is empty, so nothing would
        // be sent.
        if (map.isEmpty()) {
            mcb.onError("3027", "device is offline");
            return;
        }

        //先发raw类型
        String rawDps = map.get(RAW_DPS);
        // Raw points go out in their own native call before the object points. When one dps string
        // holds both kinds, both are sent and mcb gets a single result: the raw error, or the
        // object send result.
        int rawRet = 0;
        if (!TextUtils.isEmpty(rawDps)) {
            rawRet = sendThingRawDp(devPtr, fileKey, rawDps);
            if (rawRet != 0) {
                mcb.onError("3038", "send raw dp failed: errorCode=" + rawRet);
            } else if (TextUtils.isEmpty(map.get(OBJ_DPS))) {
                mcb.onSuccess();
            }
        }

        //再发非raw类型
        String objDps = map.get(OBJ_DPS);
        if (!TextUtils.isEmpty(objDps)) {
            int ret = sendThingDps(devPtr, fileKey, objDps);
            // After a raw failure the object points are still sent, but their result is dropped
            // because mcb has already had onError.
            if (rawRet != 0) {
                return;
            }
            if (ret == 0) {
                mcb.onSuccess();
            } else {
                mcb.onError("3038", "send dps failed: errorCode=" + ret);
            }
        }
    }

    /**
     * 将dps根据类型转换为对应的raw或object点
     * @param json string dps
     * @param schemaInfo SchemaInfo
     * @return HashMap<String,String> keys:"objectDps"和"rawDps"
     */
    @NonNull
    private HashMap<String, String> getDataPoints(String json, ProductBean.SchemaInfo schemaInfo) {
        // Example: dps {"1":true,"5":"high"}, where dp 1 is a bool and dp 5 an enum with range
        // ["low","high"], gives objectDps holding point 1 with type 0 and value 1, and point 5
        // with type 3 and value 1. A raw dp would go to rawDps instead, with type -1.
        HashMap<String, String> map = new HashMap<>();
        // Parsed before the schema checks, so malformed JSON throws out of this method;
        // sendThingDps does not catch it.
        JSONObject jsonObject = JSON.parseObject(json);
        List<ThingMatterDataPoint> objectPoints = new ArrayList<>();
        List<ThingMatterDataPoint> rawPoints = new ArrayList<>();
        if (schemaInfo == null) return map;
        Map<String, SchemaBean> schemaMap = schemaInfo.getSchemaMap();
        if (schemaMap == null || schemaMap.isEmpty()) return map;
        //解析dps内的数据
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            SchemaBean schemaBean = schemaMap.get(key);
            if (schemaBean == null) continue;
            // Raw values arrive as hex strings. They are turned into bytes and then Base64 text,
            // and get type -1, the code transfer2Dps reads back as dpRaw.
            if (schemaBean.getType().equals(DataTypeEnum.RAW.getType())) {
                if (value == null) continue;
                byte[] hexBytes = HexUtil.hexStringToBytes(value.toString());
                byte[] base64Bytes = Base64.encodeBase64(hexBytes);
                value = new String(base64Bytes);
                // Keys are dp ids and must parse as decimal integers; a matching key that does not
                // parse throws NumberFormatException.
                ThingMatterDataPoint dp = new ThingMatterDataPoint(Integer.parseInt(key), -1, value);
                rawPoints.add(dp);
            } else {
                // Codes 0 bool, 1 value, 2 string, 3 enum and 4 bitmap line up with the cases in
                // transfer2Dps; a schema type outside these keeps the initial 0.
                int type = 0;
                String schemaType = schemaBean.getSchemaType();
                if (TextUtils.equals(schemaType, "bool")) {
                    type = 0;
                    if (value instanceof Boolean) {
                        // Booleans are sent as 1 or 0; other bool values pass through as given.
                        value = (boolean) value ? 1 : 0;
                    }
                } else if (TextUtils.equals(schemaType, "value")) {
                    type = 1;
                } else if (TextUtils.equals(schemaType, "string")) {
                    type = 2;
                } else if (TextUtils.equals(schemaType, "enum")) {
                    type = 3;
                    // An enum name becomes its index in the schema's range list, as getDpValue
                    // shows.
                    value = getDpValue(schemaBean.getProperty(), value);
                } else if (TextUtils.equals(schemaType, "bitmap")) {
                    type = 4;
                }
                ThingMatterDataPoint dp = new ThingMatterDataPoint(Integer.parseInt(key), type, value);
                objectPoints.add(dp);
            }
        }
        // Each list is serialized as a JSON array, and its key is put only when the list has
        // points, so the map may hold one key, both, or none.
        if (!objectPoints.isEmpty()) {
            String s = JSON.toJSONString(objectPoints);
            map.put(OBJ_DPS, s);
        }
        if (!rawPoints.isEmpty()) {
            String s = JSON.toJSONString(rawPoints);
            map.put(RAW_DPS, s);
        }
        return map;
    }


    /**
     * Returns the index of value in the property's range array; for example "mid" in
     * ["low","mid","high"] gives 1. A non-string value, an empty property or a name that is not in
     * the range comes back unchanged.
     */
    private Object getDpValue(String property, Object value) {
        if (TextUtils.isEmpty(property) || !(value instanceof String)) return value;
        JSONObject jsonObject = JSON.parseObject(property);
        JSONArray rangeArray = jsonObject.getJSONArray("range");
        for (int i = 0; i < rangeArray.size(); i++) {
            Object o = rangeArray.get(i);
            if (o instanceof String && value instanceof String) {
                if (TextUtils.equals((String) o, (String) value)) {
                    return i;
                }
            }
        }
        return value;
    }

    /**
     * 获取单个dp的真实值
     * @param schemaProperty 当前dp点的属性
     * @param dpValue 当前的值(id)
     * */
    private Object getEnumDpValue(String schemaProperty, int dpValue) {
        // Reverse of getDpValue: index 2 with range ["low","mid","high"] gives "high". An index at
        // or past the range size is logged, and the integer is returned as is.
        if (!TextUtils.isEmpty(schemaProperty)) {
            JSONObject jsonObject = JSON.parseObject(schemaProperty);
            JSONArray rangeArray = jsonObject.getJSONArray("range");
            if (dpValue < rangeArray.size()) {
                return rangeArray.get(dpValue);
            } else {
                L.w(TAG, "value index more than the enumArray");
            }
        }
        return dpValue;
    }

    /**
     * 转换matter的dps为安卓端统一的dps
     * @param devId  设备id
     * @param dpValues dp点数据
     * */
    final String transfer2Dps(String devId, @NonNull String dpValues) {
        try {
            // Each point's value is read from the field that matches its dpType, and the result is
            // a JSON object keyed by dpId as a string; a repeated dpId keeps the last point's
            // value.
            List<ThingMatterDataPoint> mdps = JSON.parseArray(dpValues, ThingMatterDataPoint.class);
            HashMap<String, Object> map = new HashMap<>();
            for (ThingMatterDataPoint mdp : mdps) {
                Object dpValue;
                switch (mdp.dpType) {
                    case 0:
                        dpValue = mdp.dpBool;
                        break;
                    case 2:
                        dpValue = mdp.dpStr;
                        break;
                    // The enum index is mapped back to its name through the device's schema when
                    // the device bean is known; otherwise the bare index is kept.
                    case 3:
                        int dpEnum = mdp.dpEnum;
                        ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
                        DeviceBean deviceBean = moduleBusiness.getDeviceBean(devId);
                        if (deviceBean != null) {
                            dpValue = filterEnumValue(mdp, deviceBean.getProductBean().getSchemaInfo());
                        } else {
                            L.w(TAG, "deviceBean is empty, dpValue: " + dpEnum);
                            dpValue = dpEnum;
                        }
                        break;
                    case 4:
                        dpValue = mdp.dpBitmap;
                        break;
                    case -1:
                        dpValue = mdp.dpRaw;
                        break;
                    default:
                        // Type 1 (value) and any type not listed above read dpValue.
                        dpValue = mdp.dpValue;
                        break;
                }
                map.put(String.valueOf(mdp.dpId), dpValue);
            }
            return JSON.toJSONString(map);
        } catch (Exception e) {
            // Any parse or lookup error makes the method return null, which onDpReport treats as
            // nothing to report.
            L.i(TAG, "transfer2Dps exception " + e.getMessage());
        }
        return null;
    }


    /**
     * 处理enum类型dp（转换为对应单个dp的真实值）
     * */
    private Object filterEnumValue(ThingMatterDataPoint dp, ProductBean.SchemaInfo schemaInfo) {
        // Looks up the schema by the point's dpId. Only an enum schema maps the index to a name;
        // every other outcome returns the index.
        Map<String, SchemaBean> schemaMap = schemaInfo.getSchemaMap();
        if (schemaMap == null || schemaMap.isEmpty()) {
            L.w(TAG, "schemaMap is empty");
            return dp.dpEnum;
        }
        SchemaBean schemaBean = schemaMap.get(Integer.toString(dp.dpId));
        if (schemaBean == null) {
            L.w(TAG, "schemaBean is empty");
            return dp.dpEnum;
        }
        if (TextUtils.equals(schemaBean.getSchemaType(), "enum")) {
            return getEnumDpValue(schemaBean.getProperty(), dp.dpEnum);
        } else {
            return dp.dpEnum;
        }
    }

    /**
     * 将上报的dp点更新到设备缓存中
     * @param devId 设备id
     * @param dps 上报的dp点
     * */
    final void updateDataPoints(@NonNull String devId, @NonNull String dps) {
        // Merges the reported dps into the map that the cache manager's getDps returns for this
        // device, so a reported dp overwrites a cached value with the same id. Nothing changes if
        // the plugin, the cache manager, the cached map or the parsed dps is missing.
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin == null) {
            L.e(TAG, "IThingDevicePlugin is null");
            return;
        }
        IThingDeviceDataCacheManager cacheManager = devicePlugin.newThingDeviceDataCacheManager();
        if (cacheManager == null) {
            L.e(TAG, "IthingDeviceDataCacheManager is null");
            return;
        }
        // LinkedHashMap keeps the reported keys in their report order for the merge.
        LinkedHashMap<String, Object> dpMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {});
        Map cachedDps = cacheManager.getDps(devId);
        if (cachedDps != null && dpMap != null) {
            cachedDps.putAll(dpMap);
        }
    }

    /**
     * The handle check stops a second release from deleting the same native callback twice, and
     * resetting it to 0 lets init register a new one.
     */
    private synchronized void unregisterMatterReportCallback() {
        if (mCallbackHandle != 0) {
            deleteReportCallback(mCallbackHandle);
            mCallbackHandle = 0;
        }
    }

    /**
     * 发送设备dp点
     * @param deviceBean DeviceBean
     * @param dps String 需要发送的dp点
     * @param mcb IResultCallback 发送结果回调
     * */
    public void sendDps(@NonNull DeviceBean deviceBean, @NonNull String dps, @Nullable IResultCallback mcb) {
        // Every outcome below, including the later connect and send results, goes through this
        // wrapper, so mcb is called on the main thread and may be null.
        IResultCallback cb = new MainThreadResultCallback(this, mcb);
        //入参判断
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.getDevId())) {
            cb.onError("3027", "matter device bean is empty");
            return;
        }
        ThingMatterDeviceConnectManager connectManager = ThingMatterDeviceConnectManager.INSTANCE;
        // A device the connect manager has not discovered is reported offline without trying to
        // connect.
        if (!connectManager.isDiscovered(deviceBean.getDevId())) {
            cb.onError("3027", "device is offline");
            return;
        }
        MatterDeviceCacheManager moduleManager = MatterDeviceCacheManager.getInstance();
        ThingMatterDeviceBean matterDeviceBean = moduleManager.getMatterDeviceBean(deviceBean.getDevId());
        if (matterDeviceBean == null) {
            cb.onError("3027", "device is offline");
            return;
        }
        // The connect manager resolves fabric id and node id to a device pointer.
        // DeviceConnectCallback then subscribes if needed and sends.
        long nodeId = matterDeviceBean.getNodeId();
        //发送dps
        connectManager.getConnectedDevicePointer(matterDeviceBean.getFabricId(), nodeId, new DeviceConnectCallback(this, matterDeviceBean, deviceBean, dps, cb));
    }

    public void queryDps(@NonNull DeviceBean deviceBean, @NonNull String keys, @Nullable IResultCallback mcb) {
        // The keys string goes down the same send path as dps, so it has to be a JSON object whose
        // keys the schema can classify.
        sendDps(deviceBean, keys, mcb);
    }

    public void addMatterListener(@NonNull String devId, @NonNull ThingMatterDpCallback matterDpChangeListener) {
        Set<ThingMatterDpCallback> callbacks;
        // Locking the map makes check-and-create atomic, so two first calls for one devId share a
        // single set. The add itself needs no lock because the set is copy-on-write.
        synchronized (mSubscribers) {
            callbacks = mSubscribers.get(devId);
            if (callbacks == null) {
                callbacks = new CopyOnWriteArraySet<>();
                mSubscribers.put(devId, callbacks);
            }
        }
        // Adding the same listener twice keeps a single entry, so it is called once per report.
        callbacks.add(matterDpChangeListener);
    }

    public void removeMatterListener(@NonNull String devId, @NonNull ThingMatterDpCallback matterDpChangeListener) {
        removeDataPointChangeListener(devId, matterDpChangeListener);
    }

    private void removeDataPointChangeListener(@NonNull String devId, @NonNull ThingMatterDpCallback matterDpChangeListener) {
        // An emptied set stays in the map and is reused by the next add for that devId.
        Set<ThingMatterDpCallback> callbacks = mSubscribers.get(devId);
        if (callbacks != null && !callbacks.isEmpty()) {
            callbacks.remove(matterDpChangeListener);
        }
    }

    /**
     * 设备dp上报回调
     * */
    private static class ReportCallback2 implements ThingMatterReportCallback {

        private final ThingMatterController controller;

        public ReportCallback2(ThingMatterController controller) {
            this.controller = controller;
        }

        /**
         * 返回设备上报的dp点
         * @param scopedNodeId 设备的唯一标识id
         * @param dps 上报的dp点
         * */
        @Override
        public void onDpReport(String scopedNodeId, String dps) {
            L.i(TAG, "onDpReport: scopedNodeId: " + scopedNodeId + "; dps: " + dps);

            if (TextUtils.isEmpty(dps) || TextUtils.isEmpty(scopedNodeId)) {
                L.e(TAG, "onDpReport dps or scopedId is empty");
                return;
            }

            // The scoped node id is read as "<fabric index>:<node id in hex>", so "1:1A" gives
            // fabric index 1 and node id 26. A string without both parts throws here, and nothing
            // in this method catches it.
            String[] nodeAlias = scopedNodeId.split(":");

            ChipDeviceControllerManager controllerManager = ChipDeviceControllerManager.getInstance();
            ChipDeviceController chipDeviceController = controllerManager.getOrCreateMainController();
            long ptr = controller.getDeviceControllerPtr(chipDeviceController);
            // The fabric id comes from the main controller's native pointer and the index parsed
            // above.
            long fabricId = controller.getFabricIdByIndex(ptr, Integer.parseInt(nodeAlias[0]));
            if (fabricId < 0) {
                L.e(TAG, "onDpReport: cloud not find such fabricId by index.");
                return;
            }
            long nodeId = Long.parseLong(nodeAlias[1], 16);

            MatterDeviceCacheManager mcm = MatterDeviceCacheManager.getInstance();
            // Reports for devices missing from the Matter device cache are dropped.
            ThingMatterDeviceBean mb = mcm.getMatterDeviceBean(fabricId, nodeId);
            if (mb == null) {
                return;
            }

            String devId = mb.getDevId();
            if (TextUtils.isEmpty(devId)) {
                return;
            }
            String dpValues = controller.transfer2Dps(devId, dps);
            L.i(TAG, "transfer2dps:" + dpValues);
            if (dpValues == null) {
                return;
            }
            Set<ThingMatterDpCallback> subscribers = controller.mSubscribers.get(devId);
            if (subscribers == null || subscribers.isEmpty()) {
                L.i(TAG, "subscribers is empty.");
                // With no listener registered, the report still updates the device cache, on the
                // main thread.
                MainThreadPoster.INSTANCE.post(() -> controller.updateDataPoints(devId, dpValues));
                return;
            }
            for (ThingMatterDpCallback subscriber : subscribers) {
                // Each listener gets its own post, and each post merges into the cache before
                // calling onReport, so the same merge runs once per listener.
                MainThreadPoster.INSTANCE.post(() -> invokeReport(ReportCallback2.this, devId, dpValues, subscriber));
            }
        }

        /**
         * Does nothing; listeners get online and offline changes only through onStatusChanged.
         */
        @Override
        public void onStatusReport(String devId, boolean onLine) {}

        /**
         * Native errors are only logged; no listener or caller is told.
         */
        @Override
        public void onError(int error, String errorMessage) {
            L.i(TAG, "error:" + error + "   errorMessage:" + errorMessage);
        }

        public static void invokeReport(ReportCallback2 reportCallback2, String devId, String dpValues, ThingMatterDpCallback callback2) {
            reportCallback2.reportDataPoints(devId, dpValues, callback2);
        }

        private void reportDataPoints(String devId, String dpValues, ThingMatterDpCallback callback2) {
            controller.updateDataPoints(devId, dpValues);
            callback2.onReport(devId, dpValues);
        }

    }

    /**
     * 设备连接回调
     * */
    private class DeviceConnectCallback implements ConnectedDeviceCallback {

        /**
         * Carries one sendDps request across the asynchronous connect; all results go to the
         * main-thread wrapper held in callback.
         */
        private final ThingMatterController controller;
        private final ThingMatterDeviceBean matterDeviceBean;
        private final DeviceBean deviceBean;
        private final String dps;
        private final IResultCallback callback;

        DeviceConnectCallback(ThingMatterController controller, ThingMatterDeviceBean macb, DeviceBean deviceBean, String dps, IResultCallback callback) {
            this.controller = controller;
            this.matterDeviceBean = macb;
            this.deviceBean = deviceBean;
            this.dps = dps;
            this.callback = callback;
        }

        @Override
        public void onDeviceConnected(long devicePointer) {
            if (controller.mSubscribedDeviceSet.contains(matterDeviceBean.getDevId())) {//已订阅
                L.i(TAG, "current device subscribed");
                controller.sendThingDps(devicePointer, deviceBean, dps, callback);
            } else {//没订阅，订阅后发送dps
                // Subscribes on the same pointer and sends only after the subscribe succeeds; a
                // failed subscribe passes its code and message to callback and nothing is sent.
                controller.subscribe(devicePointer, matterDeviceBean, new SubscribeResultCallback(this, devicePointer));
            }
        }

        @Override
        public void onConnectionFailure(long errorCode, String errorMsg) {
            L.e(TAG, "get connected device pointer error: " + errorMsg);
            // The numeric connect error code becomes a string for IResultCallback.
            callback.onError(String.valueOf(errorCode), errorMsg);
        }

        /**
         * 订阅结果回调
         * */
        private class SubscribeResultCallback implements SubscribeCallback {

            private final DeviceConnectCallback connectCallback;
            private final long devicePointer;

            SubscribeResultCallback(DeviceConnectCallback connectCallback, long devicePointer) {
                this.connectCallback = connectCallback;
                this.devicePointer = devicePointer;
            }

            @Override
            public void onSuccess() {
                connectCallback.controller.sendThingDps(devicePointer, connectCallback.deviceBean, connectCallback.dps, connectCallback.callback);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                connectCallback.callback.onError(errorCode, errorMsg);
            }
        }
    }

    /**
     * 将callback置于主线程运行
     * */
    private static class MainThreadResultCallback implements IResultCallback {

        private final ThingMatterController controller;
        private final IResultCallback callback;

        MainThreadResultCallback(ThingMatterController controller, IResultCallback callback) {
            this.controller = controller;
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            // Each result is posted to the main thread through MainThreadPoster instead of being
            // called directly on the thread that produced it.
            MainThreadPoster.INSTANCE.post(() -> notifySuccess(callback));
        }

        @Override
        public void onError(String code, String error) {
            MainThreadPoster.INSTANCE.post(() -> notifyError(callback, code, error));
        }

        /**
         * Skipping a null callback is what lets sendDps accept a null mcb.
         */
        public static void invokeSuccess(IResultCallback callback) {
            if (callback != null) {
                callback.onSuccess();
            }
        }

        public static void notifyError(IResultCallback callback, String code, String error) {
            invokeError(callback, code, error);
        }

        public static void invokeError(IResultCallback callback, String code, String error) {
            if (callback != null) {
                callback.onError(code, error);
            }
        }

        public static void notifySuccess(IResultCallback callback) {
            invokeSuccess(callback);
        }
    }
}
