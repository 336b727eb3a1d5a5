/*
 * Turns one home's detail response into in-memory caches and preference entries, then reports the
 * resulting home to a callback. Construction converts the home response and queues work on two
 * lazily made MicroTaskScheduler queues. One queue fills the product, device, group, mesh, beacon
 * and room caches held by the plugins. The other records the links between home, mesh, group,
 * device, room and the personal share lists in ThingHomeTelviRelManager and in PreferencesUtil.
 * None of this queued work starts until run starts the first queue and then the second, reads the
 * home back from the relation manager and passes it to onSuccess, or passes the exception to
 * onFailure. Whatever the outcome, run then posts a save of the raw lists to preferences and calls
 * onComplete; release drops the callback and shuts both queues down.
 */
package com.calverex.sdk.home;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.DeviceSortResponseBean;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.cache.ThingHomeTelviRelManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步解析首页详情数据
 */
public class HomeDetailParseTask {

    /**
     * Plugin services are looked up once in the constructor and any of them may be null. Each use
     * of these fields below is guarded by a null check, so a missing plugin only skips its part of
     * the caching.
     */
    public IThingDevicePlugin devicePlugin;
    public IThingGroupPlugin groupPlugin;
    public IThingBlueMeshPlugin blueMeshPlugin;
    public IThingBlePlugin blePlugin;

    /**
     * Converted home. cacheMeshAndHome registers it with ThingHomeTelviRelManager, and run reports
     * the bean read back from there rather than this field.
     */
    public HomeBean homeBean;
    /**
     * Stays 0 until parseDetail sets it. Afterwards it is appended to the preference keys of all
     * home, mesh, group, room and saved-list entries; only the two personal keys leave it out.
     */
    public long homeId = 0L;

    /**
     * Source data for every queued task and for the save. Its device and group beans are changed
     * in place: share flags, enrichment and display order.
     */
    public ThingListDataBean listData;
    /**
     * Created on the first post and filled by cacheProductsAndDevices, then cacheMeshAndHome. run
     * starts it before relationQueue, because the relation tasks look up groups in the group cache
     * that these tasks fill.
     */
    public MicroTaskScheduler devAndGroupQueue;

    /**
     * Holds cacheRelations and cacheSortRelations, followed by cacheMeshGroups when the response
     * carries relation data, submitted in that order.
     */
    public MicroTaskScheduler relationQueue;

    /**
     * release sets this to null, and run dereferences it without a check, so run must be called
     * before release.
     */
    public ParseCallback<HomeBean> callback;

    /**
     * When true, each own and shared device bean goes through fillDeviceInfo before its list is
     * added to the device cache.
     */
    public boolean enrichDevices = false;

    public static final String TASK_NAME = "AyscnParseHomeDetailTask";

    /**
     * enrichDevices is unboxed into a primitive, so a null Boolean throws NullPointerException
     * here. Through parseDetail the constructor only converts the home and sets up the queues; the
     * caching itself waits for run.
     */
    public HomeDetailParseTask(ThingListDataBean thingListDataBean, Boolean enrichDevices, ParseCallback<HomeBean> callback) {
        this.listData = thingListDataBean;
        this.devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        this.groupPlugin = PluginManager.service(IThingGroupPlugin.class);
        this.blueMeshPlugin = PluginManager.service(IThingBlueMeshPlugin.class);
        this.blePlugin = PluginManager.service(IThingBlePlugin.class);

        this.enrichDevices = enrichDevices;

        this.callback = callback;

        parseDetail();

    }

