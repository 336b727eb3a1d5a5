// Stand-in for the IoT SDK's scene cloud requests (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.lib.service;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingCloudApi;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.lib.constant.ApiConstantKt;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.RecommendScene;
import com.calverex.smart.scene.model.action.LinkLightScene;
import com.calverex.smart.scene.model.action.SMSServiceInfo;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.action.ServiceInfo;
import com.calverex.smart.scene.model.action.ServiceLeftTime;
import com.calverex.smart.scene.model.action.VoiceServiceInfo;
import com.calverex.smart.scene.model.device.StandardSceneInfo;
import com.calverex.smart.scene.model.ext.CountLimit;
import com.calverex.smart.scene.model.ext.ProductUrl;
import com.calverex.smart.scene.model.ext.PublicProductUrl;
import com.calverex.smart.scene.model.recommend.RecommendPlainScene;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

/**
 * The cloud's linkage-rule API. Scenes are kept in memory per home (relationId is the home id)
 * and only the signed-in account's homes are reachable. Running a scene in the cloud sends each
 * device action's data points to its device; a delay action holds back the actions after it. The
 * stand-in cloud has no recommendations, SMS, phone or third-party services and no Zigbee
 * gateways, so those requests find nothing. The same scenes answer the linkage-rule APIs that
 * SceneLinkageBusiness sends through the SDK cloud ({@link #answer}).
 */
