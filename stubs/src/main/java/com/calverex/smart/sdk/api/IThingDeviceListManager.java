// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.sdk.bean.DeviceBean;

/** Devices and products of the signed-in account, with the per-product extras. */
public interface IThingDeviceListManager {
    void addDevList(List<DeviceRespBean> devices);

    void addProductList(List<ProductBean> products);

    ProductRefBean getProductRefBean(String productId);

    void putProductRefList(ArrayList<ProductRefBean> refs);

    List<ProductRefBean> getAllProductRefListFromLocal();

    ProductStandardConfig getStandardProductConfig(String productId);

    void putStandardProductConfig(ArrayList<ProductStandardConfig> configs);

    List<ProductStandardConfig> getAllStandardProductConfigsFromLocal();

    ProductPanelInfoBean getDeviceProductPanelInfoBean(String productId);

    void putDeviceProductPanelInfoBean(String productId, ProductPanelInfoBean bean);

    void clearAllDeviceProductPanelInfo();

    IThingDeviceBizPropBeanListManager getThingDeviceBizPropBeanListManager();

    void queryDev(long homeId, String devId, IThingDataCallback<DeviceBean> callback);

    void registerThingHardwareOnlineStatusListener(IThingHardwareOnlineStatusListener listener);

    void registerDeviceHardwareResponseListener(int frameType, IDeviceHardwareResponseListener listener);

    void unRegisterDeviceHardwareResponseListener(IDeviceHardwareResponseListener listener);

    // Used by the scene helpers (smart.scene.lib.util.DeviceUtil).
    DeviceBean getDev(String devId);

    <T> void registerDeviceMqttListener(Class<T> cls, IDeviceMqttProtocolListener<T> listener);

    <T> void unRegisterDeviceMqttListener(Class<T> cls, IDeviceMqttProtocolListener<T> listener);
}
