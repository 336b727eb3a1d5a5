/*
 * Wraps the cloud linkage (scene) API in one asynchronous method per server call. Each method
 * builds a ThingApiParams with an API name and version, either directly through ApiParams or
 * through MatterLogger.createParams, and adds its arguments as post data. It then passes the
 * request to an inherited Business helper. That helper parses the reply as a bean, an ArrayList of
 * beans, a Boolean or a raw JSONObject, and delivers it to the given ResultListener. The class has
 * no instance fields, so no call here needs another made first. Only getCityByPosition does local
 * work before sending: it parses and rounds its coordinates.
 */
package com.calverex.sdk.scenelib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.scene.bean.LocalSceneResBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.scene.ActRespBean;
import com.calverex.smart.home.sdk.bean.scene.ConditionAllBean;
import com.calverex.smart.home.sdk.bean.scene.ConditionRespBean;
import com.calverex.smart.home.sdk.bean.scene.FunctionListBean;
import com.calverex.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneAppearance;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneIdBean;
import com.calverex.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.calverex.smart.home.sdk.bean.scene.SceneLogResBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import apihelper.MatterLogger;

/**
 * Every public method returns at once and reports only through its listener. The static
 * roundDecimal is the one synchronous helper with a return value.
 */
public class SceneLinkageBusiness extends Business {
    private static final String ACTION_LIST = "thing.m.action.list";
    private static final String AUTH_CHILD_RULE = "thing.m.linkage.auth.child.rule";
    private static final String CITY_INFO_ID = "thing.p.weather.city.info.id";
    private static final String CITY_INFO_LIST = "thing.p.weather.city.info.list";
    private static final String CITY_INFO_POSITION = "thing.p.weather.city.info.position";
    private static final String COND_DEV_LIST = "thing.m.linkage.cond.dev.list";
    private static final String CONDITION_ALL = "thing.m.linkage.condition.all";
    private static final String CONDITION_ENV = "thing.m.linkage.condition.env";
    private static final String CONDITION_SOURCE = "thing.m.linkage.condition.source";
    private static final String DEV_GROUP_LIST = "thing.m.linkage.dev.group.list";
    private static final String DEV_LIST = "thing.m.linkage.dev.list";
    private static final String FUNCTION_LIST = "thing.m.linkage.function.list";
    private static final String LOG_DETAIL_QUERY = "thing.m.linkage.log.detail.query";
    private static final String LOG_INFO_DEV_QUERY = "thing.m.linkage.log.info.dev.query";
    private static final String LOG_INFO_QUERY = "thing.m.linkage.log.info.query";
    private static final String RECOM_LIBRARY_MATCH = "thing.m.linkage.recom.library.match";
    public static final String RECOM_RULE_HANDLE = "thing.m.linkage.recom.rule.handle";
    public static final String RECOM_RULE_LIST = "thing.m.linkage.recom.rule.list";
    private static final String RES_COVER_LIST = "thing.m.linkage.res.cover.list";
    private static final String RULE_BIND_CANDIDATES = "thing.m.linkage.rule.bind.candidates";
    private static final String RULE_BIND_QUERY = "thing.m.linkage.rule.bind.query";
    private static final String RULE_BIND_REMOVE = "thing.m.linkage.rule.bind.remove";
    private static final String RULE_BIND_SAVE = "thing.m.linkage.rule.bind.save";
    private static final String RULE_DETAIL_FIND = "thing.m.linkage.rule.detail.find";
    private static final String RULE_QUERY = "thing.m.linkage.rule.query";
    private static final String RULE_REMOVE = "thing.m.linkage.rule.remove";
    private static final String RULE_REMOVE_BATCH = "thing.m.linkage.rule.removeBatch";
    private static final String RULE_SAVE = "thing.m.linkage.rule.save";
    private static final String RULE_SIMPLE_QUERY = "thing.m.linkage.rule.simple.query";
    private static final String RULE_TRIGGER = "thing.m.linkage.rule.trigger";
    private static final String SCENARIO_DEVICE_LIST = "thing.m.scenario.device.list";
    private static final String SCENARIO_MODIFY = "thing.m.scenario.modify";
    public static final String TOP_RECOMMEND_RULE_LIST = "thing.m.linkage.top.recommend.rule.list";
    public static final String TOP_RECOMMEND_RULE_REMOVE = "thing.m.linkage.top.recommend.rule.remove";

