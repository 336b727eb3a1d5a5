// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.bean.ApiBean;
import com.calverex.smart.android.network.bean.ApiResponeBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.scene.lib.service.SceneBusiness;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cloud's API, answered from what the SDK stand-in holds (accounts, homes with their place and
 * rooms, paired devices with their data points). The answer is the result as JSON text; an error
 * is a {@link CloudException} with the cloud's error code. The account has no groups, meshes,
 * shared devices or product extras, so those lists come back empty.
 */
public final class ThingCloudApi {
    private ThingCloudApi() {
    }

    /** An error answer of the cloud. */
    public static class CloudException extends Exception {
        private final String code;

        public CloudException(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static String call(ThingApiParams params) throws CloudException {
        synchronized (ThingHomeSdk.class) {
            if ("thing.m.api.batch.invoke".equals(params.getApiName())) {
                return batch(params);
            }
            return answer(params.getApiName(), params.getPostData(), params.getGid());
        }
    }

    /** Each API of the batch is answered on its own; one failing does not fail the others. */
    private static String batch(ThingApiParams params) throws CloudException {
        checkSession();
        List<ApiResponeBean> answers = new ArrayList<>();
        for (Object item : (List<?>) params.getPostData().get("apis")) {
            ApiBean api = item instanceof ApiBean ? (ApiBean) item : JSON.parseObject(JSON.toJSONString(item), ApiBean.class);
            ApiResponeBean answer = new ApiResponeBean();
            answer.setApi(api.getApi());
            try {
                answer.setResult(answer(api.getApi(), api.getParams(), params.getGid()));
                answer.setSuccess(true);
            } catch (CloudException e) {
                answer.setErrorCode(e.getCode());
                answer.setErrorMsg(e.getMessage());
            }
            answer.setT(System.currentTimeMillis());
            answers.add(answer);
        }
        return JSON.toJSONString(answers);
    }

    private static void checkSession() throws CloudException {
        if (ThingHomeSdk.getUserInstance().currentEmail() == null) {
            throw new CloudException("USER_SESSION_INVALID", "Not logged in");
        }
    }

    /** The home the call is about: the call's gid, else a "gid" or "homeId" it posts. */
    private static HomeBean home(Map<String, Object> data, long gid) throws CloudException {
        long homeId = gid;
        if (homeId == 0 && data != null) {
            Object posted = data.containsKey("gid") ? data.get("gid") : data.get("homeId");
            if (posted != null) {
                homeId = Long.parseLong(String.valueOf(posted));
            }
        }
        if (!ThingHomeSdk.getHomeManagerInstance().isOwnHome(homeId)) {
            throw new CloudException("PERMISSION_DENIED", "No access to home " + homeId);
        }
        return ThingHomeSdk.getHomeManagerInstance().homeOf(homeId);
    }

    private static String answer(String api, Map<String, Object> data, long gid) throws CloudException {
        checkSession();
        switch (api) {
            case "m.life.location.get":
                return location(home(data, gid));
            case "thing.m.my.group.device.list":
                return devices(home(data, gid));
            case "thing.m.my.group.device.sort.list":
                return sortList(home(data, gid));
            case "thing.m.my.group.device.relation.list":
                return relation(home(data, gid));
            case "thing.m.my.group.mesh.list":
                home(data, gid);
                return "{}";
            case "thing.m.app.smart.local.device.list":
                home(data, gid);
                return "{\"deviceList\":[],\"productList\":[],\"productExtList\":[]}";
            case "thing.m.device.ref.info.my.list":
            case "thing.m.my.group.device.group.list":
            case "thing.m.my.shared.device.list":
            case "thing.m.my.shared.device.group.list":
            case "thing.m.product.ext.prop.list":
            case "thing.m.device.ext.prop.list":
                home(data, gid);
                return "[]";
            case "thing.m.linkage.rule.trigger":
            case "thing.m.linkage.rule.remove":
            case "thing.m.linkage.rule.removeBatch":
            case "thing.m.linkage.rule.enable":
            case "thing.m.linkage.rule.disable":
            case "thing.m.linkage.rule.sort":
                return SceneBusiness.answer(api, data, gid);
            default:
                return ThingMatterCloudApis.answer(api, data, gid);
        }
    }

    private static String location(HomeBean home) {
        JSONObject json = new JSONObject();
        json.put("gid", home.getHomeId());
        json.put("name", home.getName());
        json.put("role", 2);
        json.put("lon", home.getLon());
        json.put("lat", home.getLat());
        json.put("geoName", home.getGeoName());
        JSONArray rooms = new JSONArray();
        for (RoomBean room : home.getRooms()) {
            JSONObject roomJson = new JSONObject();
            roomJson.put("id", room.getRoomId());
            roomJson.put("name", room.getName());
            roomJson.put("displayOrder", room.getDisplayOrder());
            rooms.add(roomJson);
        }
        json.put("rooms", rooms);
        return json.toJSONString();
    }

    private static String devices(HomeBean home) {
        JSONArray list = new JSONArray();
        for (DeviceBean device : ThingHomeSdk.getDataInstance().devicesOf(home.getHomeId())) {
            JSONObject json = new JSONObject();
            json.put("devId", device.getDevId());
            json.put("name", device.getName());
            json.put("ownerId", String.valueOf(home.getHomeId()));
            json.put("dps", device.getDps());
            list.add(json);
        }
        return list.toJSONString();
    }

    /** The devices in the order they were paired; none is placed in a room. */
    private static String sortList(HomeBean home) {
        JSONArray list = new JSONArray();
        int order = 0;
        for (DeviceBean device : ThingHomeSdk.getDataInstance().devicesOf(home.getHomeId())) {
            JSONObject json = new JSONObject();
            json.put("bizId", device.getDevId());
            json.put("bizType", BizParentTypeEnum.DEVICE.getType());
            json.put("roomId", "-1");
            json.put("displayOrder", order);
            json.put("homeDisplayOrder", order);
            list.add(json);
            order++;
        }
        return list.toJSONString();
    }

    /** The home with its rooms under LOCATION, and each room's (empty) children under ROOM. */
    private static String relation(HomeBean home) {
        JSONArray roomRefs = new JSONArray();
        JSONArray roomNodes = new JSONArray();
        for (RoomBean room : home.getRooms()) {
            JSONObject ref = new JSONObject();
            ref.put("id", room.getRoomId());
            roomRefs.add(ref);
            JSONObject node = new JSONObject();
            node.put("id", room.getRoomId());
            JSONObject children = new JSONObject();
            children.put(String.valueOf(BizParentTypeEnum.DEVICE.getType()), new JSONArray());
            node.put("children", children);
            roomNodes.add(node);
        }
        JSONObject homeNode = new JSONObject();
        homeNode.put("id", home.getHomeId());
        JSONObject homeChildren = new JSONObject();
        homeChildren.put(String.valueOf(BizParentTypeEnum.ROOM.getType()), roomRefs);
        homeNode.put("children", homeChildren);
        JSONArray homes = new JSONArray();
        homes.add(homeNode);
        JSONObject json = new JSONObject();
        json.put(String.valueOf(BizParentTypeEnum.LOCATION.getType()), homes);
        json.put(String.valueOf(BizParentTypeEnum.ROOM.getType()), roomNodes);
        return json.toJSONString();
    }
}
