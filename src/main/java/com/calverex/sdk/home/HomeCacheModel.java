/*
 * Keeps a home's detail data in the plugin caches, the relation manager and PreferencesUtil
 * storage, and delivers results to HomeRequestHelper callbacks. Network loads run as compose
 * requests built on homeRepository and submitted to ThingExecutor. Parsed list data goes through
 * parseHomeDataCompat, which fills the device, group, mesh and beacon caches, builds the home,
 * room, device and group relations, and reads the final HomeBean back from
 * ThingHomeTelviRelManager. Local loads hand the stored detail or the v1 JSON snapshot to parse
 * tasks whose callbacks post back through mainHandler. Results reach callers through notifyResult,
 * which passes the secondary-data flag only to a ResultCallback.
 */
package com.calverex.sdk.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.DeviceSortResponseBean;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingRelationListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.sdk.home.cache.ThingHomeTelviRelManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.api.IThingHomeRelationUpdateListener;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.api.IThingMqttPlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.interior.log.IThingLogPlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import logging.MatterLogger;

public class HomeCacheModel extends BaseModel {

    /**
     * Key prefix for the JSON snapshot of a home's list data; the home id is appended, so home 42
     * is stored under s_home_data_v142.
     */
    public static final String HOME_DATA_KEY_V1 = "s_home_data_v1";
    /**
     * Prefix of the per-home MQTT topic subscribed in getHomeDetailInfo; home 42 gives m/ug/42.
     */
    public static final String MQTT_HOME_TOPIC_PREFIX = "m/ug/";
    /**
     * Main-thread handler through which results are posted. Its callback only sees plain messages:
     * a message whose obj is a relation-update listener triggers onRelationUpdate. Returning true
     * keeps Handler.handleMessage from running. Posted Runnables bypass this callback and run
     * directly.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.obj instanceof IThingHomeRelationUpdateListener) {
            ((IThingHomeRelationUpdateListener) msg.obj).onRelationUpdate();
        }
        return true;
    });
    /**
     * Older per-home key prefix; readHomeDataV1 only deletes entries under it and never reads
     * their contents.
     */
    public static final String LEGACY_HOME_DATA_KEY = "s_home_data";
    /**
     * Lock held while rewriting the stored per-home device and product lists and while running
     * parse tasks in parseHomeDetailAsync and the stored-detail path of getHomeDataFromLocal.
     */
    public Object syncLock = new Object();

    /**
     * Source of network requests and their recorded timings; created on the CacheExecutorProvider
     * instance and released in onDestroy.
     */
    public final HomeRepository homeRepository;

    public static final String TAG = "HomeCacheModel";
    /**
     * Preference key for the JSON array of HomeResponseBean entries, one per saved home, replaced
     * by gid in saveLocalCache.
     */
    public static final String HOME_LIST_KEY = "s_home_list";

    public HomeCacheModel(Context context) {
        super(context);
        homeRepository = new HomeRepository(CacheExecutorProvider.getInstance());
    }

    /**
     * Reports the fixed error code 10011 to a non-null callback; onSecondaryRequestDone uses it
     * when the list result itself is null.
     */
    public static void notifyDataError(HomeRequestHelper callback) {
        if (callback != null) {
            callback.onFailure("10011", "data is error");
        }
    }

    /**
     * An empty HomeBean is delivered as a success, not a failure, so callers must recognise "no
     * cached home" by the bean's contents.
     */
    private void notifyEmptyHome(HomeRequestHelper<HomeBean> callback) {
        notifyResult(callback, new HomeBean(), false);
    }

    @Override
    public void onDestroy() {
        // Drops pending what-0 messages, such as the delayed relation-update notice queued by
        // updateHomeRelation, before releasing the repository.
        mainHandler.removeMessages(0);
        homeRepository.onDestroy();
    }

    <T> void notifyResult(HomeRequestHelper<T> callback, T result, boolean isSecondarySuccess) {
        // A null callback is ignored. A ResultCallback receives the secondary-success flag through
        // dispatchSuccess; any other HomeRequestHelper only gets onSuccess, so the flag is lost
        // for it.
        if (callback == null) {
            return;
        }
        if (callback instanceof ResultCallback) {
            ((ResultCallback<T>) callback).dispatchSuccess(result, isSecondarySuccess);
        } else {
            callback.onSuccess(result);
        }
    }

    /**
     * Boolean results always report true here; the failure path goes through notifyDataError
     * instead.
     */
    private void notifySuccess(HomeRequestHelper<Boolean> callback, boolean isSecondarySuccess) {
        notifyResult(callback, true, isSecondarySuccess);
    }

    /**
     * Applies the server's per-item ordering to cached beans and links items to rooms. Each sort
     * entry is matched by bizType: group entries update the cached GroupRespBean, device entries
     * update the cached DeviceRespBean, and other types are ignored. An entry whose plugin is
     * missing is also ignored, and a null sort list does nothing.
     */
    private void sortDevicesAndGroups(ThingListDataBean result) {
        List<DeviceSortResponseBean> sortBeans = result.getDeviceSortResponseBeans();
        if (sortBeans != null) {
            IThingHomePlugin homePlugin = PluginManager.service(IThingHomePlugin.class);
            IThingGroupPlugin groupPlugin = PluginManager.service(IThingGroupPlugin.class);
            for (DeviceSortResponseBean b : sortBeans) {
                if (groupPlugin != null && b.getBizType() == BizParentTypeEnum.GROUP.getType()) {
                    // Group ids are parsed with Long.valueOf, so a non-numeric bizId throws
                    // NumberFormatException and ends the loop.
                    GroupRespBean bean1 = groupPlugin.getGroupCacheInstance().getGroupRespBean(Long.valueOf(b.getBizId()));
                    if (bean1 != null) {
                        bean1.setHomeDisplayOrder(b.getHomeDisplayOrder());
                        bean1.setDisplayOrder(b.getDisplayOrder());
                    }
                    // Room ids ending in "-1", including plain "-1", are skipped. For example,
                    // roomId "17" with bizId "5" calls addGroupToRoom(17, 5).
                    if (!b.getRoomId().endsWith("-1")) {
                        ThingHomeTelviRelManager.getInstance().addGroupToRoom(Long.valueOf(b.getRoomId()), Long.valueOf(b.getBizId()));
                    }
                } else if (homePlugin != null && (b.getBizType() == BizParentTypeEnum.DEVICE.getType())) {
                    DeviceRespBean respBean = homePlugin.getDataInstance().getDevRespBean(b.getBizId());
                    if (respBean != null) {
                        respBean.setHomeDisplayOrder(b.getHomeDisplayOrder());
                        respBean.setDisplayOrder(b.getDisplayOrder());
                    }
                    // Same room rule as for groups, but the device id is passed on as a String.
                    if (!b.getRoomId().endsWith("-1")) {
                        ThingHomeTelviRelManager.getInstance().addDevToRoom(Long.valueOf(b.getRoomId()), b.getBizId());
                    }
                }
            }
        }
    }