    /**
     * Rounds through BigDecimal.valueOf, which starts from the double's shortest decimal string
     * rather than its exact binary value. With roundingMode 4 (BigDecimal.ROUND_HALF_UP) and scale
     * 4, 120.12345 becomes 120.1235 because the digit 5 rounds up. NaN or infinity makes valueOf
     * throw NumberFormatException. An unknown mode number throws IllegalArgumentException. Mode 7
     * (ROUND_UNNECESSARY) throws ArithmeticException whenever digits would be lost.
     */
    public static double roundDecimal(double v, int scale, int roundingMode) {
        return BigDecimal.valueOf(v).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * One method serves both directions by choosing the API name from the flag: enable=true sends
     * thing.m.linkage.rule.enable and false sends thing.m.linkage.rule.disable, both at version
     * 1.0 with only ruleId in the body.
     */
    public void setSceneEnabled(boolean enable, String ruleId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams thingApiParams = new ApiParams(enable ? "thing.m.linkage.rule.enable" : "thing.m.linkage.rule.disable", "1.0");
        thingApiParams.putPostData("ruleId", ruleId);
        asyncRequest(thingApiParams, Boolean.class, resultListener);
    }

    /**
     * Uses the same enable API as setSceneEnabled but at version 2.0, adding a time field next to
     * ruleId. The int is sent exactly as passed; no range check happens here.
     */
    public void enableSceneWithTime(String ruleId, int time, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.rule.enable", "2.0", "ruleId", ruleId);
        params.putPostData("time", time);
        asyncRequest(params, Boolean.class, resultListener);
    }

    public void triggerScene(String ruleId, Business.ResultListener<Boolean> resultListener) {
        asyncRequestBoolean(MatterLogger.createParams("thing.m.linkage.rule.trigger", "1.0", true, "ruleId", ruleId), resultListener);
    }

    public void removeScene(String ruleId, Business.ResultListener<Boolean> resultListener) {
        asyncRequestBoolean(MatterLogger.createParams("thing.m.linkage.rule.remove", "1.0", true, "ruleId", ruleId), resultListener);
    }

    public void removeScenes(long gid, String ruleIds, Business.ResultListener<Boolean> resultListener) {
        // ruleIds goes out as a single string, so the caller must already have joined the ids into
        // the form the server expects.
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.rule.removeBatch", "1.0", true, gid);
        params.putPostData("ruleIds", ruleIds);
        asyncRequestBoolean(params, resultListener);
    }

    /**
     * The list is posted unchanged under sortedRuleIds, so the order of its elements is the order
     * requested. Duplicates or missing ids are not filtered here.
     */
    public void sortScenes(long gid, List<String> list, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams thingApiParams = new ApiParams("thing.m.linkage.rule.sort", "1.0");
        thingApiParams.setGid(gid);
        thingApiParams.putPostData("sortedRuleIds", list);
        asyncRequest(thingApiParams, Boolean.class, resultListener);
    }

    /**
     * The scene is sent two ways: its id as a separate field, and the whole bean serialized by
     * fastjson into the ruleExpr string. Fields that fastjson skips, such as those without
     * getters, do not reach the server. sceneBean must not be null, because getId() is called
     * first.
     */
    public void saveScene(SceneBean sceneBean, Business.ResultListener<SceneBean> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.rule.save", "5.0", true);
        params.putPostData("id", sceneBean.getId());
        params.putPostData("ruleExpr", JSON.toJSONString(sceneBean));
        asyncRequest(params, SceneBean.class, resultListener);
    }

    /**
     * Unlike saveScene, this puts the SceneBean object itself under ruleExpr instead of a JSON
     * string, and it sends no separate id field. How the bean is serialized is left to the request
     * layer. The group id and the session requirement are set directly on the params.
     */
    public void saveSceneForGroup(long gid, SceneBean sceneBean, Business.ResultListener<SceneBean> resultListener) {
        ThingApiParams thingApiParams = new ApiParams("thing.m.linkage.rule.save", "5.0");
        thingApiParams.putPostData("ruleExpr", sceneBean);
        thingApiParams.setGid(gid);
        thingApiParams.setSessionRequire(true);
        asyncRequest(thingApiParams, SceneBean.class, resultListener);
    }

    public void saveSceneWithCleanup(boolean needCleanGidSid, SceneBean sceneBean, Business.ResultListener<SceneBean> resultListener) {
        // When the flag is false, the call is exactly saveScene. The needCleanGidSid field is
        // therefore only ever sent with the value true and never as an explicit false.
        if (!needCleanGidSid) {
            saveScene(sceneBean, resultListener);
            return;
        }
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.rule.save", "5.0", true);
        params.putPostData("id", sceneBean.getId());
        params.putPostData("ruleExpr", JSON.toJSONString(sceneBean));
        params.putPostData("needCleanGidSid", needCleanGidSid);
        asyncRequest(params, SceneBean.class, resultListener);
    }

    /**
     * Requests every condition type for a group at version 3.0.
     */
    public void getAllConditions(long gid, boolean showFahrenheit, String windSpeedUnit, Business.ResultListener<ConditionAllBean> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.condition.all", "3.0", true, gid);
        // condAbility is sent as a fixed long on every call, independent of the arguments.
        params.putPostData("condAbility", 6L);
        params.putPostData("showFahrenheit", showFahrenheit);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves windSpeedUnit out of
        // the body entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(windSpeedUnit)) {
            params.putPostData("windSpeedUnit", windSpeedUnit);
        }
        asyncRequest(params, ConditionAllBean.class, resultListener);
    }

