// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.plugin;

import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener;
import com.calverex.smart.interior.device.IThingMqttChannel;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sdk.api.IThingDeviceBizPropBeanListManager;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import android.content.Context;
import com.calverex.smart.interior.device.DeviceSceneChannels;
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.interior.device.IThingBatchExecutionManager;
import com.calverex.smart.interior.device.IThingDevModel;
import com.calverex.smart.sdk.api.IThingDevice;

/**
 * The SDK's device cache: devices and products of the account as the home detail delivers them,
 * with the per-product extras and the devices' business properties, all by id.
 */
@ThingComponentsService(IThingDevicePlugin.class)
public class ThingDevicePlugin implements IThingDevicePlugin, IThingDeviceListManager, IThingDevListCacheManager,
        IThingDeviceBizPropBeanListManager {
    private final Map<String, DeviceRespBean> devices = new ConcurrentHashMap<>();
    private final Map<String, ProductBean> products = new ConcurrentHashMap<>();
    private final Map<String, ProductRefBean> productRefs = new ConcurrentHashMap<>();
    private final Map<String, ProductStandardConfig> standardConfigs = new ConcurrentHashMap<>();
    private final Map<String, ProductPanelInfoBean> panelInfos = new ConcurrentHashMap<>();
    private final Map<String, DeviceBizPropBean> bizProps = new ConcurrentHashMap<>();
    private final List<IThingHardwareOnlineStatusListener> onlineListeners = new CopyOnWriteArrayList<>();

    @Override
    public IThingDeviceListManager getThingSmartDeviceInstance() {
        return this;
    }

    @Override
    public IThingDevListCacheManager getDevListCacheManager() {
        return this;
    }

    @Override
    public IThingDeviceBizPropBeanListManager getThingDeviceBizPropBeanListManager() {
        return this;
    }

    @Override
    public void addDevList(List<DeviceRespBean> list) {
        for (DeviceRespBean bean : list) {
            // A null device id makes ConcurrentHashMap throw NullPointerException, and a later
            // bean with the same id replaces the earlier one.
            devices.put(bean.getDevId(), bean);
        }
    }

    @Override
    public DeviceRespBean getDevRespBean(String devId) {
        return devId == null ? null : devices.get(devId);
    }

    /** The device as the SDK hands it to apps: id, name and a copy of its data points. */
    @Override
    public DeviceBean getDev(String devId) {
        DeviceRespBean resp = getDevRespBean(devId);
        if (resp == null) {
            return null;
        }
        DeviceBean bean = new DeviceBean();
        bean.setDevId(resp.getDevId());
        bean.setName(resp.getName());
        // A device whose data points are null still gets an empty map, and changing the copy never
        // alters the cached map.
        bean.setDps(resp.getDps() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(resp.getDps()));
        return bean;
    }

    @Override
    public void addProductList(List<ProductBean> list) {
        for (ProductBean bean : list) {
            products.put(bean.getId(), bean);
        }
    }

    @Override
    public ProductRefBean getProductRefBean(String productId) {
        return productId == null ? null : productRefs.get(productId);
    }

    @Override
    public void putProductRefList(ArrayList<ProductRefBean> list) {
        for (ProductRefBean bean : list) {
            productRefs.put(bean.getProductId(), bean);
        }
    }

    @Override
    public List<ProductRefBean> getAllProductRefListFromLocal() {
        return new ArrayList<>(productRefs.values());
    }

    @Override
    public ProductStandardConfig getStandardProductConfig(String productId) {
        return productId == null ? null : standardConfigs.get(productId);
    }

    @Override
    public void putStandardProductConfig(ArrayList<ProductStandardConfig> list) {
        for (ProductStandardConfig config : list) {
            // A config with a null productId makes ConcurrentHashMap throw NullPointerException
            // here.
            standardConfigs.put(config.productId, config);
        }
    }

    @Override
    public List<ProductStandardConfig> getAllStandardProductConfigsFromLocal() {
        return new ArrayList<>(standardConfigs.values());
    }

    @Override
    public ProductPanelInfoBean getDeviceProductPanelInfoBean(String productId) {
        return productId == null ? null : panelInfos.get(productId);
    }

    /** Stored under the given product id, or under the bean's own when none is given. */
    @Override
    public void putDeviceProductPanelInfoBean(String productId, ProductPanelInfoBean bean) {
        // If both ids are null, ConcurrentHashMap throws NullPointerException.
        panelInfos.put(productId != null ? productId : bean.getProductId(), bean);
    }

    @Override
    public void clearAllDeviceProductPanelInfo() {
        panelInfos.clear();
    }

    @Override
    public DeviceBizPropBean getDeviceBizPropBean(String devId) {
        return devId == null ? null : bizProps.get(devId);
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal() {
        return new ArrayList<>(bizProps.values());
    }

    @Override
    public void putDeviceBizPropList(List<DeviceBizPropBean> list) {
        if (list == null) {
            return;
        }
        for (DeviceBizPropBean bean : list) {
            if (bean != null && bean.getDevId() != null) {
                bizProps.put(bean.getDevId(), bean);
            }
        }
    }

    @Override
    public void update(String devId, DeviceBizPropBean bean) {
        // A null devId or bean makes ConcurrentHashMap throw NullPointerException, unlike
        // putDeviceBizPropList, which skips such entries.
        bizProps.put(devId, bean);
    }

    @Override
    public void remove(String devId) {
        bizProps.remove(devId);
    }

    @Override
    public void remove(List<String> devIds) {
        for (String devId : devIds) {
            bizProps.remove(devId);
        }
    }

    @Override
    public void clearByDevId(String devId) {
        bizProps.remove(devId);
    }

    @Override
    public void clear() {
        bizProps.clear();
    }

    /** The cached data points of a device. */
    @Override
    public IThingDeviceDataCacheManager newThingDeviceDataCacheManager() {
        return devId -> {
            DeviceRespBean resp = getDevRespBean(devId);
            return resp == null ? null : resp.getDps();
        };
    }

    @Override
    public List<DeviceBean> getDevList() {
        List<DeviceBean> list = new ArrayList<>();
        for (String devId : devices.keySet()) {
            list.add(getDev(devId));
        }
        return list;
    }

    @Override
    public List<DeviceRespBean> getDevRespList() {
        return new ArrayList<>(devices.values());
    }

    /** Sub-devices are not kept by the stand-in cloud. */
    @Override
    public DeviceRespBean getSubDev(String devId, String cid) {
        return null;
    }

    @Override
    public DeviceBean gwToDeviceBean(GwDevResp devResp) {
        return getDev(devResp.devId);
    }

    /** Asks the cloud for one device of a home and caches it. */
    @Override
    public void queryDev(long homeId, String devId, IThingDataCallback<DeviceBean> callback) {
        // homeId is not used, and the device is found by its id alone. Only the fields copied
        // below reach the cache, so a later getDev returns just the id, the name and the data
        // points.
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean == null) {
            callback.onError("DEVICE_NOT_EXIST", "Device not found");
            return;
        }
        DeviceRespBean resp = new DeviceRespBean();
        resp.setDevId(bean.getDevId());
        resp.setName(bean.getName());
        resp.setProductId(bean.getProductId());
        resp.setUuid(bean.getUuid());
        resp.setAccessType(bean.getAccessType());
        resp.setMatter(bean.isMatter());
        resp.setDps(bean.getDps());
        DeviceRespBean.CommunicationModule communication = new DeviceRespBean.CommunicationModule();
        communication.setCommunicationNode(bean.getCommunicationId());
        resp.setCommunication(communication);
        devices.put(devId, resp);
        callback.onSuccess(bean);
    }

    @Override
    public void registerThingHardwareOnlineStatusListener(IThingHardwareOnlineStatusListener listener) {
        // Listeners are only stored, and nothing in this class ever calls them.
        onlineListeners.add(listener);
    }

    /** No LAN frames reach the stand-in cloud, so the listener is never called. */
    @Override
    public void registerDeviceHardwareResponseListener(int frameType, IDeviceHardwareResponseListener listener) {
    }

    @Override
    public void unRegisterDeviceHardwareResponseListener(IDeviceHardwareResponseListener listener) {
    }

    // Scene channels over the SDK stand-in's devices (see DeviceSceneChannels).
    @Override
    public IThingDevModel getDevModel(Context context, String devId) {
        return DeviceSceneChannels.devModel(devId);
    }

    @Override
    public IThingBatchExecutionManager getBatchExecutionManager() {
        return DeviceSceneChannels.batchExecutionManager();
    }

    @Override
    public IThingMqttChannel getMqttChannelInstance() {
        return DeviceSceneChannels.mqttChannel();
    }

    @Override
    public IThingDevice newDeviceInstance(String devId) {
        return ThingHomeSdk.newDeviceInstance(devId);
    }

    @Override
    public <T> void registerDeviceMqttListener(Class<T> cls, IDeviceMqttProtocolListener<T> listener) {
        DeviceSceneChannels.registerMqttListener(cls, listener);
    }

    @Override
    public <T> void unRegisterDeviceMqttListener(Class<T> cls, IDeviceMqttProtocolListener<T> listener) {
        DeviceSceneChannels.unRegisterMqttListener(cls, listener);
    }
}
