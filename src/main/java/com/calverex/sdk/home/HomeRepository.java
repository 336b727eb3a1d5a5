/*
 * Fetches one home's devices, groups, meshes, products, sort order and relation data from the
 * backend and turns the replies into data beans for a HomeRequestHelper. Each fetch method packs
 * several ApiBean sub-requests into one "thing.m.api.batch.invoke" call through batchInvoke,
 * paired with a nested listener. On success, that listener hands the reply list to ThingExecutor's
 * executorBackupPolicy, which runs the matching parse method. Parse methods match each sub-reply
 * by its api name, not by its position. The timed listeners write round-trip durations into the
 * public fields listRequestTime and secondaryRequestTime.
 */
package com.calverex.sdk.home;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.bean.DeviceSortResponseBean;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.bean.MeshListResponseBean;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.sdk.home.bean.ThingRelationListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.bean.ApiBean;
import com.calverex.smart.android.network.bean.ApiResponeBean;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.bean.BeaconMeshBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;
import com.calverex.smart.sdk.bean.ShortCutBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.MatterLogger;

public class HomeRepository extends Business {
    /**
     * Each api name is both sent in its request and used as a switch label when matching batch
     * replies through getApi(), so renaming one value changes both sides at once.
     */
    public static final String LOCATION_GET_API = "m.life.location.get";
    public static final String DEVICE_REF_INFO_LIST_API = "thing.m.device.ref.info.my.list";
    public static final String GROUP_DEVICE_LIST_API = "thing.m.my.group.device.list";
    public static final String GROUP_MESH_LIST_API = "thing.m.my.group.mesh.list";
    public static final String GROUP_DEVICE_GROUP_LIST_API = "thing.m.my.group.device.group.list";
    public static final String SIG_MESH_LIST_API = "thing.m.device.sig.mesh.list";
    public static final String GROUP_DEVICE_RELATION_LIST_API = "thing.m.my.group.device.relation.list";
    public static final String SHARED_DEVICE_LIST_API = "thing.m.my.shared.device.list";
    public static final String SHARED_DEVICE_GROUP_LIST_API = "thing.m.my.shared.device.group.list";
    public static final String GROUP_DEVICE_SORT_LIST_API = "thing.m.my.group.device.sort.list";
    @Deprecated
    public static final String PRODUCT_REF_LIST_API = "thing.m.device.product.ref.list";
    public static final String RULE_DEVICE_LIST_API = "thing.m.my.rule.device.list";
    public static final String PRODUCT_EXT_PROP_LIST_API = "thing.m.product.ext.prop.list";
    @Deprecated
    public static final String BIZ_PROP_LIST_API = "thing.m.device.biz.prop.list";
    @Deprecated
    public static final String PRODUCT_STANDARD_CONFIG_LIST_API = "thing.m.product.standard.config.list";
    public static final String DEVICE_EXT_PROP_LIST_API = "thing.m.device.ext.prop.list";
    public static final String PRODUCT_UI_INFO_BATCH_GET_API = "thing.m.product.ui.info.batch.get";
    public static final String APP_LOCAL_DEVICE_LIST_API = "thing.m.app.smart.local.device.list";


    /**
     * Set only by HomeListTimedListener when fetchHomeList succeeds, as BusinessResponse response
     * time minus request time; stays 0 until then.
     */
    public long listRequestTime;
    /**
     * Written by both SecondaryListListener and RelationListListener, so it holds the duration of
     * whichever of fetchSecondary or fetchGroupRelation succeeded last.
     */
    public long secondaryRequestTime;


    /**
     * The Handler, or null here, is passed unchanged to the Business constructor.
     */
    public HomeRepository() {
        super(null);
    }

    public HomeRepository(Handler handler) {
        super(handler);
    }

    public long getListRequestTime() {
        return listRequestTime;
    }

    public long getSecondaryRequestTime() {
        return secondaryRequestTime;
    }

    /**
     * Get device list.
     *
     * @param homeId   home identification
     * @param listener callback
     */
    public void fetchGroupDeviceList(long homeId, HomeRequestHelper<ThingListDataBean> listener) {
        // Batches the device list, product reference info and sort list. The result goes through
        // parseHomeResponses like fetchHomeList, but the listener is untimed. Since no mesh,
        // group, location or shared sub-requests are sent, those fields of the result stay at
        // their empty defaults.
        ArrayList<ApiBean> apiBeans = new ArrayList<>();
        apiBeans.add(buildGroupDeviceListApi());
        apiBeans.add(buildDeviceRefInfoApi());
        apiBeans.add(buildGroupDeviceSortApi(String.valueOf(homeId)));
        batchInvoke(homeId, apiBeans, new HomeListListener(this, listener, homeId));
    }