    /**
     * The home is converted first because every task reads homeId. homeBean.getHomeId() needs a
     * non-null result from toHomeBean, so a failure here surfaces inside the constructor. The
     * later steps only submit work.
     */
    private void parseDetail() {
        homeBean = HomeBeanConverter.toHomeBean(listData.getHomeResponseBean());
        homeId = homeBean.getHomeId();
        //dev and group cache
        cacheProductsAndDevices();
        //mesh and home cache

        cacheMeshAndHome();

        // bind home,mesh,dev,group
        cacheRelations(listData);
        //bind dev group to room
        cacheSortRelations(listData);

        // Mesh-group and group-device links come from a JSON string and are queued only when that
        // string is non-empty. The catch covers only the posting call. The JSON is parsed later
        // inside the queued task, so a parse error surfaces when relationQueue runs, not here.
        if (!TextUtils.isEmpty(listData.getRelation())) {
            try {
                cacheMeshGroups(listData.getRelation(), homeBean.getHomeId(), listData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 填充dev biz info 数据
     */
    public static void fillDeviceInfo(DeviceRespBean deviceRespBean) {
        // Delegates unchanged to fillDeviceBizInfo; cacheProductsAndDevices calls this one.
        fillDeviceBizInfo(deviceRespBean);
    }

    /**
     * Attaches three lookups to the bean. Biz properties come from HomePatchCacheManager by device
     * id, and the product reference and standard product config come from the device plugin by
     * product id. Without a device plugin the bean is left unchanged.
     */
    public static void fillDeviceBizInfo(DeviceRespBean deviceRespBean) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            deviceRespBean.setDeviceBizPropBean(HomePatchCacheManager.getInstance().getDeviceBizPropBean(deviceRespBean.getDevId()));
            deviceRespBean.setProductRefBean(plugin.getThingSmartDeviceInstance().getProductRefBean(deviceRespBean.getProductId()));
            deviceRespBean.setProductStandardConfig(plugin.getThingSmartDeviceInstance()
                    .getStandardProductConfig(deviceRespBean.getProductId()));
        }
    }

    /**
     * 追加添加device group 队列
     */
    private void postDevGroupTask(Runnable runnable) {
        // Each queue exists only once a task has been posted to it. parseDetail always posts to
        // both, so both are non-null after construction until release.
        if (devAndGroupQueue == null) {
            devAndGroupQueue = new MicroTaskScheduler();
        }
        devAndGroupQueue.submit(runnable);
    }

    private void postRelationTask(Runnable runnable) {
        if (relationQueue == null) {
            relationQueue = new MicroTaskScheduler();
        }
        relationQueue.submit(runnable);
    }

    private void cacheProductsAndDevices() {
        postDevGroupTask(new Runnable() {
            @Override
            public void run() {
                // Products go in before the device lists, and own groups before shared groups.
                // Each block is skipped when its list or the plugin is null.
                if (listData.getProductBeen() != null && devicePlugin != null) {
                    devicePlugin.getThingSmartDeviceInstance().addProductList(listData.getProductBeen());
                }
                //4.存设备列表
                if (listData.getDeviceRespShareList() != null && listData.getDeviceRespShareList().size() > 0 && devicePlugin != null) {
                    // Shared devices are flagged, and enriched when requested, before the whole
                    // list is handed to addDevList. Each bean therefore reaches the cache with its
                    // flag already set.
                    for (DeviceRespBean bean : listData.getDeviceRespShareList()) {
                        bean.setIsShare(true);
                        if (enrichDevices)
                            fillDeviceInfo(bean);
                    }
                    devicePlugin.getThingSmartDeviceInstance().addDevList(listData.getDeviceRespShareList());
                }

                // Own devices keep whatever share flag the response gave them; only enrichment is
                // applied to them.
                if (listData.getDeviceRespBeen() != null && listData.getDeviceRespBeen().size() > 0 && devicePlugin != null) {
                    for (DeviceRespBean bean : listData.getDeviceRespBeen()) {
                        if (enrichDevices) {
                            fillDeviceInfo(bean);
                        }
                    }
                    devicePlugin.getThingSmartDeviceInstance().addDevList(listData.getDeviceRespBeen());
                }

                SystemClock.elapsedRealtime();
                // The own group list is added even when empty, while the shared list must be
                // non-empty. Shared groups are marked with setShare(true) before they are added.
                if (listData.getGroupBeen() != null && groupPlugin != null) {
                    groupPlugin.getGroupCacheInstance().addGroupList(listData.getGroupBeen());
                }
                if (listData.getGroupRespShareList() != null && listData.getGroupRespShareList().size() > 0 && groupPlugin != null) {
                    for (GroupRespBean bean : listData.getGroupRespShareList()) {
                        bean.setShare(true);
                    }
                    groupPlugin.getGroupCacheInstance().addGroupList(listData.getGroupRespShareList());
                }

            }
        });
    }

    private void cacheMeshAndHome() {
        postDevGroupTask(new Runnable() {
            @Override
            public void run() {
                SystemClock.elapsedRealtime();
                // Classic mesh, SIG mesh and beacons each go to their own manager, and only when
                // both the list and the plugin exist.
                if (listData.getMeshBeen() != null && blueMeshPlugin != null) {
                    blueMeshPlugin.getMeshInstance().updateBuleMesh(listData.getMeshBeen());
                }
                if (listData.getSigMeshBeen() != null && blueMeshPlugin != null) {
                    blueMeshPlugin.getSigMeshInstance().updateSigMesh(listData.getSigMeshBeen());
                }

                if (listData.getBeacons() != null && blePlugin != null) {
                    blePlugin.getThingBeaconManager().updateBeaconMesh(listData.getBeacons());
                }
                //7.缓存home
                if (homeBean == null) {
                    homeBean = HomeBeanConverter.toHomeBean(listData.getHomeResponseBean());
                }
                // The rooms go into RoomMemoryCache and the home into the relation manager before
                // the room ids are listed, so the home is registered even when it has no rooms.
                RoomMemoryCache.getInstance().putRooms(homeBean.getRooms());
                ThingHomeTelviRelManager.getInstance().putHomeBean(homeBean);
                SystemClock.elapsedRealtime();
                //6.存房间列表
                if (homeBean.getRooms() != null && homeBean.getRooms().size() > 0) {
                    // Room ids are stored as strings. For homeId 42 with rooms 1 and 2 this writes
                    // ["1","2"] under "home_relation_room42". With no rooms, neither the relation
                    // manager nor preferences are touched.
                    List<String> list = new ArrayList<>();
                    for (RoomBean bean : homeBean.getRooms()) {
                        list.add(String.valueOf(bean.getRoomId()));
                    }
                    ThingHomeTelviRelManager.getInstance().addRoomListToHome(homeId, list);

                    PreferencesUtil.set(HOME_RELATION_ROOM + homeId, JSON.toJSONString(list));

                }

            }
        });
    }

    private void cacheRelations(ThingListDataBean thingListDataBean) {
        postRelationTask(new Runnable() {
            @Override
            public void run() {//2.存home 和mesh,dev,group的关系

                //缓存家庭 mesh 关系
                List<String> meshIds = new ArrayList<>();
                // Classic and SIG mesh ids share one list, classic first. The list is written even
                // when empty, so a home without meshes stores "[]".
                if (thingListDataBean.getMeshBeen() != null && thingListDataBean.getMeshBeen().size() > 0) {
                    for (BlueMeshBean bean : thingListDataBean.getMeshBeen()) {
                        meshIds.add(bean.getMeshId());
                    }
                }
                if (thingListDataBean.getSigMeshBeen() != null && thingListDataBean.getSigMeshBeen().size() > 0) {
                    for (SigMeshBean bean : thingListDataBean.getSigMeshBeen()) {
                        meshIds.add(bean.getMeshId());
                    }
                }
                ThingHomeTelviRelManager.getInstance().addMeshListToHome(homeId, meshIds);
                PreferencesUtil.set(HOME_RELATION_MESH + homeId, JSON.toJSONString(meshIds));

                //3.存个人的dev group


                ThingHomeTelviRelManager.getInstance().resetShareNode();
                //缓存个人分享设备group 列表
                List<String> personalDevList = new ArrayList<>();
                // The personal share keys carry no home id, so in preferences each parse
                // overwrites the lists written by the previous parse, whichever home that was for.
                if (thingListDataBean.getDeviceRespShareList() != null && thingListDataBean.getDeviceRespShareList().size() > 0) {
                    for (DeviceRespBean bean : thingListDataBean.getDeviceRespShareList()) {
                        personalDevList.add(bean.getDevId());
                    }
                }
                ThingHomeTelviRelManager.getInstance().addShareDevListToPersonal(personalDevList);
                PreferencesUtil.set(PERSONAL_RELATION_DEV, JSON.toJSONString(personalDevList));
                List<String> personalGroupList = new ArrayList<>();

                if (thingListDataBean.getGroupRespShareList() != null && thingListDataBean.getGroupRespShareList().size() > 0) {
                    for (GroupRespBean bean : thingListDataBean.getGroupRespShareList()) {
                        // Group ids are longs converted to strings, matching the string id lists
                        // used for devices and meshes.
                        personalGroupList.add(String.valueOf(bean.getId()));
                    }
                }
                ThingHomeTelviRelManager.getInstance().addShareGroupListToPersonal(personalGroupList);
                PreferencesUtil.set(PERSONAL_RELATION_GROUP, JSON.toJSONString(personalGroupList));

                //缓存家庭 group 列表
                if (thingListDataBean.getGroupBeen() != null && thingListDataBean.getGroupBeen().size() > 0) {
                    // Unlike the mesh and personal lists, the home group list is written only when
                    // it is non-empty. When the home has no groups, the earlier preference value
                    // under this key stays as it was.
                    List<String> ids = new ArrayList<>();
                    for (GroupRespBean bean : thingListDataBean.getGroupBeen()) {
                        ids.add(String.valueOf(bean.getId()));
                    }
                    ThingHomeTelviRelManager.getInstance().addGroupListToHome(homeId, ids);
                    PreferencesUtil.set(HOME_RELATION_GROUP + homeId, JSON.toJSONString(ids));
                }
                //5.存家庭下的dev列表
                Map<String, DeviceRespBean> deviceByIdCache = new ConcurrentHashMap<>();

                //缓存家庭 dev 列表
                if (thingListDataBean.getDeviceRespBeen() != null && thingListDataBean.getDeviceRespBeen().size() > 0) {
                    // This loop fills deviceByIdCache completely before the mesh pass below, so
                    // each lookup there sees every device regardless of list order.
                    List<String> devList = new ArrayList<>();
                    for (DeviceRespBean bean : thingListDataBean.getDeviceRespBeen()) {
                        deviceByIdCache.put(bean.getDevId(), bean);
                        devList.add(bean.getDevId());
                    }
                    ThingHomeTelviRelManager.getInstance().addDevListToHome(homeId, devList);
                    PreferencesUtil.set(HOME_RELATION_DEV + homeId, JSON.toJSONString(devList));

                    // cache mesh dev
                    Map<String, List<String>> meshIdAndDevIdMap = new ConcurrentHashMap<>();
                    // Each device with a mesh id is listed under that id. If the mesh id is also
                    // the id of a device in this home that has its own mesh id, the device is
                    // listed under that second id too, one level up only. Example: d1 with meshId
                    // g1 and g1 with meshId m1 give g1:[d1] and m1:[d1, g1] when d1 comes first.
                    for (DeviceRespBean bean : thingListDataBean.getDeviceRespBeen()) {
                        if (!TextUtils.isEmpty(bean.getMeshId())) {
                            if (!meshIdAndDevIdMap.containsKey(bean.getMeshId())) {
                                meshIdAndDevIdMap.put(bean.getMeshId(), new ArrayList<>());
                            }
                            meshIdAndDevIdMap.get(bean.getMeshId()).add(bean.getDevId());
                            DeviceRespBean subBean = deviceByIdCache.get(bean.getMeshId());
                            if (subBean != null && !TextUtils.isEmpty(subBean.getMeshId())) {
                                if (!meshIdAndDevIdMap.containsKey(subBean.getMeshId())) {
                                    meshIdAndDevIdMap.put(subBean.getMeshId(), new ArrayList<>());
                                }
                                meshIdAndDevIdMap.get(subBean.getMeshId()).add(bean.getDevId());
                            }
                        }
                    }
                    //缓存mesh 下的dev列表
                    if (!meshIdAndDevIdMap.isEmpty()) {
                        for (String meshId : meshIdAndDevIdMap.keySet()) {
                            // One relation entry and one preference key per mesh id. The key is
                            // the prefix, the home id and the mesh id run together, e.g. homeId 42
                            // and meshId "m1" give "mesh_relation_dev42m1".
                            ThingHomeTelviRelManager.getInstance().addDevListToMesh(meshId, meshIdAndDevIdMap.get(meshId));
                            //缓存mesh dev 关系到sp
                            PreferencesUtil.set(MESH_RELATION_DEV + homeId + meshId, JSON.toJSONString(meshIdAndDevIdMap.get(meshId)));
                        }
                    }

                }


            }
        });
    }

    /**
     * Preference key prefixes, each followed directly by ids with no separator. The relation
     * prefixes are used by the caching tasks and the s_home prefixes by saveDetailToPrefs.
     */
    private static final String HOME_RELATION_GROUP = "home_relation_group";
    private static final String MESH_RELATION_GROUP = "mesh_relation_group";
    private static final String MESH_RELATION_DEV = "mesh_relation_dev";
    private static final String GROUP_RELATION_DEV = "group_relation_dev";
    private static final String HOME_RELATION_MESH = "home_relation_mesh";
    private static final String HOME_RELATION_DEV = "home_relation_dev";
    private static final String HOME_RELATION_ROOM = "home_relation_room";
    private static final String ROOM_RELATION_GROUP = "room_relation_group";
    private static final String ROOM_RELATION_DEV = "room_relation_dev";
    private static final String PERSONAL_RELATION_DEV = "personal_relation_dev";
    private static final String PERSONAL_RELATION_GROUP = "personal_relation_group";
    static final String HOME_DATA_PRODUCT_LIST = "s_home_data_product_list";
    static final String HOME_DATA_GROUP_LIST = "s_home_data_grouplist";
    static final String HOME_DATA_DEV_LIST = "s_home_data_devlist";
    static final String BLE_MESH_LIST = "s_home_data_blemesh_list";
    static final String SIG_MESH_LIST = "s_home_data_sigmesh_list";
    static final String HOME_DATA_BEACON_LIST = "s_home_data_beacon_list";
    static final String HOME_DETAIL = "s_home_detail";


    /**
     * The relation JSON holds top-level arrays keyed by the string form of BizParentTypeEnum type
     * values. Each element holds an "id" and a "children" object keyed the same way. The homeId
     * parameter receives the field's value from parseDetail.
     */
    private void cacheMeshGroups(String registry, long homeId, ThingListDataBean beanData) {
        postRelationTask(new Runnable() {
            @Override
            public void run() {
                IThingGroupPlugin groupPlugin = PluginManager.service(IThingGroupPlugin.class);
                JSONObject jsonObject = JSON.parseObject(registry);
                // Mesh entries: each mesh's child group ids become its group list, and matching
                // cached groups receive localId and meshId from the entry.
                JSONArray meshArray = jsonObject.getJSONArray(String.valueOf(BizParentTypeEnum.MESH.getType()));
                //缓存mesh下的group 列表
                if (meshArray != null) {
                    // toArray into a JSONObject array needs every element to be a JSON object. Any
                    // other element type throws ArrayStoreException, which ends the task.
                    for (JSONObject meshObj : (JSONObject[]) meshArray.toArray(new JSONObject[0])) {
                        String meshId = meshObj.getString("id");
                        // A mesh entry without "children" leaves childrenObj null, so the next
                        // call throws and the remaining entries are not processed.
                        JSONObject childrenObj = meshObj.getJSONObject("children");
                        JSONArray groupArray = childrenObj.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
                        if (groupArray != null) {
                            List<String> groupIdList = new ArrayList<>();
                            for (JSONObject groupObj : (JSONObject[]) groupArray.toArray(new JSONObject[0])) {
                                Long groupId = groupObj.getLong("id");
                                // A group entry without a numeric id is skipped entirely: it is
                                // neither listed nor used to update the cache.
                                if (groupId == null) {
                                    continue;
                                }
                                groupIdList.add(String.valueOf(groupId));
                                if (groupPlugin != null) {
                                    // The group is patched in place only if an earlier task put it
                                    // in the group cache. Groups absent from the cache are still
                                    // listed under the mesh.
                                    GroupRespBean respBean = groupPlugin.getGroupCacheInstance().getGroupRespBean(groupId);
                                    if (respBean != null) {
                                        respBean.setLocalId(groupObj.getString("localId"));
                                        respBean.setMeshId(groupObj.getString("meshId"));
                                    }
                                }
                            }
                            // A mesh whose children have no group array gets no entry. A mesh
                            // whose groups all lack ids gets an empty list.
                            ThingHomeTelviRelManager.getInstance().addGroupListToMesh(meshId, groupIdList);
                            //缓存mesh group 关系到sp
                            PreferencesUtil.set(MESH_RELATION_GROUP + homeId + meshId, JSON.toJSONString(groupIdList));
                        }

                    }
                }

                //缓存group 下的dev 列表
                JSONArray groupArray = jsonObject.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));

                // Group entries: each group's child device ids become its device list. The list is
                // stored under the numeric group id in the relation manager, and the id is
                // appended to the preference key, e.g. "group_relation_dev42" plus 7 gives
                // "group_relation_dev427".
                if (groupArray != null) {
                    for (JSONObject groupObj : (JSONObject[]) groupArray.toArray(new JSONObject[0])) {
                        Long groupId = groupObj.getLong("id");
                        if (groupId == null) {
                            continue;
                        }
                        JSONObject childrenObj = groupObj.getJSONObject("children");
                        JSONArray devArray = childrenObj.getJSONArray(String.valueOf(BizParentTypeEnum.DEVICE.getType()));
                        if (devArray != null) {
                            List<String> devIdList = new ArrayList<>();
                            for (JSONObject devObj : (JSONObject[]) devArray.toArray(new JSONObject[0])) {
                                // Device ids are read as strings without a null check, so an entry
                                // lacking "id" adds null to the list.
                                devIdList.add(devObj.getString("id"));
                            }
                            ThingHomeTelviRelManager.getInstance().addDevListToGroup(groupId, devIdList);
                            //缓存group dev 关系到sp
                            PreferencesUtil.set(GROUP_RELATION_DEV + homeId + groupId, JSON.toJSONString(devIdList));
                        }

                    }
                }
            }
        });
    }


