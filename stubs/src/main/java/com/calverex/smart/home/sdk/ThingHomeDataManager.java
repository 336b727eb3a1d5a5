// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Paired devices by id, each with its schema and home; only the signed-in account's are seen. */
public class ThingHomeDataManager {
    private static class Device {
        final DeviceBean bean;
        final Map<String, SchemaBean> schema;
        final long homeId;

        Device(DeviceBean bean, Map<String, SchemaBean> schema, long homeId) {
            this.bean = bean;
            this.schema = schema;
            this.homeId = homeId;
        }
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();

    private Device find(String devId) {
        Device device = devices.get(devId);
        return device != null && ThingHomeSdk.getHomeManagerInstance().isOwnHome(device.homeId) ? device : null;
    }

    public DeviceBean getDeviceBean(String devId) {
        Device device = find(devId);
        return device == null ? null : device.bean;
    }

    /** The device's data points by dp id. */
    public Map<String, SchemaBean> getSchema(String devId) {
        Device device = find(devId);
        return device == null ? null : device.schema;
    }

    void add(DeviceBean bean, Map<String, SchemaBean> schema, long homeId) {
        devices.put(bean.getDevId(), new Device(bean, schema, homeId));
    }

    List<DeviceBean> devicesOf(long homeId) {
        List<DeviceBean> list = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.homeId == homeId) {
                list.add(device.bean);
            }
        }
        return list;
    }

    void removeDevicesOf(long homeId) {
        devices.values().removeIf(device -> device.homeId == homeId);
    }

    /** Registers a device the cloud activated (e.g. a commissioned Matter device) in a home of the account. */
    boolean addActivatedDevice(DeviceBean bean, long homeId) {
        if (!ThingHomeSdk.getHomeManagerInstance().isOwnHome(homeId)) {
            return false;
        }
        add(bean, new LinkedHashMap<>(), homeId);
        return true;
    }
}