    /**
     * Parses list data without secondary data, so parseHomeDataCompat skips filling biz props and
     * links rooms from the HomeBean instead.
     */
    private void parseHomeData(ThingListDataBean result, final HomeRequestHelper<HomeBean> callback) {
        parseHomeDataCompat(result, null, callback);
    }

    /**
     * Sets displayOrder on each cached device listed under the device-type key of obj. In
     * parseRelationJson, obj is a room's children object and the first argument is the room id.
     * Devices missing from the home plugin cache are logged through MatterLogger and skipped;
     * without the home plugin nothing changes.
     */
    private void parseDeviceDisplayOrder(long homeId, JSONObject obj) {
        JSONArray array = obj.getJSONArray(String.valueOf(BizParentTypeEnum.DEVICE.getType()));
        if (array != null) {
            // toArray with a JSONObject[] template yields a typed array, so every element must be
            // a JSON object or the store inside toArray throws ArrayStoreException.
            JSONObject[] result = (JSONObject[]) array.toArray(new JSONObject[0]);
            IThingHomePlugin plugin = PluginManager.service(IThingHomePlugin.class);
            for (JSONObject dev : result) {
                String id = dev.getString("id");
                int displayOrder = dev.getInteger("displayOrder");
                if (plugin != null) {
                    DeviceRespBean deviceRespBean = plugin.getDataInstance().getDevRespBean(id);
                    if (deviceRespBean != null) {
                        deviceRespBean.setDisplayOrder(displayOrder);
                    } else {
                        MatterLogger.warn("deviceRespBean ==null ", id, "HomeCacheModel");
                    }
                }
            }
        }
    }

    /**
     * 解析groupId对应的デバイスrelation
     */
    private void parseGroupDeviceRelation(Long groupId, JSONObject obj) {
        // Links each device id under the device-type key of obj to groupId in the relation
        // manager; a missing array leaves that group's device links untouched.
        JSONArray array = obj.getJSONArray(String.valueOf(BizParentTypeEnum.DEVICE.getType()));
        if (array != null) {
            JSONObject[] result = (JSONObject[]) array.toArray(new JSONObject[0]);
            for (JSONObject obj1 : result) {
                String id = obj1.getString("id");
                int displayOrder = obj1.getInteger("displayOrder");
                ThingHomeTelviRelManager.getInstance().addDevToGroup(groupId, id);
            }
        }
    }

