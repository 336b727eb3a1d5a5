/*
 * Rebuilds an in-memory picture of one home from JSON strings cached in preferences, without any
 * network call. The constructor looks up the device, group, Blue Mesh and BLE plugins and submits
 * three parse jobs to a lazily created MicroTaskScheduler. The first job handles the home detail
 * and id relations, the second handles products, meshes and devices, and the third handles groups.
 * parseLocalHomeDetail starts that scheduler, reads the HomeBean stored for the home in
 * ThingHomeTelviRelManager and reports it through the callback. Each job skips a cached key whose
 * string is empty, which is the default when nothing was saved.
 */
package com.calverex.sdk.home;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.cache.ThingHomeTelviRelManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.bean.BeaconMeshBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.List;

/**
 * LocalHomeDetailParseTask
 *
 */
public class LocalHomeDetailParseTask {

    private static final String TAG = "AyscnParseNewLocalHomeDetailTask";

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Receives onSuccess or onFailure from parseLocalHomeDetail, followed by onComplete in every
     * case.
     */
    private ParseCallback callback;

    private long homeId;

    /**
     * These are looked up once in the constructor, and any of them may be null. In that case a job
     * still parses the JSON but skips handing it to that plugin.
     */
    private IThingDevicePlugin devicePlugin;
    private IThingGroupPlugin groupPlugin;
    private IThingBlueMeshPlugin blueMeshPlugin;
    private IThingBlePlugin blePlugin;
    /**
     * Created on the first postTask call, which the constructor triggers, so it is non-null by the
     * time parseLocalHomeDetail can be called.
     */
    private MicroTaskScheduler executor;

    public LocalHomeDetailParseTask(long homeId, ParseCallback callback) {
        this.callback = callback;
        this.homeId = homeId;
        devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        groupPlugin = PluginManager.service(IThingGroupPlugin.class);
        blueMeshPlugin = PluginManager.service(IThingBlueMeshPlugin.class);
        blePlugin = PluginManager.service(IThingBlePlugin.class);

        // Jobs are queued here, and parseLocalHomeDetail later starts the scheduler that holds
        // them.
        scheduleParseTasks();
    }

    /**
     * Called here only from the constructor, through the three parse methods, so the
     * unsynchronized lazy creation happens on one thread.
     */
    private void postTask(Runnable task) {
        if (executor == null) {
            executor = new MicroTaskScheduler();
        }
        executor.submit(task);
    }

    private void parseGroupCache() {
        Runnable addGroupListRu = new Runnable() {
            @Override
            public void run() {
                long time = SystemClock.elapsedRealtime();
                // The key is the prefix plus the home id, so home 42 reads
                // "s_home_data_grouplist42". An empty default means nothing is cached, and the
                // group cache is then left untouched.
                String s = PreferencesUtil.getString("s_home_data_grouplist" + homeId, "");
                if (!TextUtils.isEmpty(s)) {
                    // No try/catch surrounds this parse, so a malformed string throws out of run()
                    // into the scheduler.
                    List<GroupRespBean> o = JSON.parseArray(s, GroupRespBean.class);
                    if (groupPlugin != null) {
                        groupPlugin.getGroupCacheInstance().addGroupList(o);
                    }
                }
                L.d(TAG, "addGroup cost:" + (SystemClock.elapsedRealtime() - time));
            }
        };

        postTask(addGroupListRu);
    }