    /**
     * Applies the server sort data. It sets home and room display order on cached groups and
     * devices and builds the room-to-group and room-to-device lists.
     */
    private void cacheSortRelations(ThingListDataBean thingListDataBean) {
        postRelationTask(new Runnable() {
            @Override
            public void run() {
                List<DeviceSortResponseBean> deviceSortResponseBeans;
                if ((deviceSortResponseBeans = thingListDataBean.getDeviceSortResponseBeans()) != null) {
                    // Groups are looked up in the group plugin's cache and devices in the home
                    // plugin's data instance. An entry whose plugin is missing, or whose type is
                    // neither group nor device, is ignored.
                    IThingHomePlugin tHomePlugin = PluginManager.service(IThingHomePlugin.class);
                    IThingGroupPlugin tGroupPlugin = PluginManager.service(IThingGroupPlugin.class);

                    //group
                    ConcurrentHashMap<String, List<String>> roomIdAndGroupIdListMap = new ConcurrentHashMap<>();

                    //device
                    ConcurrentHashMap<String, List<String>> roomIdAndDeviceIdListMap = new ConcurrentHashMap<>();
                    for (DeviceSortResponseBean responseBean : deviceSortResponseBeans) {
                        if (tGroupPlugin != null && responseBean.getBizType() == BizParentTypeEnum.GROUP.getType()) {
                            // Group biz ids must parse as longs. Otherwise Long.valueOf throws
                            // NumberFormatException, which ends the whole task.
                            GroupRespBean respBean = tGroupPlugin.getGroupCacheInstance().getGroupRespBean(Long.valueOf(responseBean.getBizId()));
                            if (respBean != null) {
                                respBean.setHomeDisplayOrder(responseBean.getHomeDisplayOrder());
                                respBean.setDisplayOrder(responseBean.getDisplayOrder());
                            }
                            // Entries whose room id ends in "-1" still get their display order but
                            // are left out of the room lists.
                            if (responseBean.getRoomId().endsWith("-1")) {
                                continue;
                            }
                            if (!roomIdAndGroupIdListMap.containsKey(responseBean.getRoomId())) {
                                roomIdAndGroupIdListMap.put(responseBean.getRoomId(), new ArrayList<>());
                            }
                            roomIdAndGroupIdListMap.get(responseBean.getRoomId()).add(responseBean.getBizId());
                        } else if (tHomePlugin != null && responseBean.getBizType() == BizParentTypeEnum.DEVICE.getType()) {
                            DeviceRespBean respBean = tHomePlugin.getDataInstance().getDevRespBean(responseBean.getBizId());
                            if (respBean != null) {
                                respBean.setHomeDisplayOrder(responseBean.getHomeDisplayOrder());
                                respBean.setDisplayOrder(responseBean.getDisplayOrder());
                            }
                            // Same rule for devices: display order is applied first, then the
                            // entry is dropped from the room map.
                            if (responseBean.getRoomId().endsWith("-1")) {
                                continue;
                            }
                            if (!roomIdAndDeviceIdListMap.containsKey(responseBean.getRoomId())) {
                                roomIdAndDeviceIdListMap.put(responseBean.getRoomId(), new ArrayList<>());
                            }
                            roomIdAndDeviceIdListMap.get(responseBean.getRoomId()).add(responseBean.getBizId());
                        }
                    }
                    // Example: for homeId 42, group 7 and devices d1 and d2 sorted into room r1
                    // produce addGroupListToRoom("r1", ["7"]) and addDevListToRoom("r1",
                    // ["d1","d2"]). They are stored under "room_relation_group42r1" and
                    // "room_relation_dev42r1", in sort-list order.
                    if (!roomIdAndGroupIdListMap.isEmpty()) {
                        for (String roomId : roomIdAndGroupIdListMap.keySet()) {
                            ThingHomeTelviRelManager.getInstance().addGroupListToRoom(roomId, roomIdAndGroupIdListMap.get(roomId));
                            PreferencesUtil.set(ROOM_RELATION_GROUP + homeId + roomId, JSON.toJSONString(roomIdAndGroupIdListMap.get(roomId)));
                        }
                    }
                    if (!roomIdAndDeviceIdListMap.isEmpty()) {
                        for (String roomId : roomIdAndDeviceIdListMap.keySet()) {
                            ThingHomeTelviRelManager.getInstance().addDevListToRoom(roomId, roomIdAndDeviceIdListMap.get(roomId));
                            PreferencesUtil.set(ROOM_RELATION_DEV + homeId + roomId, JSON.toJSONString(roomIdAndDeviceIdListMap.get(roomId)));
                        }
                    }

                }
            }
        });
    }