    /**
     * Fills the relation cache with the home's meshes, devices, shared devices/groups and groups.
     */
    private void parseDevAndGroupRelation(long homeId, ThingListDataBean result) {
        long startTime = System.currentTimeMillis();
        // Both mesh kinds are linked to the home the same way, so a home with 2 BLE meshes and 1
        // SIG mesh gets 3 mesh links.
        if (result.getMeshBeen() != null && result.getMeshBeen().size() > 0) {
            for (BlueMeshBean bean : result.getMeshBeen()) {
                ThingHomeTelviRelManager.getInstance().addMeshToHome(homeId, bean.getMeshId());
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 1: " + (System.currentTimeMillis() - startTime));
        if (result.getSigMeshBeen() != null && result.getSigMeshBeen().size() > 0) {
            for (BlueMeshBean bean : result.getSigMeshBeen()) {
                ThingHomeTelviRelManager.getInstance().addMeshToHome(homeId, bean.getMeshId());
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 2: " + (System.currentTimeMillis() - startTime));
        IThingHomePlugin homePlugin = PluginManager.service(IThingHomePlugin.class);
        if (result.getDeviceRespBeen() != null && result.getDeviceRespBeen().size() > 0) {
            for (DeviceRespBean bean : result.getDeviceRespBeen()) {
                ThingHomeTelviRelManager.getInstance().addDevToHome(homeId, bean.getDevId());
                // A device with a mesh id is linked to that mesh. If that mesh id is itself a
                // cached device with its own mesh id, the device is also linked to that outer
                // mesh. For example, device D in G, where cached G has mesh M, is linked to both G
                // and M.
                if (!TextUtils.isEmpty(bean.getMeshId())) {
                    ThingHomeTelviRelManager.getInstance().addDevToMesh(bean.getMeshId(), bean.getDevId());
                    if (homePlugin != null) {
                        DeviceRespBean meshDeviceRespBean = homePlugin.getDataInstance().getDevRespBean(bean.getMeshId());
                        if (meshDeviceRespBean != null && meshDeviceRespBean.getMeshId() != null && !TextUtils.isEmpty(meshDeviceRespBean.getMeshId())) {
                            ThingHomeTelviRelManager.getInstance().addDevToMesh(meshDeviceRespBean.getMeshId(), bean.getDevId());
                        }
                    }
                }
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 3: " + (System.currentTimeMillis() - startTime));
        // Share links are reset before the share lists are added, so shared devices and groups
        // from an earlier parse do not remain; home links are not reset by this method.
        ThingHomeTelviRelManager.getInstance().resetShareNode();
        if (result.getDeviceRespShareList() != null && result.getDeviceRespShareList().size() > 0) {
            for (DeviceRespBean bean : result.getDeviceRespShareList()) {
                ThingHomeTelviRelManager.getInstance().addShareDevToPersonal(bean.getDevId());
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 4: " + (System.currentTimeMillis() - startTime));
        if (result.getGroupRespShareList() != null && result.getGroupRespShareList().size() > 0) {
            for (GroupRespBean bean : result.getGroupRespShareList()) {
                ThingHomeTelviRelManager.getInstance().addShareGroupToPersonal(bean.getId());
            }
        }
        L.i(TAG, "parseDevAndGroupRelation 5: " + (System.currentTimeMillis() - startTime));
        if (result.getGroupBeen() != null && result.getGroupBeen().size() > 0) {
            for (GroupRespBean bean : result.getGroupBeen()) {
                ThingHomeTelviRelManager.getInstance().addGroupToHome(homeId, bean.getId());
            }
        }
    }

    /**
     * Links room ids to the home from the location entries of the relation JSON, where each
     * entry's children object holds room-type entries whose id is the room id. Every location
     * entry must carry a children object with that array, since neither is null-checked.
     */
    @Deprecated
    private void parseRoomRelation(long homeId, JSONArray roomAry) {
        if (roomAry == null) {
            return;
        }
        JSONObject[] roomArray = (JSONObject[]) roomAry.toArray(new JSONObject[0]);
        for (JSONObject room : roomArray) {
            JSONObject sub = room.getJSONObject("children");
            JSONArray devs = sub.getJSONArray(String.valueOf(BizParentTypeEnum.ROOM.getType()));
            JSONObject[] devArray = (JSONObject[]) devs.toArray(new JSONObject[0]);
            for (JSONObject dev : devArray) {
                Long devId = dev.getLong("id");
                ThingHomeTelviRelManager.getInstance().addRoomToHome(homeId, devId);
            }
        }
    }

    /**
     * For each mesh entry of the relation JSON, links its child group ids to the mesh id and
     * copies localId and meshId from the JSON onto the cached GroupRespBean. Groups without an id
     * are skipped. Each mesh entry must carry a children object. Without the group plugin only the
     * links are made.
     */
    private void parseMeshGroupRelation(JSONArray meshAry) {
        if (meshAry == null) {
            return;
        }
        JSONObject[] meshArray = (JSONObject[]) meshAry.toArray(new JSONObject[0]);
        IThingGroupPlugin groupPlugin = PluginManager.service(IThingGroupPlugin.class);
        for (JSONObject mesh : meshArray) {
            String meshId = mesh.getString("id");
            JSONObject sub = mesh.getJSONObject("children");
            JSONArray groups = sub.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
            if (groups != null) {
                JSONObject[] groupId = (JSONObject[]) groups.toArray(new JSONObject[0]);
                for (JSONObject group : groupId) {
                    Long gid = group.getLong("id");
                    if (gid == null) {
                        continue;
                    }
                    ThingHomeTelviRelManager.getInstance().addGroupToMesh(meshId, gid);
                    if (groupPlugin != null) {
                        GroupRespBean respBean = groupPlugin.getGroupCacheInstance().getGroupRespBean(gid);
                        if (respBean != null) {
                            String meshLocalId = group.getString("localId");
                            respBean.setLocalId(meshLocalId);
                            respBean.setMeshId(group.getString("meshId"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Links each room of the HomeBean to the home; parseHomeDataCompat calls it only when no
     * secondary data arrived.
     */
    private void saveRoomRelation(long homeId, List<RoomBean> rooms) {
        if (rooms == null) {
            return;
        }
        for (RoomBean roomBean : rooms) {
            Long devId = roomBean.getRoomId();
            ThingHomeTelviRelManager.getInstance().addRoomToHome(homeId, devId);
        }
    }

    /**
     * Applies the relation JSON, an object keyed by BizParentTypeEnum type values written as
     * strings, in four passes. Location entries give home-to-room links, and mesh entries give
     * mesh-to-group links. Room entries give group localIds and device display orders, and group
     * entries give home-to-group and group-to-device links. fastjson's parseObject throws on
     * malformed text, and parseHomeDataCompat catches that around its call.
     */
    private void parseRelationJson(String relationJson, long homeId, ThingListDataBean thingListDataBean) {
        IThingGroupPlugin groupPlugin = PluginManager.service(IThingGroupPlugin.class);
        JSONObject obj = JSON.parseObject(relationJson);
        JSONArray roomAry = obj.getJSONArray(String.valueOf(BizParentTypeEnum.LOCATION.getType()));
        parseRoomRelation(homeId, roomAry);

        JSONArray meshAry = obj.getJSONArray(String.valueOf(BizParentTypeEnum.MESH.getType()));
        parseMeshGroupRelation(meshAry);
        //分组デバイスのrelation
        JSONArray roomGroup = obj.getJSONArray(String.valueOf(BizParentTypeEnum.ROOM.getType()));
        // Room entries are processed only when they have an id. Group localIds are updated only if
        // the list data has a group list and the group plugin is present, while device display
        // orders are applied regardless.
        if (roomGroup != null) {
            JSONObject[] roomArray = (JSONObject[]) roomGroup.toArray(new JSONObject[0]);
            for (JSONObject group : roomArray) {
                Long roomId = group.getLong("id");
                if (roomId == null) {
                    continue;
                }
                JSONObject sub = group.getJSONObject("children");
                JSONArray devs = sub.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
                if (devs != null && thingListDataBean.getGroupBeen() != null) {
                    JSONObject[] devArray = (JSONObject[]) devs.toArray(new JSONObject[0]);
                    for (JSONObject dev : devArray) {
                        Long devId = dev.getLong("id");
                        if (groupPlugin != null) {
                            GroupRespBean groupRespBean = groupPlugin.getGroupCacheInstance().getGroupRespBean(devId);
                            if (groupRespBean != null) {
                                // A missing localId keeps the cached value instead of clearing it.
                                if (dev.getString("localId") != null) {
                                    groupRespBean.setLocalId(dev.getString("localId"));
                                }

                            }

                        }
                    }
                }
                parseDeviceDisplayOrder(roomId, sub);
            }
        }
        // Each group is linked to the home even without the group plugin, but its localId and
        // device links are only applied when the plugin is present.
        JSONArray groupArray = obj.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
        if (groupArray != null) {
            JSONObject[] groupId = (JSONObject[]) groupArray.toArray(new JSONObject[0]);
            for (JSONObject group : groupId) {
                Long groupId1 = group.getLong("id");
                if (groupId1 == null) {
                    continue;
                }
                JSONObject sub = group.getJSONObject("children");
                ThingHomeTelviRelManager.getInstance().addGroupToHome(homeId, groupId1);
                if (groupPlugin != null) {
                    GroupRespBean groupRespBean = groupPlugin.getGroupCacheInstance().getGroupRespBean(groupId1);
                    if (groupRespBean != null) {
                        if (group.getString("localId") != null) {
                            groupRespBean.setLocalId(group.getString("localId"));
                        }
                    }
                    parseGroupDeviceRelation(groupId1, sub);
                }
            }
        }
    }

    private void clearTelviRel() {
        ThingHomeTelviRelManager.getInstance().clearRelation();
    }

    /**
     * Loads a home from local storage and answers through callback via mainHandler. A stored
     * detail string is parsed by LocalHomeDetailParseTask under syncLock. Otherwise the v1
     * snapshot is parsed by HomeDetailParseTask, and with neither an empty HomeBean is delivered
     * as success. The method is synchronized, so local loads on one model run one at a time.
     */
    public synchronized void getHomeDataFromLocal(long homeId, final HomeRequestHelper<HomeBean> callback) {
        L.d(TAG, "getHomeDataFromLocal ");
        // Key is "s_home_detail" plus the id, for example s_home_detail42 for home 42.
        String localHomeDetail = PreferencesUtil.getString("s_home_detail" + homeId, "");
        if (TextUtils.isEmpty(localHomeDetail)) {
            L.i(TAG, "getHomeDataFromLocal not local home");
            String ret = readHomeDataV1(homeId);
            if (!TextUtils.isEmpty(ret)) {
                ThingListDataBean thingListDataBean = JSON.parseObject(ret, ThingListDataBean.class);
                ParseTaskCallback<HomeBean> asyncHomeParseCallback = new AsyncHomeParseCallback(this, callback);
                // run() is called directly, so parsing happens on the calling thread before this
                // method returns; only the result delivery is posted.
                new HomeDetailParseTask(thingListDataBean, false, asyncHomeParseCallback).run();
            } else {
                mainHandler.post(() -> notifyEmptyHome(callback));
            }
        } else {
            synchronized (syncLock) {
                ParseTaskCallback<HomeBean> localCallback = new LocalHomeCallback(this, callback);
                new LocalHomeDetailParseTask(homeId, localCallback).parseLocalHomeDetail();
            }
        }
    }

    private void saveLocalCacheWithoutSecondary(long homeId, ThingListDataBean result) {
        saveLocalCache(homeId, result, (ThingSecondaryListDataBean) null);
    }

    /**
     * Persists one home in three steps: it replaces this home's entry in the home list, writes the
     * full list data as the v1 snapshot, then stores secondary data in the caches. Any exception
     * is printed and swallowed, so a failure in one step skips the later steps without telling the
     * caller.
     */
    public void saveLocalCache(long homeId, ThingListDataBean result, @Nullable ThingSecondaryListDataBean secondaryResult) {
        try {
            L.d(TAG, "saveLocalCache Success");
            // No default is given; an empty or missing list takes the else branch and starts a
            // one-entry list.
            String cacheHomeListData = PreferencesUtil.getString(HOME_LIST_KEY);
            List<HomeResponseBean> homeResponseBeanList = new ArrayList<>();
            if (!TextUtils.isEmpty(cacheHomeListData)) {
                homeResponseBeanList = JSON.parseArray(cacheHomeListData, HomeResponseBean.class);
                for (HomeResponseBean bean : homeResponseBeanList) {
                    // Entries match by gid and only the first match is removed. The loop breaks
                    // straight after remove so the for-each iterator never advances past the
                    // change, which would throw ConcurrentModificationException.
                    if (bean.getGid() == result.getHomeResponseBean().getGid()) {
                        homeResponseBeanList.remove(bean);
                        break;
                    }
                }
                // The updated entry is appended, so it moves to the end of the list; a home not
                // yet listed is simply added.
                homeResponseBeanList.add(result.getHomeResponseBean());
                // DisableCircularReferenceDetect makes fastjson write repeated objects in full
                // instead of as $ref references.
                PreferencesUtil.set(HOME_LIST_KEY, JSON.toJSONString(homeResponseBeanList, SerializerFeature.DisableCircularReferenceDetect));
            } else {
                homeResponseBeanList.add(result.getHomeResponseBean());
                PreferencesUtil.set(HOME_LIST_KEY, JSON.toJSONString(homeResponseBeanList, SerializerFeature.DisableCircularReferenceDetect));
            }
            L.d(TAG, "saveLocalCache Success 0");
            // This snapshot is what readHomeDataV1 returns to getHomeDataFromLocal and
            // mergeDeviceAndProductCache.
            saveHomeDataV1(homeId, JSON.toJSONString(
                    result,
                    SerializerFeature.DisableCircularReferenceDetect)
            );
            L.d(TAG, "saveLocalCache Success 1");
            saveHomeDataToLocalCompat(homeId, secondaryResult);
            L.d(TAG, "saveLocalCache Success 2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands secondary data to the caches. Product refs and standard configs go to the device
     * plugin only when their list is an ArrayList, which is false for null. Device biz props go to
     * HomePatchCacheManager under the home id. Exceptions are logged and swallowed; null secondary
     * data only logs a warning.
     */
    public void saveHomeDataToLocalCompat(long homeId, @Nullable ThingSecondaryListDataBean secondaryResult) {
        if (secondaryResult != null) {
            try {
                if (secondaryResult.getProductRefBeans() instanceof ArrayList) {
                    IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
                    if (deviceService != null) {
                        deviceService.getThingSmartDeviceInstance().putProductRefList((ArrayList<ProductRefBean>) secondaryResult.getProductRefBeans());
                    }
                }
                HomePatchCacheManager.getInstance().putDeviceBizPropList(homeId, secondaryResult.getDeviceBizPropBeans());
                if (secondaryResult.getProductStandardConfigs() instanceof ArrayList) {
                    IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
                    if (deviceService != null) {
                        deviceService.getThingSmartDeviceInstance().putStandardProductConfig((ArrayList<ProductStandardConfig>) secondaryResult.getProductStandardConfigs());
                    }
                }
            } catch (Exception e) {
                L.e(TAG, e.getMessage(), e);
            }
        } else {
            L.w(TAG, "saveHomeDataToLocalCompat, ThingSecondaryListDataBean is null.");
        }
    }

    /**
     * Upserts one device and its product into the stored per-home lists on the single-thread
     * executor, under syncLock. A list that was never stored, meaning an empty preference, is left
     * untouched rather than created. Exceptions are printed and swallowed.
     */
    public void saveDeviceAndProductCache(final long homeId, final DeviceRespBean deviceRespBean, final ProductBean productBean) {
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (syncLock) {
                        // Key is "s_home_data_devlist" plus the home id, for example
                        // s_home_data_devlist42.
                        String cacheDatas = PreferencesUtil.getString("s_home_data_devlist" + homeId, "");
                        if (!TextUtils.isEmpty(cacheDatas)) {
                            List<DeviceRespBean> cacheResults = JSON.parseArray(cacheDatas, DeviceRespBean.class);
                            Iterator<DeviceRespBean> iterator = cacheResults.iterator();
                            while (iterator.hasNext()) {
                                DeviceRespBean cacheBean = iterator.next();
                                // The first cached entry with the same devId is removed together
                                // with its biz-prop patch entry, then the new bean is appended.
                                // For example, cached [A, B] plus a new B' gives [A, B'].
                                String devId = deviceRespBean.getDevId();
                                boolean exist = TextUtils.equals(cacheBean.getDevId(), devId);
                                if (exist) {
                                    L.d(TAG, "delete device cache form local: " + devId);
                                    iterator.remove();
                                    L.d(TAG, "delete device biz prop cache form local: " + devId);
                                    HomePatchCacheManager.getInstance().remove(homeId, devId);
                                    break;
                                }
                            }
                            cacheResults.add(deviceRespBean);
                            PreferencesUtil.set("s_home_data_devlist" + homeId
                                    , JSON.toJSONString(cacheResults, SerializerFeature.DisableCircularReferenceDetect));
                        }
                        String cacheProducts = PreferencesUtil.getString("s_home_data_product_list" + homeId, "");
                        if (!TextUtils.isEmpty(cacheProducts)) {
                            List<ProductBean> productDatas = JSON.parseArray(cacheProducts, ProductBean.class);
                            Iterator<ProductBean> iterator = productDatas.iterator();
                            while (iterator.hasNext()) {
                                ProductBean cacheBean = iterator.next();
                                // Products match by id the same way, so a replaced product moves
                                // to the end of the list.
                                String productId = productBean.getId();
                                boolean exist = TextUtils.equals(cacheBean.getId(), productId);
                                if (exist) {
                                    L.d(TAG, "delete Product cache form local: " + productId);
                                    iterator.remove();
                                    break;
                                }
                            }
                            productDatas.add(productBean);
                            PreferencesUtil.set("s_home_data_product_list" + homeId
                                    , JSON.toJSONString(productDatas, SerializerFeature.DisableCircularReferenceDetect));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs three requests together: home detail, secondary detail and local device info. The latch
     * is sized 3 for the three requests added. The ResultCallback relays the outcome to callback
     * and, on success, sends timing statistics.
     */
    private void getHomeDetailInfoCompose(long homeId, final HomeRequestHelper<HomeBean> callback) {
        HomeDetailInfoRequest homeDetailInfoRequest = new HomeDetailInfoRequest(homeRepository, homeId);
        SecondaryHomeDetailInfoRequest secondaryRequest = new SecondaryHomeDetailInfoRequest(homeRepository, homeId);
        HomeLocalDeviceInfoRequest localDeviceInfoRequest = new HomeLocalDeviceInfoRequest(homeRepository, homeId);
        HomeDetailInfoComposeRequest.Builder builder = new HomeDetailInfoComposeRequest.Builder(new CountDownLatch(3));
        HomeDetailInfoComposeRequest request = builder
                .add(homeDetailInfoRequest)
                .add(secondaryRequest)
                .add(localDeviceInfoRequest)
                .build(homeId);
        request.setListener(this);
        // Taken before submission, so allTime covers queue wait plus every request up to the
        // success callback.
        final long startTime = System.currentTimeMillis();
        request.setCallback(new ResultCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean, boolean isSecondarySuccess) {
                L.i(TAG, String.format("getHomeDetailInfoCompose#onSuccess, isSecondarySuccess: %b", isSecondarySuccess));
                if (callback != null) {
                    notifyResult(callback, homeBean, isSecondarySuccess);
                    // Batch times are whatever homeRepository last recorded for the list and
                    // secondary requests; they are sent after the result has been delivered.
                    sendApiTimeLog(homeId,
                            homeRepository.getListRequestTime(),
                            homeRepository.getSecondaryRequestTime(),
                            System.currentTimeMillis() - startTime);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                L.e(TAG, String.format("getHomeDetailInfoCompose#onFailure, errCode: %s, errMsg: %s", errCode, errMsg));
                if (callback != null) {
                    callback.onFailure(errCode, errMsg);
                }
            }
        });
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(request);
    }

    /**
     * Sends request timings as a log event tagged with the home id; isLocalCache is always false
     * because only the network load calls it. Exceptions are swallowed, so statistics cannot
     * disturb the flow that follows.
     */
    private synchronized void sendApiTimeLog(long homeId, long batch1Time, long batch2Time, long allTime) {
        try {
            IThingLogPlugin plugin = PluginManager.service(IThingLogPlugin.class);
            if (plugin != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("owner_id", homeId);
                map.put("urlResponseTime", batch1Time);
                map.put("batch2urlResponseTime", batch2Time);
                map.put("allTime", allTime);
                map.put("isLocalCache", false);
                plugin.event("thing_sZGJhfSJ7as7OZaqkfU4ScTx92p9wy4X", map);
                L.i(TAG, "api: sendApiTimeLog :batch1time:" + batch1Time + ";batch2time:" + batch2Time + "ms;alltime:" + allTime + "ms");
            }
        } catch (Exception e) {

        }
    }


    /**
     * Alias of isDeviceInfoIncomplete; a null bean gives false.
     */
    public static boolean needsDeviceInfoFill(DeviceRespBean deviceRespBean) {
        return isDeviceInfoIncomplete(deviceRespBean);
    }

    public static void fillDeviceDetails(DeviceRespBean deviceRespBean) {
        fillDeviceBizProps(deviceRespBean);
    }

    private void saveHomeDataV1(long homeId, String homeData) {
        PreferencesUtil.set(HOME_DATA_KEY_V1 + homeId, homeData);
    }

    /**
     * Returns the v1 snapshot for the home, or null. When only a legacy entry exists, it is
     * deleted and null is still returned, so legacy data is never read.
     */
    private String readHomeDataV1(long homeId) {
        String str = PreferencesUtil.getString(HOME_DATA_KEY_V1 + homeId);
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        // legacy
        String legacy = PreferencesUtil.getString(LEGACY_HOME_DATA_KEY + homeId);
        if (TextUtils.isEmpty(legacy)) {
            return null;
        } else {
            PreferencesUtil.remove(LEGACY_HOME_DATA_KEY + homeId);
        }
        return null;
    }

    /**
     * Attaches the cached biz props, looked up by device id, and the product ref and standard
     * config, looked up by product id, to the bean. Without the device plugin the bean is left as
     * it is.
     */
    public static void fillDeviceBizProps(DeviceRespBean deviceRespBean) {
        IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
        if (deviceService != null) {
            deviceRespBean.setDeviceBizPropBean(HomePatchCacheManager.getInstance().getDeviceBizPropBean(deviceRespBean.getDevId()));
            deviceRespBean.setProductRefBean(deviceService.getThingSmartDeviceInstance().getProductRefBean(deviceRespBean.getProductId()));
            deviceRespBean.setProductStandardConfig(deviceService.getThingSmartDeviceInstance().getStandardProductConfig(deviceRespBean.getProductId()));
        }
    }

    private List<DeviceBizPropBean> getDeviceBizPropsFromLocal(Long homeId) {
        return HomePatchCacheManager.getInstance().getDeviceBizPropBeanListFromLocal(homeId);
    }

    /**
     * Falls back to a new empty list when the device plugin is missing, so callers need no null
     * check.
     */
    private List<ProductRefBean> getProductRefListFromLocal() {
        IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
        if (deviceService != null) {
            return deviceService.getThingSmartDeviceInstance().getAllProductRefListFromLocal();
        }
        return new ArrayList<>();
    }

    private List<ProductStandardConfig> getStandardProductConfigsFromLocal() {
        IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
        if (deviceService != null) {
            return deviceService.getThingSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
        return new ArrayList<>();
    }

    /**
     * True when any of the three filled-in parts is missing; null gives false, so callers do not
     * try to fill it.
     */
    public static boolean isDeviceInfoIncomplete(DeviceRespBean deviceRespBean) {
        if (deviceRespBean == null) return false;
        return deviceRespBean.getDeviceBizPropBean() == null
                || deviceRespBean.getProductRefBean() == null
                || deviceRespBean.getProductStandardConfig() == null;
    }

    /**
     * Fetches standard product configs from the network. On success the caller is told first, then
     * the configs are stored in the device plugin; on failure the error code and message are
     * passed on.
     */
    @Deprecated
    public void getStandardProductConfigList(long homeId, final IThingDataCallback<ArrayList<ProductStandardConfig>> callback) {
        homeRepository.getProductStandardConfigs(homeId, new Business.ResultListener<ArrayList<ProductStandardConfig>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> result, String apiName) {
                L.e(TAG, "getStandardProductConfigList onFailure: " + bizResponse);
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
                getStandardProductConfigsFromLocal();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> result, String apiName) {
                L.d(TAG, "getStandardProductConfigList onSuccess: " + result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
                IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
                if (deviceService != null) {
                    deviceService.getThingSmartDeviceInstance().putStandardProductConfig(result);
                }
            }
        });
    }

    /**
     * Removes one device, identified by dateId, and its biz-prop patch entry from the stored
     * per-home device list, on the single-thread executor under syncLock. The list is written back
     * even when nothing matched, and a list that was never stored is left alone.
     */
    public void deleteDeviceFromLocal(final long homeId, final String dateId) {
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (syncLock) {
                        String key = "s_home_data_devlist" + homeId;
                        String cacheDatas = PreferencesUtil.getString(key, "");
                        if (!TextUtils.isEmpty(cacheDatas)) {
                            List<DeviceRespBean> cacheResults = JSON.parseArray(cacheDatas, DeviceRespBean.class);
                            String devId = dateId;
                            Iterator<DeviceRespBean> iterator = cacheResults.iterator();
                            while (iterator.hasNext()) {
                                DeviceRespBean cacheBean = iterator.next();
                                boolean exist = TextUtils.equals(cacheBean.getDevId(), devId);
                                if (exist) {
                                    L.d(TAG, "delete device cache form local: " + devId);
                                    iterator.remove();
                                    L.d(TAG, "delete device biz prop cache form local: " + devId);
                                    HomePatchCacheManager.getInstance().remove(homeId, devId);
                                    break;
                                }
                            }
                            PreferencesUtil.set(key, JSON.toJSONString(cacheResults, SerializerFeature.DisableCircularReferenceDetect));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.d(TAG, "delete device err: ");
                }
            }
        });
    }

    /**
     * Merges updated devices and products into the v1 snapshot on the single-thread executor, then
     * saves it. Without a snapshot nothing happens. The snapshot must contain device and product
     * lists, since both are iterated without a null check.
     */
    public void mergeDeviceAndProductCache(final long homeId, final List<DeviceRespBean> devices, final List<ProductBean> productBeens) {
        ThingExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                String cache = readHomeDataV1(homeId);
                if (!TextUtils.isEmpty(cache)) {
                    if (L.getLogStatus()) {
                        MatterLogger.debug("cache data: ", cache, TAG);
                    }
                    ThingListDataBean thingListDataBean = JSON.parseObject(cache, ThingListDataBean.class);
                    List<DeviceRespBean> perDeviceRspBeens = null;
                    List<ProductBean> perProductBeans = null;
                    // Every cached entry with the incoming devId is collected, with no break, so
                    // duplicates are all replaced. An incoming device that was cached gets missing
                    // biz props and product data filled from the caches, while a new device is
                    // added as received. For example, cached [A, B] and incoming [B', C] give [A,
                    // B', C].
                    for (DeviceRespBean respBean : devices) {
                        boolean hasCache = false;
                        Iterator<DeviceRespBean> deviceRespBeanIterator = thingListDataBean.getDeviceRespBeen().iterator();
                        while (deviceRespBeanIterator.hasNext()) {
                            DeviceRespBean subRespBean = deviceRespBeanIterator.next();
                            if (TextUtils.equals(subRespBean.getDevId(), respBean.getDevId())) {
                                hasCache = true;
                                if (perDeviceRspBeens == null) {
                                    perDeviceRspBeens = new ArrayList<>();
                                }
                                perDeviceRspBeens.add(subRespBean);
                            }
                        }
                        if (hasCache) {
                            if (needsDeviceInfoFill(respBean)) {
                                fillDeviceDetails(respBean);
                            }
                        }
                    }
                    if (perDeviceRspBeens != null) {
                        // Removal happens after the scans so the iterators never see a modified
                        // list.
                        thingListDataBean.getDeviceRespBeen().removeAll(perDeviceRspBeens);
                    }
                    thingListDataBean.getDeviceRespBeen().addAll(devices);
                    // Products are merged the same way by id, without any filling.
                    for (ProductBean respBean : productBeens) {
                        Iterator<ProductBean> productBeanIterator = thingListDataBean.getProductBeen().iterator();
                        while (productBeanIterator.hasNext()) {
                            ProductBean subRespBean = productBeanIterator.next();
                            if (TextUtils.equals(subRespBean.getId(), respBean.getId())) {
                                if (perProductBeans == null) {
                                    perProductBeans = new ArrayList<>();
                                }
                                perProductBeans.add(subRespBean);
                            }
                        }
                    }
                    if (perProductBeans != null) {
                        thingListDataBean.getProductBeen().removeAll(perProductBeans);
                    }
                    thingListDataBean.getProductBeen().addAll(productBeens);
                    // With no secondary data, saveLocalCache rewrites the home-list entry and
                    // snapshot but only logs a warning for the secondary caches.
                    saveLocalCacheWithoutSecondary(homeId, thingListDataBean);
                }
            }
        });
    }

    /**
     * Parses list data plus optional secondary data on the calling thread under syncLock. The task
     * is told whether secondary data exists, and SecondaryHomeParseCallback posts the result to
     * callback.
     */
    public void parseHomeDetailAsync(ThingListDataBean result, @Nullable ThingSecondaryListDataBean secondaryResult, HomeRequestHelper<HomeBean> callback) {
        synchronized (syncLock) {
            ParseTaskCallback<HomeBean> callbackProxy = new SecondaryHomeParseCallback(this, callback, secondaryResult);
            new HomeDetailParseTask(result, secondaryResult != null, callbackProxy).run();
        }
    }

    /**
     * Completes a device-list refresh. Products and devices go into the device plugin caches, and
     * each device first gets its biz props and product data from the caches. The server ordering
     * is then applied and success is posted with the secondary flag. A null result posts error
     * 10011. Unlike parseHomeDataCompat, devices are filled whether or not secondary data arrived.
     */
    public void onSecondaryRequestDone(ThingListDataBean result, @Nullable ThingSecondaryListDataBean secondaryResult, HomeRequestHelper<Boolean> callback) {
        boolean isSecondaryRequestSuccess = secondaryResult != null;
        L.i(TAG, "isSecondaryRequestSuccess: " + isSecondaryRequestSuccess);
        if (result != null) {
            IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
            if (result.getProductBeen() != null && deviceService != null) {
                deviceService.getThingSmartDeviceInstance().addProductList(result.getProductBeen());
            }
            if (result.getDeviceRespBeen() != null && deviceService != null) {
                for (DeviceRespBean respBean : result.getDeviceRespBeen()) {
                    fillDeviceBizProps(respBean);
                }
                deviceService.getThingSmartDeviceInstance().addDevList(result.getDeviceRespBeen());
            }
            sortDevicesAndGroups(result);
            mainHandler.post(() -> {
                notifySuccess(callback, isSecondaryRequestSuccess);
            });
        } else {
            mainHandler.post(() -> {
                notifyDataError(callback);
            });
        }
    }

    /**
     * Fetches device biz props and stores them in HomePatchCacheManager under the home id before
     * telling the caller. Exceptions thrown by the caller's onSuccess are logged. callback must be
     * non-null, as it is used without a check.
     */
    @Deprecated
    public void getDeviceBizPropList(final Long homeId, final IThingResultCallback<List<DeviceBizPropBean>> callback) {
        homeRepository.getDeviceBizProps(homeId, new Business.ResultListener<ArrayList<DeviceBizPropBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceBizPropBean> result, String apiName) {
                L.e(TAG, "getDeviceBizPropList onFailure: " + bizResponse.getErrorMsg());
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBizPropBean> result, String apiName) {
                L.d(TAG, "getDeviceBizPropList onSuccess: " + result.size());
                HomePatchCacheManager.getInstance().putDeviceBizPropList(homeId, result);
                try {
                    callback.onSuccess(result);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Fetches product refs for the given product ids; the caller is told first, then the refs are
     * stored in the device plugin. A null callback is allowed.
     */
    @Deprecated
    public void getProductRefList(final ArrayList<String> productIds, final long homeId, final IThingDataCallback<ArrayList<ProductRefBean>> callback) {
        homeRepository.getProductRefList(productIds, homeId, new Business.ResultListener<ArrayList<ProductRefBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductRefBean> result, String apiName) {
                L.e(TAG, "getProductRefList onFailure: " + bizResponse.getErrorMsg());
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductRefBean> result, String apiName) {
                L.d(TAG, "getProductRefList onSuccess: " + result.size());
                if (callback != null) {
                    callback.onSuccess(result);
                }
                IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
                if (deviceService != null) {
                    deviceService.getThingSmartDeviceInstance().putProductRefList(result);
                }
            }
        });
    }

    /**
     * Refreshes only a home's relation data. It fetches the group relation, copies its sort list
     * into listDataBean, applies the ordering, then parses the relation JSON. The listener is
     * notified 500 ms later through a what-0 message handled by mainHandler's callback, which
     * onDestroy can still cancel. On failure only a log line is written and the listener is never
     * called.
     */
    public void updateHomeRelation(final long homeId, final ThingListDataBean listDataBean, IThingHomeRelationUpdateListener listener) {
        homeRepository.fetchGroupRelation(homeId, new HomeRequestHelper<ThingRelationListDataBean>() {
            @Override
            public void onSuccess(ThingRelationListDataBean result) {
                listDataBean.setDeviceSortResponseBeans(result.getDeviceSortResponseBeanList());
                // Here ordering runs before parseRelationJson, so room display orders from the
                // relation JSON overwrite device displayOrder values taken from the sort list;
                // parseHomeDataCompat runs the two the other way round.
                sortDevicesAndGroups(listDataBean);
                parseRelationJson(result.getRelation(), homeId, listDataBean);
                L.e("homeCacheModel", "update data");
                if (listener != null) {
                    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(0, listener), 500);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                L.e("homeCacheModel", "update data");
            }
        });
    }

    /**
     * Loads a full home into memory and delivers it on the main thread. Caches are filled first:
     * products, shared devices and groups, own devices, groups, BLE and SIG meshes, then beacons.
     * Next the HomeBean is built, its rooms cached and the home registered in the relation
     * manager, then relations, room links, the relation JSON and the sort list are applied. The
     * bean sent to callback is re-read from the relation manager. Any exception leaves it null,
     * and error 1203430 is posted instead.
     */
    public void parseHomeDataCompat(final ThingListDataBean result, @Nullable ThingSecondaryListDataBean secondaryResult, final HomeRequestHelper<HomeBean> callback) {
        boolean isSecondaryRequestSuccess = secondaryResult != null;
        L.i(TAG, "isSecondaryRequestSuccess: " + isSecondaryRequestSuccess);
        HomeBean finalHomeBean = null;
        long startTime = System.currentTimeMillis();
        try {

            IThingDevicePlugin deviceService = PluginManager.service(IThingDevicePlugin.class);
            IThingGroupPlugin groupService = PluginManager.service(IThingGroupPlugin.class);
            IThingBlueMeshPlugin blueMeshPlugin = PluginManager.service(IThingBlueMeshPlugin.class);
            IThingBlePlugin bleService = PluginManager.service(IThingBlePlugin.class);
            if (result.getProductBeen() != null && deviceService != null) {
                deviceService.getThingSmartDeviceInstance().addProductList(result.getProductBeen());
            }
            L.i(TAG, "parseHomeDataCompat 1: " + (System.currentTimeMillis() - startTime));
            // Shared devices are flagged before being cached, and their biz props and product data
            // are filled only when secondary data arrived. Without the device plugin the shared
            // list is skipped.
            if (result.getDeviceRespShareList() != null && result.getDeviceRespShareList().size() > 0 && deviceService != null) {
                for (DeviceRespBean respBean : result.getDeviceRespShareList()) {
                    respBean.setIsShare(true);
                    if (isSecondaryRequestSuccess) {
                        L.i(TAG, "parseHomeDataCompat 2: " + (System.currentTimeMillis() - startTime));
                        fillDeviceBizProps(respBean);
                        L.i(TAG, "parseHomeDataCompat 3: " + (System.currentTimeMillis() - startTime));
                    }

                }
                deviceService.getThingSmartDeviceInstance().addDevList(result.getDeviceRespShareList());
            }
            L.i(TAG, "parseHomeDataCompat 4: " + (System.currentTimeMillis() - startTime));
            if (result.getGroupRespShareList() != null && result.getGroupRespShareList().size() > 0 && groupService != null) {
                // Save to cache
                for (GroupRespBean respBean : result.getGroupRespShareList()) {
                    respBean.setShare(true);
                }
                groupService.getGroupCacheInstance().addGroupList(result.getGroupRespShareList());
            }
            L.i(TAG, "parseHomeDataCompat 5: " + (System.currentTimeMillis() - startTime));
            // Own devices follow the same rule: they are filled only when secondary data arrived,
            // then added to the device cache.
            if (result.getDeviceRespBeen() != null && deviceService != null) {
                if (isSecondaryRequestSuccess) {
                    for (DeviceRespBean respBean : result.getDeviceRespBeen()) {
                        fillDeviceBizProps(respBean);
                    }
                }
                L.i(TAG, "parseHomeDataCompat 5-6 1: " + (System.currentTimeMillis() - startTime));
                // Save to cache
                deviceService.getThingSmartDeviceInstance().addDevList(result.getDeviceRespBeen());
                L.i(TAG, "parseHomeDataCompat 5-6 2: " + (System.currentTimeMillis() - startTime));
            }

            L.i(TAG, "parseHomeDataCompat 6: " + (System.currentTimeMillis() - startTime));
            // Groups must be in the group cache before parseRelationJson and sortDevicesAndGroups
            // run, because those only update GroupRespBean objects they find there.
            if (result.getGroupBeen() != null && groupService != null) {
                L.i(TAG, "parseHomeDataCompat 6-7 2: " + (System.currentTimeMillis() - startTime));
                groupService.getGroupCacheInstance().addGroupList(result.getGroupBeen());
                L.i(TAG, "parseHomeDataCompat 6-7 3: " + (System.currentTimeMillis() - startTime));
            }

            L.i(TAG, "parseHomeDataCompat 7: " + (System.currentTimeMillis() - startTime));
            if (result.getMeshBeen() != null && blueMeshPlugin != null) {
                blueMeshPlugin.getMeshInstance().updateBuleMesh(result.getMeshBeen());
            }
            L.i(TAG, "parseHomeDataCompat 8: " + (System.currentTimeMillis() - startTime));
            if (result.getSigMeshBeen() != null && blueMeshPlugin != null) {
                blueMeshPlugin.getSigMeshInstance().updateSigMesh(result.getSigMeshBeen());
            }
            L.i(TAG, "parseHomeDataCompat 9: " + (System.currentTimeMillis() - startTime));

            if (result.getBeacons() != null && bleService != null) {
                bleService.getThingBeaconManager().updateBeaconMesh(result.getBeacons());
            }
            L.i(TAG, "parseHomeDataCompat 10: " + (System.currentTimeMillis() - startTime));
            // The relations built below are keyed by this converted bean's home id.
            HomeBean homeBean = HomeBeanConverter.toHomeBean(result.getHomeResponseBean());
            L.i(TAG, "parseHomeDataCompat 11: " + (System.currentTimeMillis() - startTime));
            RoomMemoryCache.getInstance().putRooms(homeBean.getRooms());
            L.i(TAG, "parseHomeDataCompat 11-2: " + (System.currentTimeMillis() - startTime));
            ThingHomeTelviRelManager.getInstance().putHomeBean(homeBean);
            L.i(TAG, "parseHomeDataCompat 12: " + (System.currentTimeMillis() - startTime));
            parseDevAndGroupRelation(homeBean.getHomeId(), result);
            L.i(TAG, "parseHomeDataCompat 13: " + (System.currentTimeMillis() - startTime));

            // Without secondary data, rooms are linked to the home from the HomeBean's room list;
            // with secondary data this step is skipped.
            if (!isSecondaryRequestSuccess) {
                saveRoomRelation(homeBean.getHomeId(), homeBean.getRooms());
            }
            L.i(TAG, "parseHomeDataCompat 14: " + (System.currentTimeMillis() - startTime));
            // Relation JSON errors are caught here so a bad relation string does not fail the
            // whole load; the home is still delivered.
            if (!TextUtils.isEmpty(result.getRelation())) {
                try {
                    parseRelationJson(result.getRelation(), homeBean.getHomeId(), result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            L.d(TAG, "homeBean parseSortList ");
            L.i(TAG, "parseHomeDataCompat 15: " + (System.currentTimeMillis() - startTime));
            // Ordering runs after the relation JSON, so the sort list's displayOrder wins over
            // room display orders for devices listed in both.
            sortDevicesAndGroups(result);
            L.i(TAG, "parseHomeDataCompat 16: " + (System.currentTimeMillis() - startTime));
            finalHomeBean = ThingHomeTelviRelManager.getInstance().getHomeBean(homeBean.getHomeId());
            L.d(TAG, "homeBean1 getHomeBean");
            L.i(TAG, "parseHomeDataCompat 17: " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into an effectively final local so the Runnable can capture it, since
        // finalHomeBean is reassigned inside the try.
        HomeBean finalHomeBean1 = finalHomeBean;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finalHomeBean1 != null) {
                    L.d(TAG, "finalHomeBean getDeviceList: ");
                    notifyResult(callback, finalHomeBean1, isSecondaryRequestSuccess);
                } else {
                    if (callback != null) {
                        callback.onFailure("1203430", "get home failure");
                    }
                }
            }
        });
    }

    /**
     * Subscribes to the home's MQTT topic, for example m/ug/42, when the MQTT plugin exists, then
     * starts the combined network load with callback wrapped in a HomeDataCallbackAdapter.
     */
    public void getHomeDetailInfo(long homeId, HomeRequestHelper<HomeBean> callback) {
        IThingMqttPlugin mqttPlugin = PluginManager.service(IThingMqttPlugin.class);
        if (mqttPlugin != null) {
            mqttPlugin.getMqttServerInstance().subscribe(MQTT_HOME_TOPIC_PREFIX + homeId, null);
        }
        getHomeDetailInfoCompose(homeId, new HomeDataCallbackAdapter(callback));
    }

    /**
     * Refreshes the device list with two requests, the device list and secondary detail, joined by
     * a latch sized 2. On success, notifyResult ignores a null callback; on failure the null check
     * is done directly.
     */
    public void refreshHomeDeviceListCompose(long homeId, final HomeRequestHelper<Boolean> callback) {
        HomeDeviceListRequest requestA = new HomeDeviceListRequest(homeRepository, homeId);
        SecondaryHomeDetailInfoRequest requestB = new SecondaryHomeDetailInfoRequest(homeRepository, homeId);
        HomeDeviceListComposeRequest request = new HomeDeviceListComposeRequest.Builder(new CountDownLatch(2))
                .add(requestA)
                .add(requestB)
                .build(homeId);
        request.setListener(this);
        request.setCallback(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, boolean isSecondarySuccess) {
                L.i(TAG, String.format("reFreshHomeDeviceListCompose#onSuccess, isSecondarySuccess: %b", isSecondarySuccess));
                notifyResult(callback, aBoolean, isSecondarySuccess);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                L.e(TAG, String.format("reFreshHomeDeviceListCompose#onFailure, errCode: %s, errMsg: %s", errCode, errMsg));
                if (callback != null) {
                    callback.onFailure(errCode, errMsg);
                }
            }
        });
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(request);
    }
}
