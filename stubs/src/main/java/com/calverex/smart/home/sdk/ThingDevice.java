// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** A paired device: published data points become its new state. */
class ThingDevice implements IThingDevice {
    private final String devId;

    ThingDevice(String devId) {
        this.devId = devId;
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean == null) {
            callback.onError("DEVICE_NOT_EXIST", "Device not found");
            return;
        }
        Map<String, SchemaBean> schema = ThingHomeSdk.getDataInstance().getSchema(devId);
        Map<String, Object> values = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(dps);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String dpId = keys.next();
                if (!schema.containsKey(dpId)) {
                    callback.onError("DP_NOT_EXIST", "Device has no data point " + dpId);
                    return;
                }
                values.put(dpId, json.get(dpId));
            }
        } catch (JSONException e) {
            callback.onError("JSON_ERROR", e.getMessage());
            return;
        }
        bean.getDps().putAll(values);
        callback.onSuccess();
        List<IDevListener> watching = LISTENERS.get(devId);
        if (watching != null) {
            for (IDevListener listener : new ArrayList<>(watching)) {
                listener.onDpUpdate(devId, new JSONObject(values).toString());
            }
        }
    }

    /** Listeners of each device, by device id, for every instance of it. */
    private static final Map<String, List<IDevListener>> LISTENERS = new LinkedHashMap<>();
    private final List<IDevListener> registered = new ArrayList<>();

    @Override
    public void registerDevListener(IDevListener listener) {
        registered.add(listener);
        LISTENERS.computeIfAbsent(devId, id -> new ArrayList<>()).add(listener);
    }

    @Override
    public void unRegisterDevListener() {
        List<IDevListener> watching = LISTENERS.get(devId);
        if (watching != null) {
            watching.removeAll(registered);
        }
        registered.clear();
    }
}