    public void getSourceDeviceIds(long gid, String sourceType, Business.ResultListener<ArrayList<String>> resultListener) {
        // The gid is not passed to createParams here. It and sourceType are added afterwards
        // through MatterLogger.putPostData, and the reply is parsed as a list of plain String ids.
        ApiParams params = MatterLogger.createParams("thing.m.linkage.dev.list", "2.0", true);
        MatterLogger.putPostData(gid, params, "gid", "sourceType", sourceType);
        asyncArrayList(params, String.class, resultListener);
    }

    public void getConditionDevices(long gid, int type, Business.ResultListener<ArrayList<String>> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.cond.dev.list", "1.0", true, gid);
        params.putPostData("type", type);
        asyncArrayList(params, String.class, resultListener);
    }

    /**
     * Session requirement is set explicitly on a plain ApiParams, version 4.0, with the device id
     * as the only post data.
     */
    public void getConditionSources(String devId, Business.ResultListener<ArrayList<ConditionRespBean>> resultListener) {
        ThingApiParams thingApiParams = new ApiParams("thing.m.linkage.condition.source", "4.0");
        thingApiParams.putPostData("devId", devId);
        thingApiParams.setSessionRequire(true);
        asyncArrayList(thingApiParams, ConditionRespBean.class, resultListener);
    }

    @Deprecated
    public void getEnvConditions(boolean showFahrenheit, Business.ResultListener<ArrayList<ConditionRespBean>> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.condition.env", "2.0", true);
        params.putPostData("showFahrenheit", showFahrenheit);
        asyncArrayList(params, ConditionRespBean.class, resultListener);
    }

    /**
     * The action lookups by device and by group share one API name and differ only in version (1.0
     * versus 2.0) and in the key used, devId or groupId.
     */
    public void getActionsByDevice(String devId, Business.ResultListener<ArrayList<ActRespBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.action.list", "1.0", true, "devId", devId), ActRespBean.class, resultListener);
    }

