// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.business;

import java.util.List;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;

/** The Matter module's view of the home's devices, through the SDK's device and hardware plugins. */
public enum ModuleBusiness {
    INSTANCE;

    private IThingDevListCacheManager devList() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.getDevListCacheManager();
    }

    public IThingDeviceListManager getThingDeviceInstance() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.getThingSmartDeviceInstance();
    }

    public DeviceBean getDeviceBean(String devId) {
        IThingDevListCacheManager devList = devList();
        return devList == null ? null : devList.getDev(devId);
    }

    public List<DeviceBean> getDeviceBeanList() {
        IThingDevListCacheManager devList = devList();
        return devList == null ? null : devList.getDevList();
    }

    public DeviceRespBean getDeviceRespBean(String devId) {
        IThingDevListCacheManager devList = devList();
        return devList == null ? null : devList.getDevRespBean(devId);
    }

    public List<DeviceRespBean> getDeviceRespBeanList() {
        IThingDevListCacheManager devList = devList();
        return devList == null ? null : devList.getDevRespList();
    }

    /** The device's entry on the local network, if the hardware plugin has seen it. */
    public HgwBean getCacheHgwBeanByDevId(String devId) {
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        return plugin == null ? null : plugin.getHardwareInstance().getDevId(devId);
    }

    public boolean isLocalOnline(String devId) {
        DeviceBean bean = getDeviceBean(devId);
        return bean != null && bean.isLocalOnline();
    }

    /** A third-party Matter device, or a Wi-Fi Matter device of the SDK's vendor. */
    public boolean isTripartiteOrTyWifiMatter(String devId) {
        DeviceBean bean = getDeviceBean(devId);
        return bean != null && (bean.isTripartiteMatter() || (bean.isMatter() && bean.getHgwBean() == null));
    }

    /** A MAC address as "aa:bb:cc:dd:ee:ff". */
    public String getNacString(byte[] mac) {
        if (mac == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : mac) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
