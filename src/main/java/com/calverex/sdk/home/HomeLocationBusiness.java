/*
 * Builds request parameters for home (location), dashboard, weather, device-binding and invitation
 * API calls, then sends them through the inherited Business helpers. Each method fills an
 * ApiParams or ThingApiParams with an API name, a version string and post fields. It then passes
 * them to asyncRequest for a single object or to asyncArrayList for a list, and the result reaches
 * the caller's ResultListener. updateLocation, updateLocationWithRooms and addLocation leave out
 * any coordinate equal to 0, so an exact zero latitude or longitude is not sent by them.
 */
package com.calverex.sdk.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.DashBoardBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import helper.MatterLogger;

/**
 * 家庭管理相关业务。
 */
public class HomeLocationBusiness extends Business {
    /**
     * 获取仪表盘列表接口
     */
    public static final String LOCATION_DASHBOARD_LIST = "thing.m.location.dashboard.list";

    /**
     * 获取家庭列表
     */
    public static final String LOCATION_LIST = "thing.m.location.list";

    public static final String LOCATION_ADD = "thing.m.location.add";
    public static final String LOCATION_UPDATE = "thing.m.location.update";
    public static final String LOCATION_DISMISS = "thing.m.location.dismiss";
    public static final String LOCATION_GET = "thing.m.location.get";
    public static final String LOCATION_SORT = "thing.m.location.sort";

    public static final String DEVS_USER_GROUP_BIND = "thing.m.devs.user.group.bind";

    public static final String GROUP_INVITATION_MEMBER_ADD = "thing.m.group.invitation.member.add";

    public static final String WEATHER_CITY_AGGREGATE = "thing.p.weather.city.aggregate";

    /**
     * 查询天气
     */
    public void queryWeather(double lon, double lat, final ResultListener<WeatherBean> resultListener) {
        ThingApiParams apiParams = MatterLogger.buildApiParams(WEATHER_CITY_AGGREGATE, "2.0", true);
        // Coordinates are rounded half-up to 4 decimals and sent as text, so 120.123456 becomes
        // "120.1235".
        apiParams.putPostData("lon", String.valueOf(roundDouble(lon, 4, BigDecimal.ROUND_HALF_UP)));
        apiParams.putPostData("lat", String.valueOf(roundDouble(lat, 4, BigDecimal.ROUND_HALF_UP)));
        asyncRequest(apiParams, WeatherBean.class, resultListener);
    }