    public void getActionsByGroup(String groupId, Business.ResultListener<ArrayList<ActRespBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.action.list", "2.0", true, "groupId", groupId), ActRespBean.class, resultListener);
    }

    /**
     * Both function-list lookups use version 3.0. Only the key, devId or groupId, selects what the
     * list is for.
     */
    public void getFunctionListByDevice(String devId, Business.ResultListener<ArrayList<FunctionListBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.function.list", "3.0", true, "devId", devId), FunctionListBean.class, resultListener);
    }

    public void getFunctionListByGroup(String groupId, Business.ResultListener<ArrayList<FunctionListBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.function.list", "3.0", true, "groupId", groupId), FunctionListBean.class, resultListener);
    }

    /**
     * The group scene lookups below all parse a list of SceneBean and differ only in API name and
     * version. Which fields each reply fills depends on the server.
     */
    public void getSceneList(long gid, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.rule.query", "5.0", true, gid), SceneBean.class, resultListener);
    }

    public void getSimpleSceneList(long gid, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.rule.simple.query", "4.0", true, gid), SceneBean.class, resultListener);
    }

    public void getRecommendSceneList(long gid, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.recom.rule.list", "3.0", true, gid), SceneBean.class, resultListener);
    }

    public void getChildAuthSceneList(long gid, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.auth.child.rule", "1.0", true, gid), SceneBean.class, resultListener);
    }

    public void getTopRecommendScenes(long gid, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.top.recommend.rule.list", "1.0", true, gid), SceneBean.class, resultListener);
    }

    /**
     * Builds the params by hand: sets the group id and session requirement, then posts
     * recommendId, and expects a Boolean reply.
     */
    public void removeTopRecommendScene(long gid, String recommendId, Business.ResultListener<Boolean> resultListener) {
        ThingApiParams thingApiParams = new ApiParams("thing.m.linkage.top.recommend.rule.remove", "1.0");
        thingApiParams.setGid(gid);
        thingApiParams.setSessionRequire(true);
        thingApiParams.putPostData("recommendId", recommendId);
        asyncRequestBoolean(thingApiParams, resultListener);
    }

    public void getSceneDetail(long gid, String ruleId, Business.ResultListener<SceneBean> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.rule.detail.find", "2.0", true, gid);
        params.putPostData("ruleId", ruleId);
        asyncRequest(params, SceneBean.class, resultListener);
    }

    /**
     * Pages through group scene logs within [startTime, endTime] with at most size entries per
     * page.
     */
    public void getSceneLogs(long gid, long startTime, long endTime, int size, String lastId, long lastRecordTime, Business.ResultListener<SceneLogResBean> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.log.info.query", "1.0", true, gid);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        params.putPostData("size", size);
        // The cursor is sent only as a pair. Both lastId and lastRecordTime must be set: lastId
        // "abc" with lastRecordTime 0 sends neither, so the request is treated as a first page. To
        // fetch the next page, pass back the id and record time of the last entry received.
        if (!TextUtils.isEmpty(lastId) && lastRecordTime != 0) {
            params.putPostData("lastId", lastId);
            params.putPostData("lastRecordTime", lastRecordTime);
        }
        asyncRequest(params, SceneLogResBean.class, resultListener);
    }

    /**
     * returnType is passed through as a long with no local validation. The reply is parsed as a
     * list of detail entries for the one eventId.
     */
    public void getSceneLogDetail(long gid, String eventId, long startTime, long endTime, long returnType, Business.ResultListener<ArrayList<SceneLogDetailBean>> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.log.detail.query", "1.0", true, gid);
        params.putPostData("eventId", eventId);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        params.putPostData("returnType", returnType);
        asyncArrayList(params, SceneLogDetailBean.class, resultListener);
    }

