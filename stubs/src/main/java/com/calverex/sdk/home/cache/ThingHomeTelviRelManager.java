// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home.cache;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeRelationManager;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The relation cache of the homes: which rooms, meshes, groups and devices each home holds, which
 * devices each room, mesh and group holds, and what is shared with the user. Ids are kept as text.
 * {@link #getHomeBean} puts a home together from it: its devices and each room's devices.
 */
public class ThingHomeTelviRelManager implements IThingHomeRelationManager {
    private static final ThingHomeTelviRelManager INSTANCE = new ThingHomeTelviRelManager();

    private final Map<Long, HomeBean> homes = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> homeRooms = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> homeMeshes = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> homeGroups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> homeDevs = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> roomDevs = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> roomGroups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> meshDevs = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> meshGroups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groupDevs = new ConcurrentHashMap<>();
    private final Set<String> shareDevs = new CopyOnWriteArraySet<>();
    private final Set<String> shareGroups = new CopyOnWriteArraySet<>();

    public static ThingHomeTelviRelManager getInstance() {
        return INSTANCE;
    }

    private static void add(Map<String, Set<String>> map, Object parent, Collection<?> children) {
        Set<String> set = map.computeIfAbsent(String.valueOf(parent), key -> new CopyOnWriteArraySet<>());
        for (Object child : children) {
            set.add(String.valueOf(child));
        }
    }

    private static void add(Map<String, Set<String>> map, Object parent, Object child) {
        add(map, parent, java.util.Collections.singletonList(child));
    }

    public void putHomeBean(HomeBean homeBean) {
        homes.put(homeBean.getHomeId(), homeBean);
    }

    /** The home with its devices and each room's devices, or null when the home was never put. */
    public HomeBean getHomeBean(long homeId) {
        HomeBean home = homes.get(homeId);
        if (home == null) {
            return null;
        }
        home.setDeviceList(getDevList(homeId));
        if (home.getRooms() != null) {
            for (RoomBean room : home.getRooms()) {
                room.setDeviceList(devices(roomDevs.get(String.valueOf(room.getRoomId()))));
            }
        }
        return home;
    }

    /** The devices of the home, in the order they were added. */
    public List<DeviceBean> getDevList(Long homeId) {
        return devices(homeDevs.get(String.valueOf(homeId)));
    }

    private static List<DeviceBean> devices(Set<String> devIds) {
        List<DeviceBean> list = new ArrayList<>();
        if (devIds == null) {
            return list;
        }
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        for (String devId : devIds) {
            // The SDK's own bean of a paired device is shared, so its data points stay current.
            DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            if (bean == null && devicePlugin != null) {
                bean = devicePlugin.getDevListCacheManager().getDev(devId);
            }
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public long getHomeIdByDevId(String devId) {
        for (Map.Entry<String, Set<String>> entry : homeDevs.entrySet()) {
            if (entry.getValue().contains(devId)) {
                return Long.parseLong(entry.getKey());
            }
        }
        return 0;
    }

    public void addRoomListToHome(long homeId, List<String> roomIds) {
        add(homeRooms, homeId, roomIds);
    }

    public void addRoomToHome(long homeId, Long roomId) {
        add(homeRooms, homeId, roomId);
    }

    public void addMeshListToHome(long homeId, List<String> meshIds) {
        add(homeMeshes, homeId, meshIds);
    }

    public void addMeshToHome(long homeId, String meshId) {
        add(homeMeshes, homeId, meshId);
    }

    public void addGroupListToHome(long homeId, List<String> groupIds) {
        add(homeGroups, homeId, groupIds);
    }

    public void addGroupToHome(long homeId, long groupId) {
        add(homeGroups, homeId, groupId);
    }

    public void addDevListToHome(long homeId, List<String> devIds) {
        add(homeDevs, homeId, devIds);
    }

    public void addDevToHome(long homeId, String devId) {
        add(homeDevs, homeId, devId);
    }

    public void addDevListToRoom(String roomId, List<String> devIds) {
        add(roomDevs, roomId, devIds);
    }

    public void addDevToRoom(Long roomId, String devId) {
        add(roomDevs, roomId, devId);
    }

    public void addGroupListToRoom(String roomId, List<String> groupIds) {
        add(roomGroups, roomId, groupIds);
    }

    public void addGroupToRoom(Long roomId, Long groupId) {
        add(roomGroups, roomId, groupId);
    }

    public void addDevListToMesh(String meshId, List<String> devIds) {
        add(meshDevs, meshId, devIds);
    }

    public void addDevToMesh(String meshId, String devId) {
        add(meshDevs, meshId, devId);
    }

    public void addGroupListToMesh(String meshId, List<String> groupIds) {
        add(meshGroups, meshId, groupIds);
    }

    public void addGroupToMesh(String meshId, long groupId) {
        add(meshGroups, meshId, groupId);
    }

    public void addDevListToGroup(long groupId, List<String> devIds) {
        add(groupDevs, groupId, devIds);
    }

    public void addDevToGroup(Long groupId, String devId) {
        add(groupDevs, groupId, devId);
    }

    public void addShareDevListToPersonal(List<String> devIds) {
        shareDevs.addAll(devIds);
    }

    public void addShareDevToPersonal(String devId) {
        shareDevs.add(devId);
    }

    public void addShareGroupListToPersonal(List<String> groupIds) {
        shareGroups.addAll(groupIds);
    }

    public void addShareGroupToPersonal(long groupId) {
        shareGroups.add(String.valueOf(groupId));
    }

    /** Forgets what was shared with the user. */
    public void resetShareNode() {
        shareDevs.clear();
        shareGroups.clear();
    }

    public void clearRelation() {
        homes.clear();
        homeRooms.clear();
        homeMeshes.clear();
        homeGroups.clear();
        homeDevs.clear();
        roomDevs.clear();
        roomGroups.clear();
        meshDevs.clear();
        meshGroups.clear();
        groupDevs.clear();
        resetShareNode();
    }
}
