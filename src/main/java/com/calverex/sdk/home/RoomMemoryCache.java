/*
 * Holds one process-wide map from room id to RoomBean, created lazily with double-checked locking.
 * Callers fill it with putRoom or putRooms, read rooms by id or as a snapshot list, and adjust
 * display orders in place from a room response list.
 */
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.RoomResponseBean;
import com.calverex.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomMemoryCache {
    public static volatile RoomMemoryCache instance;

    public static RoomMemoryCache getInstance() {
        if (instance == null) {
            synchronized (RoomMemoryCache.class) {
                if (instance == null) {
                    instance = new RoomMemoryCache();
                }
            }
        }

        return instance;
    }
    public ConcurrentHashMap<Long, RoomBean> rooms = new ConcurrentHashMap<>();

    public RoomBean getRoom(Long roomId) {
        return  rooms.get(roomId);
    }

    public void clear() {
        rooms.clear();
    }

    public void removeRoom(long roomId) {
        rooms.remove(roomId);
    }

    public void putRoom(Long  roomId, RoomBean roomBean) {
        rooms.put(roomId, roomBean);
    }

    /**
     * Only updates rooms that are already cached; response entries for unknown room ids are
     * skipped, and no rooms are added.
     */
    public void updateDisplayOrders(ArrayList<RoomResponseBean> roomList) {
        for (RoomResponseBean roomResponseBean : roomList) {
            RoomBean latestRoom = RoomMemoryCache.getInstance().getRoom(roomResponseBean.getId());
            if (latestRoom == null) continue;

            latestRoom.setDisplayOrder(roomResponseBean.getDisplayOrder());
        }
    }

    public void putRooms(List<RoomBean> roomBeanList) {
        // A null list is ignored. Each room is keyed by its own getRoomId, so a later room with
        // the same id replaces an earlier one.
        if (roomBeanList == null) return;
        for (RoomBean roomBean : roomBeanList) {
            this.putRoom(roomBean.getRoomId(), roomBean);
        }
    }

    public List<RoomBean> getAllRooms() {
        // Returns a copy, so adding to or removing from the returned list does not change the
        // cache.
        return new CopyOnWriteArrayList<>(rooms.values());
    }
}