    public void getDeviceLogs(long gid, String devId, long startTime, long endTime, int size, String lastId, long lastRecordTime, Business.ResultListener<SceneLogResBean> resultListener) {
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.log.info.dev.query", "1.0", true, gid);
        params.putPostData("devId", devId);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        params.putPostData("size", size);
        // The same paired-cursor rule as getSceneLogs: a missing id or a zero time drops both
        // fields and restarts from the first page.
        if (!TextUtils.isEmpty(lastId) && lastRecordTime != 0) {
            params.putPostData("lastId", lastId);
            params.putPostData("lastRecordTime", lastRecordTime);
        }
        asyncRequest(params, SceneLogResBean.class, resultListener);
    }

    public void getRecommendScenesByDev(long gid, String devId, int size, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        // Uses the recommendation-list API at version 4.0, one step above getRecommendSceneList,
        // adding devId and size to scope the result to a device.
        ApiParams params = MatterLogger.createParams("thing.m.linkage.recom.rule.list", "4.0", true, gid);
        MatterLogger.putPostData(params, "devId", devId, size, "size");
        asyncArrayList(params, SceneBean.class, resultListener);
    }

    public void handleRecommendRule(long gid, long recomRuleId, String action, SceneBean sceneBean, Business.ResultListener<Boolean> resultListener) {
        // The only method that uses the RECOM_RULE_HANDLE constant for its API name.
        ApiParams thingApiParams = new ApiParams(RECOM_RULE_HANDLE, "1.0");
        thingApiParams.setGid(gid);
        thingApiParams.setSessionRequire(true);
        MatterLogger.putPostData(recomRuleId, thingApiParams, "recomRuleId", "action", action);
        // ruleExpr is attached only when a bean is given, so an action can be sent with or without
        // a scene body. A null bean simply omits the field.
        if (sceneBean != null) {
            thingApiParams.putPostData("ruleExpr", sceneBean);
        }
        asyncRequestBoolean(thingApiParams, resultListener);
    }

    public void matchRecommendLibrary(long gid, Business.ResultListener<Boolean> resultListener) {
        asyncRequestBoolean(MatterLogger.createParams("thing.m.linkage.recom.library.match", "1.0", true, gid), resultListener);
    }

    public void matchRecommendLibraryNoCache(long gid, Business.ResultListener<Boolean> resultListener) {
        // Version 2.0 of the library-match call, which additionally posts useCache as
        // Boolean.FALSE. The version 1.0 method above sends no such field.
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.recom.library.match", "2.0", true, gid);
        params.putPostData("useCache", Boolean.FALSE);
        asyncRequestBoolean(params, resultListener);
    }

    /**
     * Binding calls use the createParams overload without the boolean argument that most other
     * methods pass. localSid and ruleId are posted as given, including null.
     */
    public void saveSceneBinding(String devId, long dpId, String gwId, String localSid, String ruleId, Business.ResultListener<Boolean> resultListener) {
        ApiParams params = MatterLogger.createParams("thing.m.linkage.rule.bind.save", "1.0", "devId", devId);
        MatterLogger.putPostData(dpId, params, "dpId", "gwId", gwId);
        params.putPostData("localSid", localSid);
        params.putPostData("ruleId", ruleId);
        asyncRequestBoolean(params, resultListener);
    }

    public void removeSceneBinding(String devId, long dpId, Business.ResultListener<Boolean> resultListener) {
        // Removal is keyed by devId and dpId only. Gateway, local scene and rule ids are not
        // needed to undo a binding made by saveSceneBinding.
        ApiParams params = MatterLogger.createParams("thing.m.linkage.rule.bind.remove", "1.0", "devId", devId);
        params.putPostData("dpId", dpId);
        asyncRequestBoolean(params, resultListener);
    }

    public void getBoundLocalScenes(String devId, Business.ResultListener<ArrayList<LocalSceneResBean>> resultListener) {
        // Lists the scenes currently bound to a device, parsed as LocalSceneResBean.
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.rule.bind.query", "1.0", "devId", devId), LocalSceneResBean.class, resultListener);
    }