    /**
     * Get home relation list.
     *
     * @param homeId   home identification
     * @param listener callback
     */
    public void fetchGroupRelation(long homeId, HomeRequestHelper<ThingRelationListDataBean> listener) {
        ArrayList<ApiBean> apiBeans = new ArrayList<>();
        // Concatenating with an empty string gives the same decimal text as
        // String.valueOf(homeId); for example, homeId 42 becomes "42".
        apiBeans.add(buildGroupDeviceSortApi("" + homeId));
        apiBeans.add(buildGroupDeviceRelationApi());
        batchInvoke(homeId, apiBeans, new RelationListListener(this, listener, homeId));
    }

    /**
     * Get secondary data.
     *
     * @param homeId   home identification
     * @param listener callback
     */
    public void fetchSecondary(long homeId, HomeRequestHelper<ThingSecondaryListDataBean> listener) {
        // Batches product extension properties, device extension properties and the relation list.
        // SecondaryListListener then records secondaryRequestTime and parses the replies into a
        // ThingSecondaryListDataBean.
        ArrayList<ApiBean> apiBeans = new ArrayList<>();
        apiBeans.add(buildProductExtPropApi(homeId));
        apiBeans.add(buildDeviceExtPropApi(homeId));
        apiBeans.add(buildGroupDeviceRelationApi());
        batchInvoke(homeId, apiBeans, new SecondaryListListener(this, listener, homeId));
    }

    /**
     * Get the home's devices, groups, meshes and products.
     *
     * @param homeId   home identification
     * @param listener callback
     */
    public void fetchHomeList(long homeId, HomeRequestHelper<ThingListDataBean> listener) {
        // Requests the full home snapshot in one batch of eight sub-requests. The parse aborts
        // with onFailure if the location reply is unsuccessful, or if the device list or product
        // reply carries REMOTE_API_RUN_UNKNOW_FAILED. Other failed sub-replies only leave their
        // part empty.
        ArrayList<ApiBean> apiBeans = new ArrayList<>();
        apiBeans.add(buildGroupDeviceSortApi("" + homeId));
        apiBeans.add(buildGroupDeviceListApi());
        apiBeans.add(buildGroupMeshListApi());
        apiBeans.add(buildGroupDeviceGroupListApi());
        apiBeans.add(buildLocationApi(homeId));
        apiBeans.add(buildDeviceRefInfoApi());
        apiBeans.add(buildSharedDeviceListApi());
        apiBeans.add(buildSharedDeviceGroupApi());
        batchInvoke(homeId, apiBeans, new HomeListTimedListener(this, listener, homeId));
    }

    /**
     * A standalone request, not batched. The home id goes in through setGid. parseHomeResponses
     * calls this for a negative role to append the rule devices.
     */
    public void getRuleDeviceList(long homeId, ResultListener<ArrayList<DeviceRespBean>> listener) {
        ApiParams params = new ApiParams(RULE_DEVICE_LIST_API, "1.0");
        params.setGid(homeId);
        params.setSessionRequire(true);
        asyncArrayList(params, DeviceRespBean.class, listener);
    }

    @Deprecated
    public void getProductRefList(ArrayList<String> productIds, long homeId, ResultListener<ArrayList<ProductRefBean>> listener) {
        ApiParams params = new ApiParams(PRODUCT_REF_LIST_API, "1.0");
        params.setGid(homeId);
        // A null or empty list sends no productIds field at all, rather than an empty array.
        if (productIds != null && productIds.size() > 0) {
            params.putPostData("productIds", JSON.toJSONString(productIds));
        }
        params.setSessionRequire(true);
        asyncArrayList(params, ProductRefBean.class, listener);
    }

    public void getProductPanelInfos(List<String> productIds, ResultListener<ArrayList<ProductPanelInfoBean>> listener) {
        // A null argument is treated as an empty list, so "pids" is always posted, as "[]" in that
        // case.
        List<String> tIds = productIds == null ? new ArrayList<>() : productIds;
        ApiParams params = new ApiParams(PRODUCT_UI_INFO_BATCH_GET_API, "1.0");
        params.putPostData("pids", JSON.toJSONString(tIds));
        params.setSessionRequire(true);
        asyncArrayList(params, ProductPanelInfoBean.class, listener);
    }

