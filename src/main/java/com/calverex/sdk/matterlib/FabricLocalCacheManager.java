/*
 * Stores Matter device node beans as JSON strings in the MatterKvUtils key-value store, one entry
 * per device id under NODE_KEY_PREFIX plus that id, and reads them back for a set of ids. A save
 * writes by key, so saving a bean whose devId already has an entry replaces it. One shared
 * instance comes from InstanceHolder.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DeviceNodeBean;

import java.util.ArrayList;
import java.util.Set;

public class FabricLocalCacheManager {

    private static final String LOG_TAG = "thing_matter " + FabricLocalCacheManager.class.getSimpleName();


    private static final String NODE_KEY_PREFIX = "DEVICE_NODE_";

    private FabricLocalCacheManager() {
    }

    public static FabricLocalCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Ids with no entry or an empty stored string are skipped, so the list can be shorter than
     * deviceIds. For example, for ids "a" and "b" where only "b" was saved, it holds one bean.
     */
    public ArrayList<DeviceNodeBean> getDeviceFabricNodes(Set<String> deviceIds) {
        L.d(LOG_TAG, "getDeviceFabricNodes : " + deviceIds);
        ArrayList<DeviceNodeBean> deviceNodeBeans = new ArrayList<>();
        for (String id : deviceIds) {
            String deviceNode = MatterKvUtils.getString(NODE_KEY_PREFIX + id);
            if (!TextUtils.isEmpty(deviceNode)) {
                deviceNodeBeans.add(JSON.parseObject(deviceNode, DeviceNodeBean.class));
            }
        }
        L.d(LOG_TAG, "getDeviceFabricNodes deviceNodeBeans: " + deviceNodeBeans);
        return deviceNodeBeans;
    }

    public void saveMatterNode(DeviceNodeBean bean) {
        L.d(LOG_TAG, "saveMatterNode : " + bean);
        // For devId "x" the key is "DEVICE_NODE_x", the same key that getDeviceFabricNodes and
        // removeMatterNodesCache build.
        MatterKvUtils.setString(NODE_KEY_PREFIX + bean.devId, JSON.toJSONString(bean));
    }


    public void removeMatterNodesCache(String id) {
        L.d(LOG_TAG, "remove matter nodes cache: " + id);
        MatterKvUtils.remove(NODE_KEY_PREFIX + id);
    }

    /**
     * Same per-bean write as saveMatterNode; a later bean in the list with the same devId
     * overwrites an earlier one.
     */
    public void saveMatterNodes(ArrayList<DeviceNodeBean> deviceNodes) {
        for (DeviceNodeBean bean : deviceNodes) {
            MatterKvUtils.setString(NODE_KEY_PREFIX + bean.devId, JSON.toJSONString(bean));
        }
        L.d(LOG_TAG, "saveMatterNodes : " + deviceNodes);
    }

    /**
     * INSTANCE is built once, when this holder class is first initialized on the first getInstance
     * call.
     */
    public static class InstanceHolder {
        private static final FabricLocalCacheManager INSTANCE = new FabricLocalCacheManager();

        private InstanceHolder() {
        }

        public static FabricLocalCacheManager getInstance() {
            return INSTANCE;
        }
    }

}