    public void getBindCandidateScenes(String devId, Business.ResultListener<ArrayList<SceneBean>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.rule.bind.candidates", "1.0", "devId", devId), SceneBean.class, resultListener);
    }

    /**
     * The cover API is used at two versions with different reply shapes: version 2.0 is parsed
     * into a single SceneAppearance object, while getResCoverList at version 1.0 expects a list of
     * plain strings.
     */
    public void getSceneAppearance(Business.ResultListener<SceneAppearance> resultListener) {
        asyncRequest(MatterLogger.createParams("thing.m.linkage.res.cover.list", "2.0", true), SceneAppearance.class, resultListener);
    }

    public void getResCoverList(Business.ResultListener<ArrayList<String>> resultListener) {
        asyncArrayList(MatterLogger.createParams("thing.m.linkage.res.cover.list", "1.0", true), String.class, resultListener);
    }

    /**
     * Posts the gateway id list under gwIds with no group id or session flag set here, and parses
     * one SceneIdBean per returned entry.
     */
    public void allocSceneGroups(List<String> list, Business.ResultListener<ArrayList<SceneIdBean>> resultListener) {
        ThingApiParams thingApiParams = new ApiParams("thing.m.device.scene.group.alloc", "1.0");
        thingApiParams.putPostData("gwIds", list);
        asyncArrayList(thingApiParams, SceneIdBean.class, resultListener);
    }

    public void getCityByPosition(String lon, String lat, Business.ResultListener<PlaceFacadeBean> resultListener) {
        // Parsing happens synchronously before any request. A null string throws
        // NullPointerException and text that is not a number throws NumberFormatException straight
        // to the caller, so the listener is never called. "NaN" parses but then fails inside
        // roundDecimal.
        double lonValue = Double.parseDouble(lon);
        double latValue = Double.parseDouble(lat);
        ThingApiParams thingApiParams = new ApiParams("thing.p.weather.city.info.position", "1.0");
        // Coordinates are rounded half-up to four decimal places and sent as strings, for example
        // 120.12345 becomes "120.1235". Mode 4 is BigDecimal.ROUND_HALF_UP.
        thingApiParams.putPostData("lon", String.valueOf(roundDecimal(lonValue, 4, 4)));
        thingApiParams.putPostData("lat", String.valueOf(roundDecimal(latValue, 4, 4)));
        asyncRequest(thingApiParams, PlaceFacadeBean.class, resultListener);
    }

    public void getCityById(long cityId, Business.ResultListener<PlaceFacadeBean> resultListener) {
        // Looks up one city by numeric id with no session requirement set, unlike
        // getCitiesByCountry.
        ThingApiParams thingApiParams = new ApiParams("thing.p.weather.city.info.id", "1.0");
        thingApiParams.putPostData("cityId", cityId);
        asyncRequest(thingApiParams, PlaceFacadeBean.class, resultListener);
    }

    public void getCitiesByCountry(String countryCode, Business.ResultListener<ArrayList<PlaceFacadeBean>> resultListener) {
        // Session requirement is set here, while the position and id lookups leave the default.
        ThingApiParams thingApiParams = new ApiParams("thing.p.weather.city.info.list", "1.0");
        thingApiParams.putPostData("countryCode", countryCode);
        thingApiParams.setSessionRequire(true);
        asyncArrayList(thingApiParams, PlaceFacadeBean.class, resultListener);
    }

    public void getDeviceGroupList(long gid, Business.ResultListener<JSONObject> resultListener) {
        // Here gid goes into the body under the key gid instead of through createParams. With no
        // result class, the reply is handed back as a raw fastjson JSONObject for the caller to
        // read.
        ThingApiParams params = MatterLogger.createParams("thing.m.linkage.dev.group.list", "3.0", true);
        params.putPostData("gid", gid);
        asyncRequest(params, resultListener);
    }
}
