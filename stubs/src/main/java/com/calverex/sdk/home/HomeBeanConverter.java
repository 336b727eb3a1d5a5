// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.bean.RoomResponseBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

/** Turns the cloud's home into the SDK's {@link HomeBean}, rooms included. */
public class HomeBeanConverter {
    private HomeBeanConverter() {
    }

    public static HomeBean toHomeBean(HomeResponseBean response) {
        HomeBean home = new HomeBean();
        home.setHomeId(response.getGid());
        home.setName(response.getName());
        home.setLon(response.getLon());
        home.setLat(response.getLat());
        home.setGeoName(response.getGeoName());
        List<RoomBean> rooms = new ArrayList<>();
        if (response.getRooms() != null) {
            for (RoomResponseBean roomResponse : response.getRooms()) {
                RoomBean room = new RoomBean();
                room.setRoomId(roomResponse.getId());
                room.setName(roomResponse.getName());
                room.setBackground(roomResponse.getBackground());
                room.setDisplayOrder(roomResponse.getDisplayOrder());
                rooms.add(room);
            }
        }
        home.setRooms(rooms);
        return home;
    }
}
