/*
 * Keeps one process-wide, lazily created cache of device business-property beans grouped by home
 * id, and stores each home in two views: a copy-on-write list in devBizPropListsByHome and a
 * devId-keyed map in devBizPropMapsByHome. putHomeBeans replaces both views of a home at once, and
 * removeHome and clear drop both. Lookups for a given home read the map. Searches across homes
 * (findBeanInAnyHome, removeBean with a null home, updateOtaStatus) walk the lists and then touch
 * the matching map entry, so the two views keep pointing at the same bean objects.
 */
package com.calverex.sdk.home;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory cache of device business properties per home, kept both as lists and as maps keyed by devId.
 */
@Deprecated
public class DeviceBizPropMemoryCache {
    public static final String CACHE_TAG = "ThingDeviceBizPropMemoryCache";

    public static volatile DeviceBizPropMemoryCache instance;

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the class lock once the
     * instance exists, and the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static DeviceBizPropMemoryCache getInstance() {
        if (instance == null) {
            synchronized (DeviceBizPropMemoryCache.class) {
                if (instance == null) {
                    instance = new DeviceBizPropMemoryCache();
                }
            }
        }

        return instance;
    }
    /**
     * Map view, home id to (devId to bean); putHomeBeans fills it with a fresh ConcurrentHashMap
     * per home, holding the same bean references as the list view.
     */
    public final ConcurrentHashMap<Long, Map<String, DeviceBizPropBean>> devBizPropMapsByHome = new ConcurrentHashMap<>();
    /**
     * List view, in the order given to putHomeBeans; unlike the map it also keeps null beans and
     * beans with an empty devId, which putBeanIntoMap skips.
     */
    public final ConcurrentHashMap<Long, List<DeviceBizPropBean>> devBizPropListsByHome = new ConcurrentHashMap<>();

    @Nullable
    public DeviceBizPropBean getBeanInHome(Long homeId, String devId) {
        Map<String, DeviceBizPropBean> devBizPropBeanMap = getBeanMapByHome(homeId);

        DeviceBizPropBean devBizPropBean = null;
        // A null or empty devId, or an unknown home, yields null rather than a map lookup.
        if (devBizPropBeanMap != null && !TextUtils.isEmpty(devId)) {
            devBizPropBean = devBizPropBeanMap.get(devId);
        }

        return devBizPropBean;
    }

    public void clear() {
        devBizPropListsByHome.clear();
        devBizPropMapsByHome.clear();
    }

    @Nullable
    public Map<String, DeviceBizPropBean> getBeanMapByHome(Long homeId) {
        // Checked first because ConcurrentHashMap throws NullPointerException on a null key in
        // containsKey and get.
        if (homeId == null) return null;

        if (!devBizPropMapsByHome.containsKey(homeId)) {
            return null;
        }

        return devBizPropMapsByHome.get(homeId);
    }
    @Nullable
    public List<DeviceBizPropBean> getBeanListByHome(Long homeId) {
        if (homeId == null) return null;

        if (!devBizPropListsByHome.containsKey(homeId)) {
            return null;
        }

        return devBizPropListsByHome.get(homeId);
    }

    /**
     * Linear scan that returns the first bean whose devId equals the given one, skipping null
     * elements; null when nothing matches.
     */
    private DeviceBizPropBean findBeanByDevId(String devId, List<DeviceBizPropBean> deviceBizPropBeans) {
        if (devId == null || deviceBizPropBeans == null) {
            L.w(CACHE_TAG, "illegal params devId or deviceBizPropBeans.");
            return null;
        }

        DeviceBizPropBean deviceBizPropBean = null;
        for (DeviceBizPropBean bizPropBean : deviceBizPropBeans) {
            if (bizPropBean != null && devId.equals(bizPropBean.getDevId())) {
                deviceBizPropBean = bizPropBean;
                L.i(CACHE_TAG, "find devId: " + devId + ", with bean: " + deviceBizPropBean);
                break;
            }
        }

        return deviceBizPropBean;
    }

    public void removeBean(Long homeId, String devId) {
        if (devId == null) {
            L.w(CACHE_TAG, "illegal params devId.");
            return;
        }

        // With no home given, homes are searched in map iteration order and only the first match
        // is removed; the break leaves the same devId in any other home untouched.
        if (homeId == null) {
            // traverse all homes
            for (Map.Entry<Long, List<DeviceBizPropBean>> entry : devBizPropListsByHome.entrySet()) {

                List<DeviceBizPropBean> beanList = entry.getValue();
                DeviceBizPropBean deviceBizPropBean = findBeanByDevId(devId, beanList);
                if (deviceBizPropBean != null) {
                    L.d(CACHE_TAG, String.format(Locale.ENGLISH, "found deviceBizPropBean{devId=%s} in homeId: %d)", deviceBizPropBean.getDevId(), entry.getKey()));

                    beanList.remove(deviceBizPropBean);
                    Map<String, DeviceBizPropBean> beanMap = devBizPropMapsByHome.get(entry.getKey());

                    // Returning here ends the method with the list entry already removed and no
                    // map entry to update.
                    if (beanMap == null) return;
                    beanMap.remove(deviceBizPropBean.getDevId());
                    break;
                }
            }
        } else {
            // Unknown home: nothing to remove.
            if (!devBizPropListsByHome.containsKey(homeId)) {
                return;
            }

            List<DeviceBizPropBean> beanList = devBizPropListsByHome.get(homeId);
            if (beanList == null) return;

            DeviceBizPropBean deviceBizPropBean = findBeanByDevId(devId, beanList);
            if (deviceBizPropBean != null) {
                L.d(CACHE_TAG, String.format(Locale.ENGLISH, "found deviceBizPropBean{devId=%s} in homeId: %d)", deviceBizPropBean.getDevId(), homeId));

                beanList.remove(deviceBizPropBean);
                Map<String, DeviceBizPropBean> beanMap = devBizPropMapsByHome.get(homeId);

                if (beanMap == null) return;
                beanMap.remove(deviceBizPropBean.getDevId());
            }
        }
    }

