/*
 * Keeps an in-memory index of Matter device beans by device id, plus a second map from
 * "fabricId_nodeId" to device id so a bean can be found from either side. Adds and removes keep
 * the two maps in step: replacing a bean drops its old fabric/node key, and removing by either id
 * updates both maps. getDeviceBean reads from the device plugin's list cache instead. One shared
 * instance comes from InstanceHolder.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.sdk.api.IThingMatterDeviceCacheManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatterDeviceCacheManager implements IThingMatterDeviceCacheManager {

    private static final String LOG_TAG = "thing_matter _ThingMatterDeviceCacheManager";
    private static final String KEY_SEPARATOR = "_";

    /**
     * devId to bean; every lookup returns beans from here.
     */
    private final Map<String, ThingMatterDeviceBean> devicesById;
    /**
     * Reverse index "fabricId_nodeId" to devId, updated by every add and remove.
     */
    private final Map<String, String> devIdByFabricNode;

    private MatterDeviceCacheManager() {
        devicesById = new ConcurrentHashMap<>();
        devIdByFabricNode = new ConcurrentHashMap<>();
    }

    public static MatterDeviceCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 添加matter设备到缓存，deviceId 不能为空
     *
     * @param matterDeviceBean
     */
    @Override
    public synchronized void addMatterDevice(ThingMatterDeviceBean matterDeviceBean) {
        if (matterDeviceBean == null || TextUtils.isEmpty(matterDeviceBean.getDevId())) {
            L.e(LOG_TAG, "matterDeviceBean is empty or deviceId is null.");
            return;
        }
        ThingMatterDeviceBean previous = devicesById.put(matterDeviceBean.getDevId(), matterDeviceBean);
        if (previous != null) {
            // The two-argument remove drops the old key only while it still maps to this devId, so
            // another device now holding that key keeps it.
            devIdByFabricNode.remove(previous.getFabricId() + KEY_SEPARATOR + previous.getNodeId(), previous.getDevId());
        }
        // Key example: fabricId 3, nodeId 17 gives "3_17". Re-adding a devId under a new fabric or
        // node drops the key of the bean it replaces.
        devIdByFabricNode.put(matterDeviceBean.getFabricId() + KEY_SEPARATOR + matterDeviceBean.getNodeId(), matterDeviceBean.getDevId());
    }


    @Override
    public void addMatterDevices(List<ThingMatterDeviceBean> bean) {
        for (ThingMatterDeviceBean matterDeviceBean : bean) {
            ThingMatterDeviceBean previous = devicesById.put(matterDeviceBean.getDevId(), matterDeviceBean);
            if (previous != null) {
                devIdByFabricNode.remove(previous.getFabricId() + KEY_SEPARATOR + previous.getNodeId(), previous.getDevId());
            }
            devIdByFabricNode.put(matterDeviceBean.getFabricId() + KEY_SEPARATOR + matterDeviceBean.getNodeId(), matterDeviceBean.getDevId());
        }
    }


    /**
     * Null when the device plugin or its list cache manager is unavailable; otherwise whatever
     * that cache returns for devId.
     */
    @Nullable
    public DeviceBean getDeviceBean(String devId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin == null) {
            return null;
        }
        IThingDevListCacheManager devListCacheManager = devicePlugin.getDevListCacheManager();
        if (devListCacheManager == null) {
            return null;
        }
        return devListCacheManager.getDev(devId);
    }


    @Override
    public String getDevId(long fabricId, long nodeId) {
        // Null when no bean was added for this fabric and node pair.
        return devIdByFabricNode.get(fabricId + KEY_SEPARATOR + nodeId);
    }


    @Nullable
    @Override
    public ThingMatterDeviceBean getMatterDeviceBean(long fabricId, long nodeId) {
        // With nothing cached the lookup below would also give null; this returns early.
        if (devicesById.isEmpty()) {
            return null;
        }

        String devId = devIdByFabricNode.get(fabricId + KEY_SEPARATOR + nodeId);
        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        return devicesById.get(devId);
    }


    @Override
    public ThingMatterDeviceBean getMatterDeviceBean(String devId) {
        if (devicesById.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        return devicesById.get(devId);
    }

    @Override
    public boolean remove(long fabricId, long nodeId) {
        if (devicesById.isEmpty()) {
            return false;
        }

        // The key is removed first, so it is cleared even when its devId is no longer in
        // devicesById, in which case the call returns false.
        String devId = devIdByFabricNode.remove(fabricId + KEY_SEPARATOR + nodeId);
        if (TextUtils.isEmpty(devId)) {
            return false;
        }
        return devicesById.remove(devId) != null;
    }

    @Override
    public boolean remove(String devId) {
        if (devicesById.isEmpty()) {
            return false;
        }

        if (TextUtils.isEmpty(devId)) {
            return false;
        }
        ThingMatterDeviceBean deviceBean = devicesById.remove(devId);
        if (deviceBean != null) {
            // The key is rebuilt from the removed bean, so the key it was added under is the one
            // cleared.
            devIdByFabricNode.remove(deviceBean.getFabricId() + KEY_SEPARATOR + deviceBean.getNodeId());
        }
        return deviceBean != null;
    }


    /**
     * INSTANCE is created once, when this holder is first initialized by getInstance.
     */
    public static class InstanceHolder {
        private static final MatterDeviceCacheManager INSTANCE = new MatterDeviceCacheManager();

        private InstanceHolder() {
        }

        public static MatterDeviceCacheManager getInstance() {
            return INSTANCE;
        }
    }
}