    private void parseHomeTelviRel() {
        Runnable addHomeRelationTask = new Runnable() {
            @Override
            public void run() {
                long time = SystemClock.elapsedRealtime();
                // One try covers every step, so an exception in any step, such as bad JSON or a
                // non-numeric group id, skips all remaining steps. The cost is still logged in
                // finally.
                try {
                    // 家庭详情
                    String homedetailString = PreferencesUtil.getString("s_home_detail" + homeId, "");

                    if (!TextUtils.isEmpty(homedetailString)) {
                        HomeResponseBean detailBean = JSON.parseObject(homedetailString, HomeResponseBean.class);
                        // Rooms from the converted bean go to RoomMemoryCache, and the bean itself
                        // goes to ThingHomeTelviRelManager, where parseLocalHomeDetail later reads
                        // it by homeId.
                        HomeBean homeBean = HomeBeanConverter.toHomeBean(detailBean);
                        RoomMemoryCache.getInstance().putRooms(homeBean.getRooms());
                        ThingHomeTelviRelManager.getInstance().putHomeBean(homeBean);
                    }
                    L.d(TAG, "addHomDetail cost:" + (SystemClock.elapsedRealtime() - time));
                    // 房间&真实设备&群组关系
                    String roomstrings = PreferencesUtil.getString("home_relation_room" + homeId, "");
                    L.d(TAG, "S_HOME_RELATION_ROOM_V1:roomids:" + roomstrings);
                    if (!TextUtils.isEmpty(roomstrings)) {
                        List<String> roomids = JSON.parseArray(roomstrings, String.class);
                        ThingHomeTelviRelManager.getInstance().addRoomListToHome(homeId, roomids);
                        for (String roomid : roomids) {
                            String roomdevs = PreferencesUtil.getString("room_relation_dev" + homeId + roomid, "");
                            L.d(TAG, "S_HOME_ROOM_RELATION_DEV_V1:roomdevids:" + roomdevs);
                            if (!TextUtils.isEmpty(roomdevs)) {
                                List<String> devids = JSON.parseArray(roomdevs, String.class);
                                ThingHomeTelviRelManager.getInstance().addDevListToRoom(roomid, devids);
                            }

                            String roomgroups = PreferencesUtil.getString("room_relation_group" + homeId + roomid, "");
                            L.d(TAG, "S_HOME_ROOM_RELATION_GROUP_V1:roomgroupids:" + roomgroups);
                            if (!TextUtils.isEmpty(roomgroups)) {
                                List<String> groupids = JSON.parseArray(roomgroups, String.class);
                                ThingHomeTelviRelManager.getInstance().addGroupListToRoom(roomid, groupids);
                            }
                        }
                    }

                    // Mesh relations follow the same two-level layout as rooms: a home-level id
                    // list, then per-mesh device and group lists keyed by homeId + meshId.
                    String home_meshs = PreferencesUtil.getString("home_relation_mesh" + homeId, "");
                    if (!TextUtils.isEmpty(home_meshs)) {
                        List<String> meshids = JSON.parseArray(home_meshs, String.class);
                        ThingHomeTelviRelManager.getInstance().addMeshListToHome(homeId, meshids);
                        for (String meshid : meshids) {
                            String mesh_devs = PreferencesUtil.getString("mesh_relation_dev" + homeId + meshid, "");
                            if (!TextUtils.isEmpty(mesh_devs)) {
                                List<String> devids = JSON.parseArray(mesh_devs, String.class);
                                ThingHomeTelviRelManager.getInstance().addDevListToMesh(meshid, devids);
                            }
                            String mesh_groups = PreferencesUtil.getString("mesh_relation_group" + homeId + meshid, "");
                            if (!TextUtils.isEmpty(mesh_groups)) {
                                List<String> groupids = JSON.parseArray(mesh_groups, String.class);
                                ThingHomeTelviRelManager.getInstance().addGroupListToMesh(meshid, groupids);
                            }
                        }
                    }

                    // Group ids stay strings in the home list but go through Long.parseLong when
                    // their devices are stored. An id such as "abc" therefore throws
                    // NumberFormatException, which ends the whole job in the catch below.
                    String groups = PreferencesUtil.getString("home_relation_group" + homeId, "");
                    if (!TextUtils.isEmpty(groups)) {
                        List<String> groupids= JSON.parseArray(groups, String.class);
                        ThingHomeTelviRelManager.getInstance().addGroupListToHome(homeId, groupids);
                        for (String groupid : groupids) {
                            String group_devs = PreferencesUtil.getString("group_relation_dev" + homeId + groupid, "");
                            if (!TextUtils.isEmpty(group_devs)) {
                                List<String> devids = JSON.parseArray(group_devs, String.class);
                                ThingHomeTelviRelManager.getInstance().addDevListToGroup(Long.parseLong(groupid), devids);
                            }
                        }
                    }

                    // Home-level device ids are stored apart from the room, mesh and group device
                    // lists above.
                    String devidsstring = PreferencesUtil.getString("home_relation_dev" + homeId, "");
                    if (!TextUtils.isEmpty(devidsstring)) {
                        List<String> devids = JSON.parseArray(devidsstring, String.class);
                        ThingHomeTelviRelManager.getInstance().addDevListToHome(homeId, devids);
                    }

                    // The shared-device and shared-group keys have no homeId suffix, so the task
                    // for every home reads the same personal lists.
                    String sharedevidsstring = PreferencesUtil.getString("personal_relation_dev", "");
                    if (!TextUtils.isEmpty(sharedevidsstring)) {
                        List<String> devids = JSON.parseArray(sharedevidsstring, String.class);
                        ThingHomeTelviRelManager.getInstance().addShareDevListToPersonal(devids);
                    }

                    String sharegroups = PreferencesUtil.getString("personal_relation_group", "");
                    if (!TextUtils.isEmpty(sharegroups)) {
                        List<String> groupids = JSON.parseArray(sharegroups, String.class);
                        ThingHomeTelviRelManager.getInstance().addShareGroupListToPersonal(groupids);
                    }
                } catch (Exception e) {
                    // Errors are only logged at debug level, and nothing from this job reaches the
                    // callback.
                    L.d(TAG, "err:" + e.getMessage());
                } finally {
                    L.d(TAG, "addHomeRelationTask cost:" + (SystemClock.elapsedRealtime() - time));
                }
            }
        };

        postTask(addHomeRelationTask);
    }