    @Deprecated
    public void getProductStandardConfigs(long homeId, Business.ResultListener<ArrayList<ProductStandardConfig>> listener) {
        ApiParams params = new ApiParams(PRODUCT_STANDARD_CONFIG_LIST_API, "1.0");
        params.setGid(homeId);
        params.setSessionRequire(true);
        asyncArrayList(params, ProductStandardConfig.class, listener);
    }

    public void getLocalDeviceList(long gid, HomeRequestHelper<ThingLocalDeviceListDataBean> listener) {
        // A single request whose result is reshaped by LocalDeviceListListener. The home id is
        // posted as "homeId" together with the fixed groupType "homeGroup", rather than set
        // through setGid.
        ApiParams params = MatterLogger.c(APP_LOCAL_DEVICE_LIST_API, "1.0", true);
        params.putPostData("homeId", gid);
        params.putPostData("groupType", "homeGroup");
        asyncRequest(params, ThingLocalDeviceListDataBean.class, new LocalDeviceListListener(this, listener));
    }


    /**
     * Shared by every batched fetch. Each ApiBean keeps its own api name, version and parameters,
     * while the outer request carries the home id and the session requirement. Replies arrive as
     * one ApiResponeBean per sub-request.
     */
    public void batchInvoke(long homeId, List<ApiBean> apis, Business.ResultListener<ArrayList<ApiResponeBean>> listener) {
        ApiParams params = new ApiParams("thing.m.api.batch.invoke", "1.0");
        params.putPostData("apis", apis);
        // The api list is serialized to JSON only when logging is on, so the conversion is skipped
        // otherwise.
        if (L.getLogStatus()) {
            L.d("Business", "apiBatch: " + JSON.toJSONString(apis));
        }
        params.setGid(homeId);
        params.setSessionRequire(true);
        asyncArrayList(params, ApiResponeBean.class, listener);
    }

    /**
     * Each builder pins its own api version string, which travels inside the sub-request; changing
     * a version here changes the reply format the matching parse case must handle.
     */
    private ApiBean buildGroupDeviceListApi() {
        ApiParams params = MatterLogger.c(GROUP_DEVICE_LIST_API, "2.1", true);
        return new ApiBean(params);
    }

    private ApiBean buildGroupMeshListApi() {
        ApiParams params = MatterLogger.c(GROUP_MESH_LIST_API, "3.0", true);
        return new ApiBean(params);
    }

    private ApiBean buildGroupDeviceGroupListApi() {
        ApiParams params = MatterLogger.c(GROUP_DEVICE_GROUP_LIST_API, "4.2", true);
        return new ApiBean(params);
    }

    /**
     * The home id goes in as a "gid" post field rather than through setGid; parseHomeResponses
     * treats a failed reply from this sub-request as fatal for the whole result.
     */
    public ApiBean buildLocationApi(long homeId) {
        ApiParams params = new ApiParams(LOCATION_GET_API, "3.2");
        params.putPostData("gid", homeId);
        return new ApiBean(params);
    }

    private ApiBean buildDeviceRefInfoApi() {
        ApiParams params = MatterLogger.c(DEVICE_REF_INFO_LIST_API, "7.1", true);
        // The extra "zigbeeGroup" flag is posted as true on every product reference request.
        params.putPostData("zigbeeGroup", true);
        return new ApiBean(params);
    }

    private ApiBean buildGroupDeviceRelationApi() {
        ApiParams params = MatterLogger.c(GROUP_DEVICE_RELATION_LIST_API, "2.0", true);
        return new ApiBean(params);
    }

    private ApiBean buildSharedDeviceListApi() {
        ApiParams params = MatterLogger.c(SHARED_DEVICE_LIST_API, "3.2", true);
        return new ApiBean(params);
    }

    private ApiBean buildSharedDeviceGroupApi() {
        ApiParams params = MatterLogger.c(SHARED_DEVICE_GROUP_LIST_API, "3.0", true);
        return new ApiBean(params);
    }

    /**
     * Takes the home id already converted to a string and posts it as "gid", also marking the
     * sub-request as needing a session.
     */
    private ApiBean buildGroupDeviceSortApi(String gid) {
        ApiParams params = new ApiParams(GROUP_DEVICE_SORT_LIST_API, "1.0");
        params.putPostData("gid", gid);
        params.setSessionRequire(true);
        return new ApiBean(params);
    }

    /**
     * Unlike buildDeviceExtPropApi, this sets the gid and session flag directly on ApiParams.
     */
    private ApiBean buildProductExtPropApi(long gid) {
        ApiParams params = new ApiParams(PRODUCT_EXT_PROP_LIST_API, "1.0");
        params.setGid(gid);
        params.setSessionRequire(true);
        return new ApiBean(params);
    }

