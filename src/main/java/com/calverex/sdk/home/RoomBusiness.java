/*
 * Wraps room operations (listing, adding, renaming, dismissing, sorting, background update and
 * image upload signing) as asynchronous API calls. Each method builds one params object, adds its
 * arguments and hands it to the inherited asyncRequest or asyncArrayList with the reply type. No
 * state is kept between calls.
 */
package com.calverex.sdk.home;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.bean.RoomResponseBean;
import com.calverex.sdk.home.bean.StorageSignV3;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

import helper.MatterLogger;

/**
 * @des 房间管理
 */
public class RoomBusiness extends Business {

    public static final String LIST_ROOMS = "thing.m.room.list";

    public static final String ADD_ROOM = "thing.m.room.add";

    public static final String UPDATE_ROOM = "thing.m.room.update";

    public static final String DISMISS_ROOM = "thing.m.room.dismiss";

    public static final String SORT_ROOMS = "thing.m.room.sort";


    public void updateRoomBackground(long roomId, String background,
                                     ResultListener<String> resultListener) {
        ApiParams params = MatterLogger.createParamsWithSession("thing.m.room.background.update", "1.0", true);
        // roomId and the background string go to putGroupParams with their key names, and the
        // reply is read as a String.
        MatterLogger.putGroupParams(roomId, params, "roomId", "background", background);
        asyncRequest(params, String.class, resultListener);
    }

    public void uploadRoomImageSign(String uploadFileName, ResultListener<StorageSignV3> resultListener) {
        // Uses the same upload-sign API name as member avatars, but at version 3.0 with biz
        // "room", and reads the reply as StorageSignV3.
        ThingApiParams params = MatterLogger.createParamsWithExtra("thing.m.storage.upload.sign", "3.0", true, "uploadFileName", uploadFileName);
        params.putPostData("type", "image");
        params.putPostData("method", "PUT");
        params.putPostData("biz", "room");
        asyncRequest(params, StorageSignV3.class, resultListener);
    }

    public void sortRooms(List<Long> orderList, ResultListener<ArrayList<RoomResponseBean>> listener) {
        // The id list is converted by fastjson and sent as JSON text under "ids", in list order,
        // so [3, 1, 2] becomes "[3,1,2]".
        ThingApiParams apiParams = MatterLogger.createParams(
                SORT_ROOMS, "1.0", "ids", JSON.toJSON(orderList).toString());
        asyncArrayList(apiParams, RoomResponseBean.class, listener);
    }

    public void listRooms(long groupId, ResultListener<ArrayList<RoomResponseBean>> listener) {
        // Version 3.0, keyed by "gid", with each element read as a RoomResponseBean, the same type
        // addRoom returns.
        ThingApiParams apiParams = new ApiParams(LIST_ROOMS, "3.0");
        apiParams.putPostData("gid", groupId);
        asyncArrayList(apiParams, RoomResponseBean.class, listener);
    }

    public void addRoom(RoomBean roomBean, long gid, ResultListener<RoomResponseBean> listener) {
        ThingApiParams apiParams = new ApiParams(ADD_ROOM, "2.0");
        apiParams.putPostData("name", roomBean.getName());
        // Only a null background is left out, so an empty string is still sent.
        if (roomBean.getBackground() != null) {
            apiParams.putPostData("background", roomBean.getBackground());
        }
        apiParams.putPostData("gid", gid);
        asyncRequest(apiParams, RoomResponseBean.class, listener);
    }

    public void dismissRoom(long roomId, ResultListener<Boolean> listener) {
        // Version 2.0 of the dismiss API, keyed by "roomId", with a Boolean reply.
        ThingApiParams apiParams = new ApiParams(DISMISS_ROOM, "2.0");
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void updateRoomName(long roomId, String newName, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(UPDATE_ROOM, "1.0");
        // Renames through putGroupParams with the keys "roomId" and "name" rather than through
        // separate putPostData calls.
        MatterLogger.putGroupParams(roomId, apiParams, "roomId", "name", newName);
        asyncRequest(apiParams, Boolean.class, listener);
    }

}