public class SceneBusiness {
    /**
     * Scenes live only in this process's memory, shared by every SceneBusiness instance, so they
     * are gone when the process ends. The real API keeps them in the cloud, where they survive
     * across app restarts and devices.
     */
    private static final Map<Long, List<NormalScene>> SCENES = new LinkedHashMap<>();
    private static final ScheduledExecutorService DELAYS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "scene-cloud-delay");
        thread.setDaemon(true);
        return thread;
    });
    private static int nextId = 1;

    /**
     * In this stub the listener is called right away, on the caller's thread, before the request
     * method returns. The real Business requests go to the cloud over HTTP and report back once
     * the response comes. Callers that rely on the callback arriving later will behave differently
     * here.
     */
    private static <T> void fail(Business.ResultListener<T> listener, String code, String message, String api) {
        BusinessResponse response = new BusinessResponse();
        response.setSuccess(false);
        response.setErrorCode(code);
        response.setErrorMsg(message);
        listener.onFailure(response, null, api);
    }

    private static <T> void succeed(Business.ResultListener<T> listener, T result, String api) {
        BusinessResponse response = new BusinessResponse();
        response.setSuccess(true);
        listener.onSuccess(response, result, api);
    }

    private static boolean ownHome(long relationId) {
        return ThingHomeSdk.getHomeManagerInstance().isOwnHome(relationId);
    }

    /** The home's scene list, or null when the home is not the account's. */
    private static List<NormalScene> scenesOf(long relationId) {
        if (!ownHome(relationId)) {
            return null;
        }
        return SCENES.computeIfAbsent(relationId, id -> new ArrayList<>());
    }

    /** The stored scene with this id in one of the account's homes. */
    private static NormalScene find(String sceneId) {
        for (Map.Entry<Long, List<NormalScene>> home : SCENES.entrySet()) {
            if (!ownHome(home.getKey())) {
                continue;
            }
            for (NormalScene scene : home.getValue()) {
                if (scene.getId().equals(sceneId)) {
                    return scene;
                }
            }
        }
        return null;
    }

    private static ArrayList<NormalScene> copies(List<NormalScene> scenes) {
        ArrayList<NormalScene> list = new ArrayList<>();
        for (NormalScene scene : scenes) {
            list.add(new NormalScene(scene));
        }
        return list;
    }

    /** A copy of the scene for the cloud to keep, every action with an id. */
    private static NormalScene stored(String id, NormalScene sceneData) {
        NormalScene scene = new NormalScene(sceneData);
        scene.setId(id);
        List<SceneAction> actions = scene.getActions();
        if (actions != null) {
            for (SceneAction action : actions) {
                if (action.getId() == null) {
                    action.setId("action-" + nextId++);
                }
            }
        }
        return scene;
    }

    // ---- scenes of a home

    public void saveScene(long relationId, NormalScene sceneData, Business.ResultListener<NormalScene> listener) {
        synchronized (SCENES) {
            List<NormalScene> scenes = scenesOf(relationId);
            if (scenes == null) {
                fail(listener, "HOME_NOT_EXIST", "Home not found", ApiConstantKt.API_SCENE_EDIT);
                return;
            }
            NormalScene scene = stored("scene-" + nextId++, sceneData);
            scene.setOwnerId(String.valueOf(relationId));
            scenes.add(scene);
            succeed(listener, new NormalScene(scene), ApiConstantKt.API_SCENE_EDIT);
        }
    }

    public void modifyScene(String sceneId, NormalScene sceneData, Boolean needCleanGidSid,
            Business.ResultListener<NormalScene> listener) {
        synchronized (SCENES) {
            NormalScene old = find(sceneId);
            if (old == null) {
                fail(listener, "SCENE_NOT_EXIST", "Scene not found", ApiConstantKt.API_SCENE_EDIT);
                return;
            }
            List<NormalScene> scenes = SCENES.get(Long.valueOf(old.getOwnerId()));
            NormalScene scene = stored(sceneId, sceneData);
            scene.setOwnerId(old.getOwnerId());
            scene.setNeedCleanGidSid(Boolean.TRUE.equals(needCleanGidSid));
            scenes.set(scenes.indexOf(old), scene);
            succeed(listener, new NormalScene(scene), ApiConstantKt.API_SCENE_EDIT);
        }
    }

    public void getSceneDetail(long relationId, String sceneId, Business.ResultListener<NormalScene> listener) {
        synchronized (SCENES) {
            NormalScene scene = find(sceneId);
            if (scene == null || !scene.getOwnerId().equals(String.valueOf(relationId))) {
                fail(listener, "SCENE_NOT_EXIST", "Scene not found", ApiConstantKt.API_SCENE_DETAIL);
                return;
            }
            succeed(listener, new NormalScene(scene), ApiConstantKt.API_SCENE_DETAIL);
        }
    }

    public void getSimpleSceneAll(long relationId, Business.ResultListener<ArrayList<NormalScene>> listener) {
        synchronized (SCENES) {
            List<NormalScene> scenes = scenesOf(relationId);
            if (scenes == null) {
                fail(listener, "HOME_NOT_EXIST", "Home not found", ApiConstantKt.API_SCENE_SIMPLE_ALL);
                return;
            }
            succeed(listener, copies(scenes), ApiConstantKt.API_SCENE_SIMPLE_ALL);
        }
    }

    /** Every member of the home sees the same scenes here. */
    public void getSceneALlMemberCache(long relationId, Business.ResultListener<ArrayList<NormalScene>> listener) {
        getSimpleSceneAll(relationId, listener);
    }

    public void getCountLimit(long relationId, Business.ResultListener<CountLimit> listener) {
        if (!ownHome(relationId)) {
            fail(listener, "HOME_NOT_EXIST", "Home not found", ApiConstantKt.API_SCENE_COUNT_LIMIT);
            return;
        }
        // This stub always answers with a default CountLimit, not the account's actual scene
        // limits from the cloud.
        succeed(listener, new CountLimit(), ApiConstantKt.API_SCENE_COUNT_LIMIT);
    }

    public void deleteScene(String sceneId, Business.ResultListener<Boolean> listener) {
        synchronized (SCENES) {
            NormalScene scene = find(sceneId);
            if (scene == null) {
                fail(listener, "SCENE_NOT_EXIST", "Scene not found", ApiConstantKt.API_SCENE_DELETE);
                return;
            }
            SCENES.get(Long.valueOf(scene.getOwnerId())).remove(scene);
            succeed(listener, true, ApiConstantKt.API_SCENE_DELETE);
        }
    }

    public void deleteSceneWithHomeId(long relationId, String sceneId, Business.ResultListener<Boolean> listener) {
        synchronized (SCENES) {
            List<NormalScene> scenes = scenesOf(relationId);
            if (scenes == null || !scenes.removeIf(scene -> scene.getId().equals(sceneId))) {
                fail(listener, "SCENE_NOT_EXIST", "Scene not found", ApiConstantKt.API_SCENE_DELETE);
                return;
            }
            succeed(listener, true, ApiConstantKt.API_SCENE_DELETE);
        }
    }

    /** sceneIds is a comma-separated list. */
    public void deleteBatchSceneData(long relationId, String sceneIds, Business.ResultListener<Boolean> listener) {
        synchronized (SCENES) {
            List<NormalScene> scenes = scenesOf(relationId);
            if (scenes == null) {
                fail(listener, "HOME_NOT_EXIST", "Home not found", ApiConstantKt.API_SCENE_DELETE_ALL);
                return;
            }
            List<String> ids = Arrays.asList(sceneIds.split(","));
            scenes.removeIf(scene -> ids.contains(scene.getId()));
            succeed(listener, true, ApiConstantKt.API_SCENE_DELETE_ALL);
        }
    }

    /** The listed scenes move to the front in the given order; the others follow as they were. */
    public void sortSceneList(long relationId, List<String> sceneIds, Business.ResultListener<Boolean> listener) {
        synchronized (SCENES) {
            List<NormalScene> scenes = scenesOf(relationId);
            if (scenes == null) {
                fail(listener, "HOME_NOT_EXIST", "Home not found", ApiConstantKt.API_SCENE_SORT_LIST);
                return;
            }
            List<NormalScene> sorted = new ArrayList<>();
            for (String id : sceneIds) {
                for (NormalScene scene : scenes) {
                    if (scene.getId().equals(id) && !sorted.contains(scene)) {
                        sorted.add(scene);
                    }
                }
            }
            for (NormalScene scene : scenes) {
                if (!sorted.contains(scene)) {
                    sorted.add(scene);
                }
            }
            scenes.clear();
            scenes.addAll(sorted);
            succeed(listener, true, ApiConstantKt.API_SCENE_SORT_LIST);
        }
    }

    private void setEnabled(String sceneId, boolean enabled, Long disableTime, Business.ResultListener<Boolean> listener,
            String api) {
        synchronized (SCENES) {
            NormalScene scene = find(sceneId);
            if (scene == null) {
                fail(listener, "SCENE_NOT_EXIST", "Scene not found", api);
                return;
            }
            scene.setEnabled(enabled);
            if (disableTime != null) {
                scene.setDisableTime(disableTime);
            }
            succeed(listener, true, api);
        }
    }

    public void enableAutomation(String sceneId, Business.ResultListener<Boolean> listener) {
        setEnabled(sceneId, true, null, listener, ApiConstantKt.API_SCENE_ENABLE_AUTOMATION);
    }

    /** Enables the automation and keeps the given time as its disable time. */
    public void enableAutomationWithTime(String sceneId, int time, Business.ResultListener<Boolean> listener) {
        setEnabled(sceneId, true, (long) time, listener, ApiConstantKt.API_SCENE_ENABLE_AUTOMATION);
    }

    public void disableAutomation(String sceneId, Business.ResultListener<Boolean> listener) {
        setEnabled(sceneId, false, null, listener, ApiConstantKt.API_SCENE_DISABLE_AUTOMATION);
    }

    // ---- running scenes

    public void executeScene(String sceneId, Business.ResultListener<Boolean> listener) {
        List<SceneAction> actions;
        synchronized (SCENES) {
            NormalScene scene = find(sceneId);
            if (scene == null) {
                fail(listener, "SCENE_NOT_EXIST", "Scene not found", ApiConstantKt.API_SCENE_EXECUTE);
                return;
            }
            actions = scene.getActions() != null ? scene.getActions() : new ArrayList<>();
        }
        // Success is reported before any action runs. Device commands then go out on this thread,
        // with delayed actions on the daemon thread. Publish errors are ignored, so a command that
        // fails still counts as run.
        succeed(listener, true, ApiConstantKt.API_SCENE_EXECUTE);
        runActions(actions, 0);
    }

    /** Runs actions from index on; a delay action schedules the rest after its minutes and seconds. */
    private static void runActions(List<SceneAction> actions, int index) {
        for (int i = index; i < actions.size(); i++) {
            SceneAction action = actions.get(i);
            String executor = String.valueOf(action.getActionExecutor());
            Map<String, Object> property = action.getExecutorProperty();
            switch (executor) {
                case "delay": {
                    long seconds = number(property, "minutes") * 60 + number(property, "seconds");
                    int next = i + 1;
                    DELAYS.schedule(() -> runActions(actions, next), seconds, TimeUnit.SECONDS);
                    return;
                }
                case "dpIssue": {
                    DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(action.getEntityId());
                    // A removed or offline device doesn't get the command.
                    if (device != null && device.isOnline() && property != null) {
                        ThingHomeSdk.newDeviceInstance(action.getEntityId())
                                .publishDps(new JSONObject(property).toString(), new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                    }
                    break;
                }
                case "ruleEnable":
                case "ruleDisable": {
                    synchronized (SCENES) {
                        NormalScene other = find(action.getEntityId());
                        if (other != null) {
                            other.setEnabled(executor.equals("ruleEnable"));
                        }
                    }
                    break;
                }
                default:
                    // Push messages, groups and infrared: the stand-in cloud has none to reach.
                    break;
            }
        }
    }

    private static long number(Map<String, Object> property, String key) {
        Object value = property == null ? null : property.get(key);
        try {
            return value == null ? 0 : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Zigbee standard scenes live on gateways; the stand-in cloud has none. */
    public void getStandardInfo(List<String> meshIds, Business.ResultListener<ArrayList<StandardSceneInfo>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_STANDARD_INFO);
    }

    // ---- action services (none in the stand-in cloud)

    public void getMobileLeftTimes(Business.ResultListener<ServiceLeftTime> listener) {
        fail(listener, "SERVICE_NOT_OPEN", "No phone-call service", ApiConstantKt.API_SCENE_VOICE_LEFT_TIMES);
    }

    public void getSMSLeftTimes(Business.ResultListener<ServiceLeftTime> listener) {
        fail(listener, "SERVICE_NOT_OPEN", "No SMS service", ApiConstantKt.API_SCENE_SMS_LEFT_TIMES);
    }

    public void getMobileInfo(String sceneId, Business.ResultListener<VoiceServiceInfo> listener) {
        fail(listener, "SERVICE_NOT_OPEN", "No phone-call service", ApiConstantKt.API_SCENE_VOICE_INFO);
    }

    public void getSMSInfo(String sceneId, Business.ResultListener<SMSServiceInfo> listener) {
        fail(listener, "SERVICE_NOT_OPEN", "No SMS service", ApiConstantKt.API_SCENE_SMS_INFO);
    }

    public void getLinkShowLightScene(long relationId, Business.ResultListener<ArrayList<LinkLightScene>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_LINK_LIGHT_SCENE);
    }

    public void getAddServiceAll(Business.ResultListener<ArrayList<ServiceInfo>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_ADD_SERVICE_ALL);
    }

    // ---- recommendations (none in the stand-in cloud)

    public void getCollectAll(long relationId, Business.ResultListener<ArrayList<RecommendScene>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_COLLECT_ALL);
    }

    public void getHomeRecommend(long relationId, Business.ResultListener<ArrayList<RecommendScene>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_HOME_RECOMMEND);
    }

    public void getRecommendAll(long relationId, Business.ResultListener<ArrayList<RecommendScene>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_RECOMMEND_ALL);
    }

    public void getRecommendsByDevice(long relationId, String deviceId, int size,
            Business.ResultListener<ArrayList<RecommendScene>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_RECOMMEND_BY_DEVICE);
    }

    public void requestRecommendSceneWithDeviceIds(long relationId, String devIds, int source,
            Business.ResultListener<ArrayList<RecommendPlainScene>> listener) {
        succeed(listener, new ArrayList<>(), ApiConstantKt.API_SCENE_RECOMMEND_BY_DEVICE);
    }

    public void requestRecommendDetail(long relationId, String sceneId, Business.ResultListener<RecommendScene> listener) {
        fail(listener, "RECOMMEND_NOT_EXIST", "Recommendation not found", ApiConstantKt.API_RECOMMEND_DETAIL);
    }

    public void handleRecommend(long relationId, String sceneId, String action, NormalScene sceneData,
            Business.ResultListener<Boolean> listener) {
        fail(listener, "RECOMMEND_NOT_EXIST", "Recommendation not found", ApiConstantKt.API_SCENE_RECOMMEND_ALL);
    }

    public void unlikeRecommend(long relationId, long recommendId, Business.ResultListener<Boolean> listener) {
        fail(listener, "RECOMMEND_NOT_EXIST", "Recommendation not found", ApiConstantKt.API_SCENE_UNLIKE_RECOMMEND);
    }

    public void requireRecommendMatch(long relationId, Business.ResultListener<Boolean> listener) {
        succeed(listener, false, ApiConstantKt.API_SCENE_RECOMMEND_REQUIRE_MATCH);
    }

    public void requireRecommendMatchTwo(long relationId, Business.ResultListener<Boolean> listener) {
        succeed(listener, false, ApiConstantKt.API_SCENE_RECOMMEND_REQUIRE_MATCH);
    }

    public void getOemProductUrl(long relationId, String productId, String site, Business.ResultListener<ProductUrl> listener) {
        fail(listener, "PRODUCT_NOT_EXIST", "No product page", ApiConstantKt.API_SCENE_OEM_PRODUCT_URL);
    }

    public void getProductUrl(long relationId, String productId, String site,
            Business.ResultListener<PublicProductUrl> listener) {
        fail(listener, "PRODUCT_NOT_EXIST", "No product page", ApiConstantKt.API_SCENE_PRODUCT_URL);
    }

    /** Keeps the outcome of a request answered on the calling thread. */
    private static final class Outcome implements Business.ResultListener<Boolean> {
        private BusinessResponse failure;

        @Override
        public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
            failure = bizResponse;
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
        }
    }

    /** The linkage-rule APIs of the SDK cloud (ThingCloudApi): run, remove, enable, disable, sort. */
    public static String answer(String api, Map<String, Object> data, long gid) throws ThingCloudApi.CloudException {
        SceneBusiness cloud = new SceneBusiness();
        Outcome outcome = new Outcome();
        String ruleId = String.valueOf(data.get("ruleId"));
        switch (api) {
            case "thing.m.linkage.rule.trigger":
                cloud.executeScene(ruleId, outcome);
                break;
            case "thing.m.linkage.rule.remove":
                cloud.deleteScene(ruleId, outcome);
                break;
            case "thing.m.linkage.rule.removeBatch":
                cloud.deleteBatchSceneData(gid, String.valueOf(data.get("ruleIds")), outcome);
                break;
            case "thing.m.linkage.rule.enable":
                if (data.containsKey("time")) {
                    cloud.enableAutomationWithTime(ruleId, (int) number(data, "time"), outcome);
                } else {
                    cloud.enableAutomation(ruleId, outcome);
                }
                break;
            case "thing.m.linkage.rule.disable":
                cloud.disableAutomation(ruleId, outcome);
                break;
            case "thing.m.linkage.rule.sort": {
                List<String> ids = new ArrayList<>();
                for (Object id : (List<?>) data.get("sortedRuleIds")) {
                    ids.add(String.valueOf(id));
                }
                cloud.sortSceneList(gid, ids, outcome);
                break;
            }
            default:
                throw new ThingCloudApi.CloudException("API_NOT_FOUND", "No such API: " + api);
        }
        if (outcome.failure != null) {
            throw new ThingCloudApi.CloudException(outcome.failure.getErrorCode(), outcome.failure.getErrorMsg());
        }
        return "true";
    }
}