    /**
     * 更新家庭名
     */
    public void updateLocation(long gid, String name, double lon, double lat, String geoName, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(LOCATION_UPDATE, "2.0");
        // The id and name go in through MatterLogger.putIdAndName under the keys gid and name.
        MatterLogger.putIdAndName(gid, apiParams, "gid", "name", name);
        // Zero coordinates are omitted rather than sent, while geoName is put without any such
        // check.
        if (lat != 0)
            apiParams.putPostData("lat", lat);
        if (lon != 0)
            apiParams.putPostData("lon", lon);
        apiParams.putPostData("geoName", geoName);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void updateLocationWithRooms(long gid, String name, double lon, double lat, String geoName, List<String> roomNames, boolean overWriteRoom, final ResultListener<Boolean> resultListener) {
        // Version 3.0 of the same update API is used here, which adds the room list and an options
        // field to the version 2.0 fields.
        ApiParams apiParams = new ApiParams(LOCATION_UPDATE, "3.0");
        MatterLogger.putIdAndName(gid, apiParams, "gid", "name", name);
        if (lat != 0)
            apiParams.putPostData("lat", lat);
        if (lon != 0)
            apiParams.putPostData("lon", lon);
        apiParams.putPostData("geoName", geoName);
        apiParams.putPostData("rooms", roomNames);
        // options is sent as a JSON string, such as {"overWriteRoom":true}, not as a nested
        // object.
        JSONObject data = new JSONObject();
        data.put("overWriteRoom", overWriteRoom);
        String options = data.toJSONString();
        apiParams.putPostData("options", options);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * 使用邀请码添加成员
     *
     * @param invitationCode 邀请码
     */
    public void addMemberByInvitation(String invitationCode, final ResultListener<Boolean> resultListener) {
        // The code is sent as the single post field invitationCode.
        ThingApiParams apiParams = MatterLogger.buildApiParamsWithData(GROUP_INVITATION_MEMBER_ADD, "1.0", true, "invitationCode", invitationCode);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * 将double格式化为指定小数位的
     *
     * @param d            将要格式化的double数
     * @param scale        小数点后保留几位
     * @param round_method 指定的舍入方法
     * @return 按指定舍入方法保留scale位小数的数
     */
    public static double roundDouble(double d, int scale, int round_method) {
        // BigDecimal.valueOf goes through the double's shortest decimal string. As a result, 2.675
        // at scale 2 with ROUND_HALF_UP gives 2.68, not the 2.67 that new BigDecimal(2.675) would
        // give.
        BigDecimal bd = BigDecimal.valueOf(d);
        bd = bd.setScale(scale, round_method);
        // The result is still a double, so it need not print with exactly scale digits; 1.5 at
        // scale 4 still prints as 1.5.
        d = bd.doubleValue();
        return d;
    }

    public void getDashboardList(long gid, int timespan, String type, final ResultListener<ArrayList<DashBoardBean>> resultListener) {
        ApiParams apiParams = new ApiParams(LOCATION_DASHBOARD_LIST, "3.1");
        apiParams.putPostData("gid", gid);
        // The timespan argument is sent under the key limit, and type under the key options.
        apiParams.putPostData("limit", timespan);
        apiParams.putPostData("options", type);
        // These coordinates come from ThingBaseSdk's stored values, not from caller arguments.
        apiParams.putPostData("lat", ThingBaseSdk.getLatitude());
        apiParams.putPostData("lon", ThingBaseSdk.getLongitude());
        asyncArrayList(apiParams, DashBoardBean.class, resultListener);
    }

    public void dismissLocation(long gid, final ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams(LOCATION_DISMISS, "2.0");
        apiParams.putPostData("gid", gid);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void bindDevicesToGroup(long groupId, List<String> devList, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(DEVS_USER_GROUP_BIND, "1.0");
        apiParams.putPostData("devList", devList);
        apiParams.putPostData("groupId", groupId);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void getLocationList(final ResultListener<ArrayList<HomeResponseBean>> resultListener) {
        ThingApiParams apiParams = new ApiParams(LOCATION_LIST, "4.0");
        asyncArrayList(apiParams, HomeResponseBean.class, resultListener);
    }

    public void addLocation(HomeBean previewLocationBean, List<String> roomNames, final ResultListener<HomeResponseBean> resultListener) {
        ThingApiParams apiParams = new ApiParams(LOCATION_ADD, "2.0");
        // previewLocationBean must be non-null, because its name is read without a check.
        apiParams.putPostData("name", previewLocationBean.getName());
        if (previewLocationBean.getLat() != 0)
            apiParams.putPostData("lat", previewLocationBean.getLat());
        if (previewLocationBean.getLon() != 0)
            apiParams.putPostData("lon", previewLocationBean.getLon());
        apiParams.putPostData("rooms", roomNames);
        // Unlike the update methods, this leaves out a null or empty geoName.
        if (!TextUtils.isEmpty(previewLocationBean.getGeoName())) {
            apiParams.putPostData("geoName", previewLocationBean.getGeoName());
        }
        asyncRequest(apiParams, HomeResponseBean.class, resultListener);
    }

    public void sortLocations(List<Long> ids, final ResultListener<Boolean> resultListener) {
        ThingApiParams apiParams = new ApiParams(LOCATION_SORT, "1.0");
        // The ids are sent as one list in the order given.
        apiParams.putPostData("ids", ids);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void getLocation(long homeId, final ResultListener<HomeResponseBean> resultListener) {
        ThingApiParams apiParams = new ApiParams(LOCATION_GET, "3.1");
        // homeId is sent under the key gid, the same key used by the other home calls.
        apiParams.putPostData("gid", homeId);
        asyncRequest(apiParams, HomeResponseBean.class, resultListener);
    }
}