    /**
     * Takes a boxed Long, so passing null would fail when it is unboxed or used inside setGid.
     */
    public ApiBean buildDeviceExtPropApi(Long gid) {
        ApiParams params = MatterLogger.c(DEVICE_EXT_PROP_LIST_API, "1.1", true);
        params.setGid(gid);
        return new ApiBean(params);
    }

    private ApiBean buildSigMeshListApi() {
        ApiParams params = MatterLogger.c(SIG_MESH_LIST_API, "1.0", true);
        return new ApiBean(params);
    }

    @Deprecated
    public ApiBean buildProductStandardConfigApi(long gid) {
        ApiParams params = new ApiParams(PRODUCT_STANDARD_CONFIG_LIST_API, "1.0");
        params.setGid(gid);
        params.setSessionRequire(true);
        return new ApiBean(params);
    }

    @Deprecated
    public void getDeviceBizProps(Long gid, ResultListener<ArrayList<DeviceBizPropBean>> listener) {
        ApiParams params = MatterLogger.c(BIZ_PROP_LIST_API, "1.0", true);
        params.setGid(gid);
        asyncArrayList(params, DeviceBizPropBean.class, listener);
    }

    /**
     * Turns the batch replies of fetchHomeList or fetchGroupDeviceList into one ThingListDataBean.
     * Every collection starts empty, so a missing sub-reply, or one that throws while parsing,
     * leaves its field empty. Three conditions end the method early with onFailure and no
     * onSuccess: REMOTE_API_RUN_UNKNOW_FAILED on the device list reply, the same code on the
     * product reply, or an unsuccessful location reply.
     */
    private void parseHomeResponses(long homeId, ArrayList<ApiResponeBean> beans, HomeRequestHelper<ThingListDataBean> listener) {
        // collects the own devices and, for a rule-limited role, the rule devices
        List<DeviceRespBean> deviceRespBeans = new ArrayList<>();
        List<DeviceRespBean> deviceRespList = new ArrayList<>();
        List<DeviceRespBean> deviceRespShareList = new ArrayList<>();
        List<GroupRespBean> groupRespList = new ArrayList<>();
        List<GroupRespBean> groupRespShareList = new ArrayList<>();
        List<ProductBean> productBeanList = new ArrayList<>();
        ArrayList<BlueMeshBean> meshRespList = new ArrayList<>();
        ArrayList<SigMeshBean> sigMeshBeanList = new ArrayList<>();
        ArrayList<BeaconMeshBean> wifiGatewayList = new ArrayList<>();
        HomeResponseBean homeResponseBean = new HomeResponseBean();
        List<DeviceSortResponseBean> deviceSortResponseBeans = new ArrayList<>();
        ThingListDataBean dataBean = new ThingListDataBean();

        // Each reply is parsed in its own try block, so an exception in one reply is printed and
        // the loop moves on to the next.
        for (ApiResponeBean apiResponeBean : beans) {
            try {
                switch (apiResponeBean.getApi()) {
                    case GROUP_DEVICE_SORT_LIST_API: {
                        deviceSortResponseBeans = JSON.parseArray(apiResponeBean.getResult(), DeviceSortResponseBean.class);
                        break;
                    }
                    case GROUP_DEVICE_LIST_API: {
                        // Only this error code aborts the whole result; any other error code falls
                        // through to parsing whatever result text the reply holds.
                        if (TextUtils.equals(apiResponeBean.getErrorCode(), "REMOTE_API_RUN_UNKNOW_FAILED")) {
                            if (listener != null) {
                                listener.onFailure(apiResponeBean.getErrorCode(), apiResponeBean.getErrorMsg());
                            }
                            return;
                        }
                        deviceRespList = JSON.parseArray(apiResponeBean.getResult(), DeviceRespBean.class);
                        // parseArray can return null, for example on an empty result; an immutable
                        // empty list is used instead so the isEmpty check further down does not
                        // fail.
                        if (deviceRespList == null) {
                            deviceRespList = Collections.emptyList();
                        }
                        break;
                    }
                    case GROUP_MESH_LIST_API: {
                        // The mesh reply holds three arrays. Blue and sig mesh entries are stamped
                        // with the reply's time from getT(), while beacon entries are added
                        // without a stamp.
                        MeshListResponseBean meshListResponseBean = JSON.parseObject(apiResponeBean.getResult(), MeshListResponseBean.class);
                        if (meshListResponseBean != null && meshListResponseBean.getMesh() != null) {
                            for (BlueMeshBean blueMeshBean : meshListResponseBean.getMesh()) {
                                blueMeshBean.setResptime(apiResponeBean.getT());
                                meshRespList.add(blueMeshBean);
                            }
                        }
                        if (meshListResponseBean != null && meshListResponseBean.getSigmesh() != null) {
                            for (SigMeshBean sig : meshListResponseBean.getSigmesh()) {
                                sig.setResptime(apiResponeBean.getT());
                                sigMeshBeanList.add(sig);
                            }
                        }
                        if (meshListResponseBean != null && meshListResponseBean.getBeacon() != null) {
                            wifiGatewayList.addAll(meshListResponseBean.getBeacon());
                        }
                        break;
                    }
                    case GROUP_DEVICE_GROUP_LIST_API: {
                        // Groups are parsed only from a successful reply. On a session error,
                        // needLogin is called, but parsing of the remaining replies continues and
                        // the group list stays empty.
                        if (apiResponeBean.isSuccess()) {
                            groupRespList = JSON.parseArray(apiResponeBean.getResult(), GroupRespBean.class);
                            if (groupRespList == null) {
                                groupRespList = Collections.emptyList();
                            }
                            for (GroupRespBean item : groupRespList) {
                                item.setResptime(apiResponeBean.getT());
                            }
                        } else if (TextUtils.equals(apiResponeBean.getErrorCode(), "USER_SESSION_INVALID")
                                || TextUtils.equals(apiResponeBean.getErrorCode(), "USER_SESSION_LOSS")) {
                            ThingSmartNetWork.needLogin("request_failure_1");
                        }
                        break;
                    }
                    case LOCATION_GET_API: {
                        // Location needs both the success flag and an empty error code. Otherwise
                        // the caller gets onFailure, and lists already parsed from earlier replies
                        // are dropped.
                        if (apiResponeBean.success && TextUtils.isEmpty(apiResponeBean.getErrorCode())) {
                            homeResponseBean = JSON.parseObject(apiResponeBean.getResult(), HomeResponseBean.class);
                            if (homeResponseBean == null) {
                                homeResponseBean = new HomeResponseBean();
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(apiResponeBean.getErrorCode(), apiResponeBean.getErrorMsg());
                            }
                            return;
                        }

                        break;
                    }
                    case DEVICE_REF_INFO_LIST_API: {
                        // Same abort rule as the device list: this code fails the whole result,
                        // while other errors fall through to parsing.
                        if (TextUtils.equals(apiResponeBean.getErrorCode(), "REMOTE_API_RUN_UNKNOW_FAILED")) {
                            if (listener != null) {
                                listener.onFailure(apiResponeBean.getErrorCode(), apiResponeBean.getErrorMsg());
                            }
                            return;
                        }
                        productBeanList = JSON.parseArray(apiResponeBean.getResult(), ProductBean.class);
                        if (productBeanList == null) {
                            productBeanList = Collections.emptyList();
                        }
                        for (ProductBean productBean : productBeanList) {
                            productBean.setResptime(apiResponeBean.getT());
                            ShortCutBean shortcut = productBean.getShortcut();
                            // A shortcut with exactly one switch dp gets it copied into the single
                            // switchDp field. For example, switchDps [1] sets switchDp to 1, while
                            // [] or [1, 2] leaves switchDp untouched.
                            if (shortcut != null && (shortcut.getSwitchDps() != null
                                    && shortcut.getSwitchDps().size() == 1)) {
                                shortcut.setSwitchDp((Integer) shortcut.getSwitchDps().get(0));
                            }
                        }
                        L.d("Business", "product list: " + productBeanList.size());
                        break;
                    }
                    case SHARED_DEVICE_LIST_API: {
                        // Shared devices and shared groups use the same null-to-empty rule. Only
                        // the shared groups are stamped with the reply time.
                        deviceRespShareList = JSON.parseArray(apiResponeBean.getResult(), DeviceRespBean.class);
                        if (deviceRespShareList == null) {
                            deviceRespShareList = Collections.emptyList();
                        }
                        break;
                    }
                    case SHARED_DEVICE_GROUP_LIST_API: {
                        groupRespShareList = JSON.parseArray(apiResponeBean.getResult(), GroupRespBean.class);
                        if (groupRespShareList == null) {
                            groupRespShareList = Collections.emptyList();
                        }
                        for (GroupRespBean item : groupRespShareList) {
                            item.setResptime(apiResponeBean.getT());
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Own devices are copied into deviceRespBeans, a mutable ArrayList. deviceRespList itself
        // may be the immutable empty list, and rule devices are appended to deviceRespBeans
        // further down.
        if (!deviceRespList.isEmpty()) {
            deviceRespBeans.addAll(deviceRespList);
        }

        dataBean.setDeviceRespBeen(deviceRespBeans);
        dataBean.setGroupBeen(groupRespList);
        dataBean.setMeshBeen(meshRespList);
        dataBean.setSigMeshBeen(sigMeshBeanList);
        dataBean.setBeacons(wifiGatewayList);
        dataBean.setProductBeen(productBeanList);
        dataBean.setDeviceRespShareList(deviceRespShareList);
        dataBean.setGroupRespShareList(groupRespShareList);
        dataBean.setHomeResponseBean(homeResponseBean);
        // Always empty here; relation data is delivered by fetchGroupRelation and fetchSecondary
        // instead.
        dataBean.setRelation("");
        dataBean.setDeviceSortResponseBeans(deviceSortResponseBeans);

        // A negative role triggers one more, non-batched request, and delivery then happens inside
        // its callback. A failed rule request still delivers the bean, only without the rule
        // devices. The rule devices are added to deviceRespBeans before onSuccess is called.
        if (homeResponseBean != null && homeResponseBean.getRole() < 0) {
            getRuleDeviceList(homeId, new ResultListener<ArrayList<DeviceRespBean>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceRespBean> demoBean, String errorMessage) {
                    listener.onSuccess(dataBean);
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> demoBean, String errorMessage) {
                    // A null or empty rule list adds nothing, so the own devices are delivered
                    // unchanged.
                    if (demoBean != null && !demoBean.isEmpty()) {
                        deviceRespBeans.addAll(demoBean);
                    }
                    listener.onSuccess(dataBean);
                }
            });
        } else {
            listener.onSuccess(dataBean);
        }
    }

    /**
     * Collects the raw relation result string and the device sort list. No sub-reply error is
     * treated as fatal: a failing reply only leaves its default, and onSuccess is called once
     * after the loop.
     */
    private void parseRelationResponses(long homeId, ArrayList<ApiResponeBean> beans, HomeRequestHelper<ThingRelationListDataBean> listener) {
        String relation = "";
        ThingRelationListDataBean dataBean = new ThingRelationListDataBean();
        List<DeviceSortResponseBean> deviceSortResponseBeans = new ArrayList<>();
        for (ApiResponeBean apiResponeBean : beans) {
            try {
                switch (apiResponeBean.getApi()) {
                    case GROUP_DEVICE_RELATION_LIST_API: {
                        relation = apiResponeBean.getResult();
                        // A null or empty relation result is normalized to "", so the bean never
                        // receives a null relation from this branch.
                        if (TextUtils.isEmpty(relation)) {
                            relation = "";
                        }
                        break;
                    }
                    case GROUP_DEVICE_SORT_LIST_API: {
                        deviceSortResponseBeans = JSON.parseArray(apiResponeBean.getResult(), DeviceSortResponseBean.class);
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                L.e("Business", e.getMessage(), e);
            }
        }
        dataBean.setRelation(relation);
        dataBean.setDeviceSortResponseBeanList(deviceSortResponseBeans);
        listener.onSuccess(dataBean);
    }

    /**
     * Builds a ThingSecondaryListDataBean from product extension properties, device extension
     * properties and the relation string. Each standard config is moved out of its ProductRefBean
     * into a separate list tagged with that product's id.
     */
    private void parseSecondaryResponses(long homeId, ArrayList<ApiResponeBean> beans, HomeRequestHelper<ThingSecondaryListDataBean> listener) {
        List<ProductRefBean> productRefBeanList = new ArrayList<>();
        List<DeviceBizPropBean> deviceBizPropBeanList = new ArrayList<>();
        String relation = "";
        ArrayList<ProductStandardConfig> productStandardConfigs = new ArrayList<>();
        ThingSecondaryListDataBean dataBean = new ThingSecondaryListDataBean();
        for (ApiResponeBean apiResponeBean : beans) {
            try {
                switch (apiResponeBean.getApi()) {
                    case PRODUCT_EXT_PROP_LIST_API: {
                        productRefBeanList = JSON.parseArray(apiResponeBean.getResult(), ProductRefBean.class);
                        if (productRefBeanList == null) {
                            productRefBeanList = Collections.emptyList();
                        }

                        // For example, if ref A has a config and ref B has none, the result is
                        // configs [A's config with productId A], and both refs end with a null
                        // standardConfig.
                        for (ProductRefBean productRef : productRefBeanList) {
                            productRef.setResptime(apiResponeBean.getT());
                            if (productRef.getStandardConfig() != null) {
                                ProductStandardConfig productStandardConfig = productRef.getStandardConfig();
                                productStandardConfig.productId = productRef.getProductId();
                                productStandardConfigs.add(productStandardConfig);
                            }
                            // Cleared on every ref, so the config is reachable only through
                            // productStandardConfigs afterwards.
                            productRef.setStandardConfig(null);
                        }
                        L.d("Business", "product ref list: " + productRefBeanList.size());
                        break;
                    }
                    case DEVICE_EXT_PROP_LIST_API: {
                        deviceBizPropBeanList = JSON.parseArray(apiResponeBean.getResult(), DeviceBizPropBean.class);
                        if (deviceBizPropBeanList == null) {
                            deviceBizPropBeanList = Collections.emptyList();
                        }
                        // The list size is logged after the null substitution, so an empty or
                        // unparseable reply logs 0.
                        L.d("Business", "device biz prop list: " + deviceBizPropBeanList.size());
                        break;
                    }
                    case GROUP_DEVICE_RELATION_LIST_API: {
                        relation = apiResponeBean.getResult();
                        if (TextUtils.isEmpty(relation)) {
                            relation = "";
                        }
                        break;

                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                L.e("Business", e.getMessage(), e);
            }
        }
        dataBean.setProductStandardConfigs(productStandardConfigs);
        dataBean.setDeviceBizPropBeans(deviceBizPropBeanList);
        dataBean.setProductRefBeans(productRefBeanList);
        dataBean.setRelation(relation);
        // Unlike parseRelationResponses, this skips delivery when no listener was given.
        if (listener != null) {
            listener.onSuccess(dataBean);
        }
    }

    /**
     * Batch callback used by fetchGroupDeviceList. It keeps an explicit repository reference to
     * reach the parse method and, unlike HomeListTimedListener, records no request time.
     */
    private static class HomeListListener implements Business.ResultListener<ArrayList<ApiResponeBean>> {
        private final HomeRepository repository;
        private final HomeRequestHelper<ThingListDataBean> listener;
        private final long homeId;

        public HomeListListener(HomeRepository repository, HomeRequestHelper<ThingListDataBean> listener, long homeId) {
            this.repository = repository;
            this.listener = listener;
            this.homeId = homeId;
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            // Parsing is handed to ThingExecutor's executorBackupPolicy, so the helper's onSuccess
            // or onFailure is called from whatever runs that task.
            ThingExecutor.getInstance().executorBackupPolicy(() -> parseHomeResponses(homeId, apiResponeBeen, listener));
        }

        private void parseHomeResponses(long homeId, ArrayList<ApiResponeBean> beans, HomeRequestHelper<ThingListDataBean> listener) {
            repository.parseHomeResponses(homeId, beans, listener);
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            if (listener != null) {
                listener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }


    /**
     * Callback for fetchHomeList. It behaves like HomeListListener, but first stores the
     * round-trip time in repository.listRequestTime.
     */
    private static class HomeListTimedListener implements Business.ResultListener<ArrayList<ApiResponeBean>> {
        private final HomeRepository repository;
        private final HomeRequestHelper<ThingListDataBean> listener;
        private final long homeId;

        public HomeListTimedListener(HomeRepository repository, HomeRequestHelper<ThingListDataBean> listener, long homeId) {
            this.repository = repository;
            this.listener = listener;
            this.homeId = homeId;
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            // Stored before parsing starts. For example, a request time of 1000 and a response
            // time of 1250 give 250.
            repository.listRequestTime = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
            ThingExecutor.getInstance().executorBackupPolicy(() -> parseHomeResponses(homeId, apiResponeBeen, listener));
        }

        private void parseHomeResponses(long homeId, ArrayList<ApiResponeBean> beans, HomeRequestHelper<ThingListDataBean> listener) {
            repository.parseHomeResponses(homeId, beans, listener);
        }


        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            if (listener != null) {
                listener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }

    /**
     * Callback for fetchSecondary. It records the round trip in secondaryRequestTime, then
     * schedules parseSecondaryResponses on the executor.
     */
    private static class SecondaryListListener implements Business.ResultListener<ArrayList<ApiResponeBean>> {
        private final HomeRepository repository;
        private final HomeRequestHelper<ThingSecondaryListDataBean> listener;
        private final long homeId;

        public SecondaryListListener(HomeRepository repository, HomeRequestHelper<ThingSecondaryListDataBean> listener, long homeId) {
            this.repository = repository;
            this.listener = listener;
            this.homeId = homeId;
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            // Shares this field with RelationListListener, so either one can overwrite the other's
            // value.
            repository.secondaryRequestTime = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
            ThingExecutor.getInstance().executorBackupPolicy(() -> parseSecondaryResponses(homeId, apiResponeBeen, listener));
        }

        private void parseSecondaryResponses(long homeId, ArrayList<ApiResponeBean> beans, HomeRequestHelper<ThingSecondaryListDataBean> listener) {
            repository.parseSecondaryResponses(homeId, beans, listener);
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            if (listener != null) {
                listener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }


    /**
     * Callback for fetchGroupRelation. It writes the same secondaryRequestTime field as
     * SecondaryListListener before parsing relation and sort data.
     */
    private static class RelationListListener implements Business.ResultListener<ArrayList<ApiResponeBean>> {
        private final HomeRepository repository;
        private final HomeRequestHelper<ThingRelationListDataBean> listener;
        private final long homeId;

        public RelationListListener(HomeRepository repository, HomeRequestHelper<ThingRelationListDataBean> listener, long homeId) {
            this.repository = repository;
            this.listener = listener;
            this.homeId = homeId;
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            repository.secondaryRequestTime = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
            ThingExecutor.getInstance().executorBackupPolicy(() -> parseRelationResponses(homeId, apiResponeBeen, listener));
        }

        private void parseRelationResponses(long homeId, ArrayList<ApiResponeBean> beans, HomeRequestHelper<ThingRelationListDataBean> listener) {
            repository.parseRelationResponses(homeId, beans, listener);
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String errorMessage) {
            if (listener != null) {
                listener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }

    /**
     * Callback for getLocalDeviceList. It rebuilds the single-request result into a fresh
     * ThingLocalDeviceListDataBean, splitting the standard configs out as parseSecondaryResponses
     * does.
     */
    private static class LocalDeviceListListener implements Business.ResultListener<ThingLocalDeviceListDataBean> {
        private final HomeRepository repository;
        private final HomeRequestHelper<ThingLocalDeviceListDataBean> listener;

        public LocalDeviceListListener(HomeRepository repository, HomeRequestHelper<ThingLocalDeviceListDataBean> listener) {
            this.repository = repository;
            this.listener = listener;
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ThingLocalDeviceListDataBean thingLocalDeviceListDataBean, String errorMessage) {
            // With no listener, nothing is scheduled, so the conversion is skipped entirely.
            if (listener != null) {
                ThingExecutor.getInstance().executorBackupPolicy(() -> convertLocalDeviceList(thingLocalDeviceListDataBean, bizResponse, listener));
            }
        }

        /**
         * Stamps each product extension entry with the reply time from BusinessResponse.getT(),
         * which is not a per-entry time. Standard configs are moved into their own list tagged
         * with the product id and then cleared on the ref. Configs are set on the new bean only
         * when the extension list is non-empty.
         */
        private static void convertLocalDeviceList(ThingLocalDeviceListDataBean localDataBean, BusinessResponse bizResponse, HomeRequestHelper<ThingLocalDeviceListDataBean> listener) {
            ThingLocalDeviceListDataBean dataBean = new ThingLocalDeviceListDataBean();
            List<ProductRefBean> productRefBeanList = localDataBean.getProductExtList();
            if (productRefBeanList != null && !productRefBeanList.isEmpty()) {
                ArrayList<ProductStandardConfig> productStandardConfigs = new ArrayList<>();
                for (ProductRefBean productRef : productRefBeanList) {
                    productRef.setResptime(bizResponse.getT());
                    if (productRef.getStandardConfig() != null) {
                        ProductStandardConfig productStandardConfig = productRef.getStandardConfig();
                        productStandardConfig.productId = productRef.getProductId();
                        productStandardConfigs.add(productStandardConfig);
                    }
                    productRef.setStandardConfig(null);
                }
                dataBean.setProductStandardConfigs(productStandardConfigs);
            }
            // The device and product lists are passed through as they came from the reply, and the
            // extension list is passed on after its configs were cleared.
            dataBean.setDeviceList(localDataBean.getDeviceList());
            dataBean.setProductList(localDataBean.getProductList());
            dataBean.setProductExtList(productRefBeanList);

            listener.onSuccess(dataBean);
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, ThingLocalDeviceListDataBean thingLocalDeviceListDataBean, String errorMessage) {
            if (listener != null) {
                listener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }
}