    /**
     * Runs on the shared executor, so it can finish after onComplete has been called. Device and
     * group entries are read back from the plugin caches rather than from listData, so what is
     * stored carries the enrichment and display order set by the tasks. An id missing from a cache
     * adds a null entry. Any exception stops the remaining writes and is only logged.
     */
    private void saveDetailToPrefs() {
        ThingExecutor.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //save product list
                    if (listData.getProductBeen() != null) {
                        // Each list is stored under its prefix plus the home id.
                        // DisableCircularReferenceDetect makes fastjson write repeated objects in
                        // full instead of as "$ref" references.
                        PreferencesUtil.set(HOME_DATA_PRODUCT_LIST + homeId, JSON.toJSONString(listData.getProductBeen(),
                                SerializerFeature.DisableCircularReferenceDetect));
                    }
                    //save dev list
                    List<Object> devList = new ArrayList<>();
                    //get dev list from cache
                    if (listData.getDeviceRespBeen() != null && devicePlugin != null) {
                        // Own devices come first and shared ones after, in one array under one
                        // key.
                        for (DeviceRespBean respBean : listData.getDeviceRespBeen()) {
                            devList.add(devicePlugin.getDevListCacheManager().getDevRespBean(respBean.getDevId()));
                        }
                    }
                    if (listData.getDeviceRespShareList() != null && devicePlugin != null) {
                        for (DeviceRespBean respBean : listData.getDeviceRespShareList()) {
                            devList.add(devicePlugin.getDevListCacheManager().getDevRespBean(respBean.getDevId()));
                        }
                    }
                    PreferencesUtil.set(HOME_DATA_DEV_LIST + homeId, JSON.toJSONString(devList,
                            SerializerFeature.DisableCircularReferenceDetect));
                    //save group list
                    List<GroupRespBean> groupList = new ArrayList<>();
                    // Own and shared groups are likewise merged into one list, own first.
                    if (listData.getGroupBeen() != null && groupPlugin != null) {
                        for (GroupRespBean respBean : listData.getGroupBeen()) {
                            groupList.add(groupPlugin.getGroupCacheInstance().getGroupRespBean(respBean.getId()));
                        }
                    }
                    if (listData.getGroupRespShareList() != null && groupPlugin != null) {
                        for (GroupRespBean respBean : listData.getGroupRespShareList()) {
                            groupList.add(groupPlugin.getGroupCacheInstance().getGroupRespBean(respBean.getId()));
                        }
                    }
                    PreferencesUtil.set(HOME_DATA_GROUP_LIST + homeId, JSON.toJSONString(groupList,
                            SerializerFeature.DisableCircularReferenceDetect));

                    //save blemesh list
                    if (listData.getMeshBeen() != null && blueMeshPlugin != null) {
                        // The mesh lists are saved only when the mesh plugin exists, and the
                        // beacons only with the BLE plugin, even though the writes themselves do
                        // not use them.
                        PreferencesUtil.set(BLE_MESH_LIST + homeId, JSON.toJSONString(listData.getMeshBeen(),
                                SerializerFeature.DisableCircularReferenceDetect));
                    }
                    //save sigmesh list
                    if (listData.getSigMeshBeen() != null && blueMeshPlugin != null) {
                        PreferencesUtil.set(SIG_MESH_LIST + homeId, JSON.toJSONString(listData.getSigMeshBeen(),
                                SerializerFeature.DisableCircularReferenceDetect));
                    }

                    //save beacon list
                    if (listData.getBeacons() != null && blePlugin != null) {
                        PreferencesUtil.set(HOME_DATA_BEACON_LIST + homeId, JSON.toJSONString(listData.getBeacons(),
                                SerializerFeature.DisableCircularReferenceDetect));
                    }

                    // The raw home response is saved as received, not the converted HomeBean.
                    if (listData.getHomeResponseBean() != null) {
                        PreferencesUtil.set(HOME_DETAIL + homeId, JSON.toJSONString(listData.getHomeResponseBean(),
                                SerializerFeature.DisableCircularReferenceDetect));
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                    L.i(TASK_NAME, "saveHomeDetailInfo  fail ");
                }

            }
        });
    }

    /**
     * Drops the callback and shuts down both queues. Each queue is nulled after shutdown, so a
     * second release skips it.
     */
    public void release() {
        callback = null;
        if (relationQueue != null) {
            relationQueue.shutdown();
            relationQueue = null;
        }
        if (devAndGroupQueue != null) {
            devAndGroupQueue.shutdown();
            devAndGroupQueue = null;
        }
    }

    /**
     * Expects both queues and the callback as left by construction. devAndGroupQueue is started
     * before relationQueue. The reported home comes from ThingHomeTelviRelManager, where
     * cacheMeshAndHome put it, and the logged time covers both starts and that lookup.
     */
    public void run() {
        L.i(TASK_NAME, "start ");
        try {
            long time = System.currentTimeMillis();

            L.i(TASK_NAME, "addProductList  finish ");
            //dev and group cache
            devAndGroupQueue.start();

            L.i(TASK_NAME, "devAndGroupTask  finish ");
            //relation cache

            relationQueue.start();
            L.i(TASK_NAME, "relationTask  finish ");

            //parse finish

            HomeBean result = ThingHomeTelviRelManager.getInstance().getHomeBean(homeBean.getHomeId());
            L.i(TASK_NAME, "parse  finish " + (System.currentTimeMillis() - time));
            callback.onSuccess(result);

        } catch (Exception ex) {
            // Any exception from the starts, the lookup or onSuccess itself ends up here. If
            // onSuccess throws, onFailure is therefore called as well.
            ex.printStackTrace();
            callback.onFailure(ex);
        } finally {
            // save to sp
            saveDetailToPrefs();
            //update callback
            callback.onComplete();
        }
    }
}
