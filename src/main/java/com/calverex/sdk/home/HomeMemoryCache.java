/*
 * Holds one process-wide map from home id to HomeBean, created lazily with double-checked locking.
 * Callers put, get and remove homes by id, and getAllHomes returns a new ArrayList snapshot that
 * later puts or removals do not change.
 */
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HomeMemoryCache {
    public static volatile HomeMemoryCache instance;
    public ConcurrentHashMap<Long, HomeBean> homes = new ConcurrentHashMap<>();
    public static HomeMemoryCache getInstance() {
        if (instance == null) {
            synchronized (HomeMemoryCache.class) {
                if (instance == null) {
                    instance = new HomeMemoryCache();
                }
            }
        }

        return instance;
    }

    public HomeBean getHome(long homeId) {
        // Returns null for a home id that was never put or has been removed.
        return homes.get(homeId);
    }

    public void clear() {
        homes.clear();
    }

    public void putHome(long homeId, HomeBean homeBean) {
        homes.put(homeId, homeBean);
    }

    public List<HomeBean> getAllHomes() {
        return new ArrayList<>(homes.values());
    }

    public void removeHome(long homeId) {
        homes.remove(homeId);
    }
}
