/*
 * Implements IHomePatchCacheManager by delegating to the device plugin's business-property bean
 * list manager, which is looked up once in the constructor through PluginManager. Calls whose
 * homeId is marked @Deprecated ignore it and act on the device-level cache directly. clear(Long),
 * getDeviceBizPropBeanList and removeDevBizPropBeanInHome first fetch the home's devices from
 * ThingHomeTelviRelManager and then work per devId. If the plugin, its device list manager or the
 * bean list manager is unavailable, bizPropBeanListManager stays null, and every method then does
 * nothing or returns null or an empty list.
 */
package com.calverex.sdk.home;

import androidx.annotation.Nullable;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.cache.ThingHomeTelviRelManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.api.IHomePatchCacheManager;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IThingDeviceBizPropBeanListManager;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomePatchCacheManager implements IHomePatchCacheManager {
    public static final String CACHE_TAG = "ThingHomePatchCacheManager";

    public static volatile HomePatchCacheManager instance;

    /**
     * Same double-checked locking as the other caches, but exposed through the interface type.
     */
    public static IHomePatchCacheManager getInstance() {
        if (instance == null) {
            synchronized (HomePatchCacheManager.class) {
                if (instance == null) {
                    instance = new HomePatchCacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * Null when any link of the plugin lookup chain in the constructor returns null.
     */
    public @Nullable IThingDeviceBizPropBeanListManager bizPropBeanListManager = null;

    public HomePatchCacheManager() {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            IThingDeviceListManager deviceListManager = devicePlugin.getThingSmartDeviceInstance();
            if (deviceListManager != null) {
                bizPropBeanListManager = deviceListManager.getThingDeviceBizPropBeanListManager();
            }
        }
    }

    @Override
    public void clear() {
        if (bizPropBeanListManager != null) {
            bizPropBeanListManager.clear();
        }
    }

    @Override
    public void clear(Long homeId) {
        List<DeviceBean> devList = ThingHomeTelviRelManager.getInstance().getDevList(homeId);
        // Logs a count of 0 when the home has no device list.
        L.d(CACHE_TAG,String.format(Locale.ENGLISH, "clear, dev list：%d in home %d: ", devList != null ? devList.size() : 0, homeId));

        // Clears entries one devId at a time, so beans of devices not in the home's current device
        // list are left in place.
        if (devList != null && bizPropBeanListManager != null) {
            for (DeviceBean deviceBean : devList) {
                bizPropBeanListManager.clearByDevId(deviceBean.getDevId());
            }
        }
    }

    @Nullable
    @Override
    public DeviceBizPropBean getDeviceBizPropBean(@Deprecated Long homeId, String devId) {
        // homeId is ignored; lookup is by devId alone.
        return getDeviceBizPropBean(devId);
    }

    @Nullable
    @Override
    public DeviceBizPropBean getDeviceBizPropBean(String devId) {

        if (bizPropBeanListManager == null || devId == null) return null;

        return bizPropBeanListManager.getDeviceBizPropBean(devId);
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropBeanList(Long homeId) {
        List<DeviceBean> devList = ThingHomeTelviRelManager.getInstance().getDevList(homeId);
        L.d(CACHE_TAG,String.format(Locale.ENGLISH, "getDeviceBizPropBeanList, dev list：%d in home %d: ", devList != null ? devList.size() : 0, homeId));

        if (devList != null) {
            if (bizPropBeanListManager != null) {
                // Keeps device-list order and skips devices with no cached bean: for devices [d1,
                // d2, d3] with only d1 and d3 cached, the result is [bean1, bean3].
                ArrayList<DeviceBizPropBean> devBizPropList = new ArrayList<>();

                for (DeviceBean deviceBean : devList) {
                    DeviceBizPropBean bizPropBean = bizPropBeanListManager.getDeviceBizPropBean(deviceBean.getDevId());
                    if (bizPropBean != null) {
                        devBizPropList.add(bizPropBean);
                    }
                }

                return devBizPropList;
            }
        }

        // A new empty list rather than null when the home has no device list or no manager is
        // available.
        return new ArrayList<>();
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal(@Deprecated Long homeId) {
        if (bizPropBeanListManager != null) {
            // Returns everything the manager holds locally, not filtered by home.
            return bizPropBeanListManager.getDeviceBizPropBeanListFromLocal();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void putDeviceBizPropList(@Deprecated Long homeId, List<DeviceBizPropBean> list) {
        if (bizPropBeanListManager != null) {
            bizPropBeanListManager.putDeviceBizPropList(list);
        }
    }

    @Override
    public void remove(@Deprecated Long homeId, String devId) {
        if (bizPropBeanListManager != null) {
            bizPropBeanListManager.remove(devId);
        }
    }

    @Override
    public void removeDevBizPropBeanInHome(Long homeId) {
        List<DeviceBean> devList = ThingHomeTelviRelManager.getInstance().getDevList(homeId);
        L.d(CACHE_TAG,String.format(Locale.ENGLISH, "removeDevBizPropBeanInHome, dev list：%d in home %d: ", devList != null ? devList.size() : 0, homeId));

        if (devList != null) {
            if (bizPropBeanListManager != null) {
                // Collects all ids first so the manager receives a single batch removal.
                ArrayList<String> devIdList = new ArrayList<>();

                for (DeviceBean deviceBean : devList) {
                    devIdList.add(deviceBean.getDevId());
                }

                bizPropBeanListManager.remove(devIdList);
            }
        }
    }

    @Override
    public void update(String devId, int upgradeStatus) {
        if (bizPropBeanListManager != null && devId != null) {
            DeviceBizPropBean deviceBizPropBean = bizPropBeanListManager.getDeviceBizPropBean(devId);
            if (deviceBizPropBean != null) {
                // The status is set on the bean returned by the manager and then written back
                // through update under that bean's own devId; an uncached devId changes nothing.
                deviceBizPropBean.setOtaUpgradeStatus(upgradeStatus);
                bizPropBeanListManager.update(deviceBizPropBean.getDevId(), deviceBizPropBean);
            }
        }
    }
}