    private void parseDeviceAndProductCache() {
        Runnable addDeviceAndProductRu = new Runnable() {
            @Override
            public void run() {
                long time = SystemClock.elapsedRealtime();


                // Every key in this job uses the homeId suffix and is skipped when its string is
                // empty. The parsed lists are handed to a plugin only when that plugin was found.
                String prodlist = PreferencesUtil.getString("s_home_data_product_list" + homeId, "");
                if (!TextUtils.isEmpty(prodlist)) {
                    List<ProductBean> o = JSON.parseArray(prodlist, ProductBean.class);
                    if (devicePlugin != null) {
                        devicePlugin.getThingSmartDeviceInstance().addProductList(o);
                    }
                }

                //  blemesh
                String bleMeshList = PreferencesUtil.getString("s_home_data_blemesh_list" + homeId, "");
                if (!TextUtils.isEmpty(bleMeshList)) {
                    List<BlueMeshBean> o = JSON.parseArray(bleMeshList, BlueMeshBean.class);
                    // Like devicePlugin, blueMeshPlugin and blePlugin are checked for null before
                    // use.
                    if (blueMeshPlugin != null) {
                        blueMeshPlugin.getMeshInstance().updateBuleMesh(o);
                    }
                }

                // sigmesh
                String sigmesh = PreferencesUtil.getString("s_home_data_sigmesh_list" + homeId, "");
                if (!TextUtils.isEmpty(sigmesh)) {
                    List<SigMeshBean> o = JSON.parseArray(sigmesh, SigMeshBean.class);
                    if (blueMeshPlugin != null) {
                        blueMeshPlugin.getSigMeshInstance().updateSigMesh(o);
                    }
                }

                // beacon
                String beaconMesh = PreferencesUtil.getString("s_home_data_beacon_list" + homeId, "");
                if (!TextUtils.isEmpty(beaconMesh)) {
                    List<BeaconMeshBean> o = JSON.parseArray(beaconMesh, BeaconMeshBean.class);
                    if (blePlugin != null) {
                        blePlugin.getThingBeaconManager().updateBeaconMesh(o);
                    }
                }

                // The device list is timed in three stages: the preferences read, the JSON parse
                // and the insert into the device plugin. The total for the job is logged at the
                // end.
                String devlist = PreferencesUtil.getString("s_home_data_devlist" + homeId, "");
                L.d(TAG, "addDev  1 sp :" + (SystemClock.elapsedRealtime() - time));
                if (!TextUtils.isEmpty(devlist)) {
                    long json = SystemClock.elapsedRealtime();
                    List<DeviceRespBean> devBeans = JSON.parseArray(devlist, DeviceRespBean.class);
                    L.d(TAG, "addDev  1 json :" + (SystemClock.elapsedRealtime() - json));
                    long list = SystemClock.elapsedRealtime();
                    if (devicePlugin != null) {
                        devicePlugin.getThingSmartDeviceInstance().addDevList(devBeans);
                    }
                    L.d(TAG, "addDev  1 list :" + (SystemClock.elapsedRealtime() - list));

                }
                L.d(TAG, "addDev cost:" + (SystemClock.elapsedRealtime() - time));

            }
        };

        postTask(addDeviceAndProductRu);
    }

    /**
     * Called only from the constructor, so each instance submits these three jobs once, in this
     * order.
     */
    private void scheduleParseTasks() {
        parseHomeTelviRel();
        parseDeviceAndProductCache();
        parseGroupCache();
    }

    /**
     * Synchronized on the instance so two callers cannot start the scheduler and fire the callback
     * at the same time. The HomeBean comes from ThingHomeTelviRelManager, which the relation job
     * fills. An exception from start(), from the lookup or from callback.onSuccess itself lands in
     * the catch and is reported through onFailure, and onComplete follows in every case.
     */
    public synchronized void parseLocalHomeDetail() {
        L.i(TAG, "  start ");
        try {
            long time = SystemClock.elapsedRealtime();
            if (executor != null) {
                executor.start();
            }


            // The logged time covers only the executor.start() call.
            L.i(TAG, "GetHomeDetailFromNewLocal : alltime:" + (SystemClock.elapsedRealtime() - time) + "ms");

            HomeBean homeBean = ThingHomeTelviRelManager.getInstance().getHomeBean(homeId);
            callback.onSuccess(homeBean);
        } catch (Exception e) {
            callback.onFailure(e);
        } finally {
            L.i(TAG, "localTask  finish ");
            callback.onComplete();
        }
    }
}
