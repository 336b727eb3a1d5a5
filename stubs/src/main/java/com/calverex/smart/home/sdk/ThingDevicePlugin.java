// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener;
import com.calverex.smart.interior.device.IThingMqttChannel;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's device plugin over the in-memory cloud: the account's device list, device queries,
 * cached data points, and an MQTT channel with no broker behind it.
 */
final class ThingDevicePlugin implements IThingDevicePlugin {
    private final List<IThingHardwareOnlineStatusListener> onlineListeners = new CopyOnWriteArrayList<>();
    private final List<IThingMqttInterceptListener> mqttListeners = new CopyOnWriteArrayList<>();

    private static DeviceRespBean toResp(DeviceBean bean) {
        if (bean == null) {
            return null;
        }
        DeviceRespBean resp = new DeviceRespBean();
        resp.setDevId(bean.getDevId());
        resp.setProductId(bean.getProductId());
        resp.setUuid(bean.getUuid());
        resp.setAccessType(bean.getAccessType());
        resp.setMatter(bean.isMatter());
        return resp;
    }

    @Override
    public IThingDevListCacheManager getDevListCacheManager() {
        return new IThingDevListCacheManager() {
            @Override
            public DeviceBean getDev(String devId) {
                return ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            }

            @Override
            public List<DeviceBean> getDevList() {
                return ThingHomeSdk.getDataInstance().ownDevices();
            }

            @Override
            public DeviceRespBean getDevRespBean(String devId) {
                return toResp(getDev(devId));
            }

            @Override
            public List<DeviceRespBean> getDevRespList() {
                List<DeviceRespBean> list = new ArrayList<>();
                for (DeviceBean bean : getDevList()) {
                    list.add(toResp(bean));
                }
                return list;
            }

            /** Sub-devices are not kept by the in-memory cloud. */
            @Override
            public DeviceRespBean getSubDev(String devId, String cid) {
                return null;
            }

            @Override
            public DeviceBean gwToDeviceBean(GwDevResp devResp) {
                return getDev(devResp.devId);
            }
        };
    }

    @Override
    public IThingMqttChannel getMqttChannelInstance() {
        return new IThingMqttChannel() {
            @Override
            public void registerMqttRetainChannelListener(IThingMqttInterceptListener listener) {
                mqttListeners.add(listener);
            }

            @Override
            public void sendDeviceMqttMessage(String devId, Map<String, Object> data, int protocol, IResultCallback callback) {
                callback.onError("MQTT_NOT_CONNECTED", "No MQTT broker in the stand-in cloud");
            }
        };
    }

    @Override
    public IThingDeviceListManager getThingSmartDeviceInstance() {
        return new IThingDeviceListManager() {
            @Override
            public void queryDev(long homeId, String devId, IThingDataCallback<DeviceBean> callback) {
                DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                if (bean == null) {
                    callback.onError("DEVICE_NOT_EXIST", "Device not found");
                } else {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void registerThingHardwareOnlineStatusListener(IThingHardwareOnlineStatusListener listener) {
                onlineListeners.add(listener);
            }

            /** No LAN frames reach the in-memory cloud, so the listener is never called. */
            @Override
            public void registerDeviceHardwareResponseListener(int frameType, IDeviceHardwareResponseListener listener) {
            }

            @Override
            public void unRegisterDeviceHardwareResponseListener(IDeviceHardwareResponseListener listener) {
            }
        };
    }

    @Override
    public IThingDeviceDataCacheManager newThingDeviceDataCacheManager() {
        return devId -> {
            DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            return bean == null ? null : bean.getDps();
        };
    }
}
