// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The homes of every account; each call sees only the signed-in account's homes. */
public class ThingHomeManager {
    private final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    private final Map<Long, String> owners = new LinkedHashMap<>();
    private long nextHomeId = 1;
    private long nextRoomId = 1;

    public void queryHomeList(IThingGetHomeListCallback callback) {
        String email = ThingHomeSdk.getUserInstance().currentEmail();
        if (email == null) {
            callback.onError("USER_SESSION_INVALID", "Not logged in");
            return;
        }
        List<HomeBean> list = new ArrayList<>();
        for (HomeBean home : homes.values()) {
            if (email.equals(owners.get(home.getHomeId()))) {
                list.add(detail(home.getHomeId()));
            }
        }
        callback.onSuccess(list);
    }

    /** Creates a home of the signed-in account, with its place and its rooms (numbered from 1 across homes). */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms,
                           IThingHomeResultCallback callback) {
        String email = ThingHomeSdk.getUserInstance().currentEmail();
        if (email == null) {
            callback.onError("USER_SESSION_INVALID", "Not logged in");
            return;
        }
        HomeBean home = new HomeBean();
        home.setHomeId(nextHomeId++);
        home.setName(name);
        home.setLon(lon);
        home.setLat(lat);
        home.setGeoName(geoName);
        if (rooms != null) {
            for (String roomName : rooms) {
                RoomBean room = new RoomBean();
                room.setRoomId(nextRoomId++);
                room.setName(roomName);
                room.setDisplayOrder(home.getRooms().size());
                home.getRooms().add(room);
            }
        }
        homes.put(home.getHomeId(), home);
        owners.put(home.getHomeId(), email);
        callback.onSuccess(detail(home.getHomeId()));
    }

    /** True when the home exists and belongs to the signed-in account. */
    public boolean isOwnHome(long homeId) {
        String email = ThingHomeSdk.getUserInstance().currentEmail();
        return email != null && email.equals(owners.get(homeId));
    }

    /** The stored home (place and rooms), for the cloud's answers. */
    HomeBean homeOf(long homeId) {
        return homes.get(homeId);
    }

    /** A copy of the home with its devices. */
    HomeBean detail(long homeId) {
        HomeBean home = homes.get(homeId);
        HomeBean bean = new HomeBean();
        bean.setHomeId(homeId);
        bean.setName(home.getName());
        bean.setDeviceList(ThingHomeSdk.getDataInstance().devicesOf(homeId));
        return bean;
    }

    void removeHomesOf(String email) {
        Iterator<Map.Entry<Long, String>> it = owners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, String> entry = it.next();
            if (email.equals(entry.getValue())) {
                homes.remove(entry.getKey());
                ThingHomeSdk.getDataInstance().removeDevicesOf(entry.getKey());
                it.remove();
            }
        }
    }
}