    @Nullable
    public DeviceBizPropBean findBeanInAnyHome(String devId) {
        if (devId == null) {
            L.w(CACHE_TAG, "illegal params devId.");
            return null;
        }

        DeviceBizPropBean deviceBizPropBean = null;

        // traverse all homes
        for (Map.Entry<Long, List<DeviceBizPropBean>> entry : devBizPropListsByHome.entrySet()) {

            List<DeviceBizPropBean> beanList = entry.getValue();
            deviceBizPropBean = findBeanByDevId(devId, beanList);
            if (deviceBizPropBean != null) {
                L.d(CACHE_TAG, String.format(Locale.ENGLISH, "found deviceBizPropBean{devId=%s} in homeId: %d)", deviceBizPropBean.getDevId(), entry.getKey()));
                break;
            }
        }

        return deviceBizPropBean;
    }

    /**
     * Drops both views so a later lookup for this home returns null from either getter.
     */
    public void removeHome(Long homeId) {
        if (homeId == null) {
            return;
        }
        devBizPropListsByHome.remove(homeId);
        devBizPropMapsByHome.remove(homeId);
    }

    /**
     * Static so the lambda in putHomeBeans can call it. A later bean with the same devId
     * overwrites an earlier one: for beans [A(devId d1), B(devId d1)] the map holds B while the
     * list holds both.
     */
    public static void putBeanIntoMap(Map<String, DeviceBizPropBean> map, DeviceBizPropBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getDevId())) {
            L.e(CACHE_TAG, "illegal deviceBizPropBean.");
            return;
        }

        map.put(bean.getDevId(), bean);
    }

    public void putHomeBeans(Long homeId, List<DeviceBizPropBean> beans) {
        // A null or empty list is rejected, so it cannot be used to empty a home; the home's
        // existing views stay as they were.
        if (homeId == null || beans == null || beans.isEmpty()) {
            L.d(CACHE_TAG, String.format(Locale.ENGLISH, "illegalParams, homeId: %d, beans == null || beans.isEmpty(): %b", homeId, beans == null || beans.isEmpty()));
            return;
        }

        // The map is fully built before either view is published for the home.
        ConcurrentHashMap<String, DeviceBizPropBean> beanMap = new ConcurrentHashMap<>();
        beans.forEach((bean) -> putBeanIntoMap(beanMap, bean));

        // The list is copied into a CopyOnWriteArrayList, so later structural changes to the
        // caller's list do not reach the cache, while the bean objects themselves are shared.
        devBizPropListsByHome.put(homeId, new CopyOnWriteArrayList<>(beans));
        // The return value of put reveals whether the home already had a map, which is logged as
        // UPDATE or NEW.
        L.i(CACHE_TAG, devBizPropMapsByHome.put(homeId, beanMap) != null ? "put -> UPDATE." : "put -> NEW.");
    }

    /**
     * Updates every bean with the devId in the list (there is no break) and mirrors the status
     * onto the map entry for that devId; returns true if any bean matched.
     */
    private boolean updateOtaStatusInList(String devId, int otaStatus, Long homeId, List<DeviceBizPropBean> deviceBizPropBeans) {
        if (devId == null || homeId == null || deviceBizPropBeans == null) {
            L.w(CACHE_TAG, "illegal params devId or homeId or deviceBizPropBeans.");
            return false;
        }

        boolean updated = false;
        L.d(CACHE_TAG, "findBeanAndUpdate, traverse homeId: " + homeId);

        for (DeviceBizPropBean bizPropBean : deviceBizPropBeans) {
            if (bizPropBean != null && devId.equals(bizPropBean.getDevId())) {
                L.i(CACHE_TAG, "find devId: " + devId + ", with bean: " + bizPropBean);
                bizPropBean.setOtaUpgradeStatus(otaStatus);

                Map<String, DeviceBizPropBean> deviceBizPropBeanMap = devBizPropMapsByHome.get(homeId);
                if (deviceBizPropBeanMap != null) {
                    DeviceBizPropBean innerBean = deviceBizPropBeanMap.get(devId);
                    if (innerBean != null) innerBean.setOtaUpgradeStatus(otaStatus);
                }

                updated = true;
                L.d(CACHE_TAG, "updated devId: " + devId + " with new ota status: " + otaStatus + " successfully");
            }
        }

        return updated;
    }

    public void updateOtaStatus(String devId, int otaStatus) {
        if (devId == null) {
            L.w(CACHE_TAG, "illegal params devId.");
            return;
        }

        // traverse all homes
        for (Map.Entry<Long, List<DeviceBizPropBean>> entry : devBizPropListsByHome.entrySet()) {
            // Stops at the first home that had a match, so the same devId cached under a later
            // home keeps its old status.
            if (updateOtaStatusInList(devId, otaStatus, entry.getKey(), entry.getValue())){
                // only update one time.
                break;
            }
        }
    }
}
