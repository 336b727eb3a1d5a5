/*
 * Turns device-relation and group device-sort operations into asynchronous API calls. Each public
 * method builds one ThingApiParams from an API name and version, adds its arguments as post data,
 * and passes it to the inherited asyncRequest, asyncArrayList or asyncHashMap with the class the
 * reply should be read as. The class keeps no fields beyond its string constants, so the calls are
 * independent and need no order. Every BizParentTypeEnum argument is sent as its getType() value,
 * so a null enum throws a NullPointerException before any request is made.
 */
package com.calverex.sdk.home;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.bean.DeviceSortResponseBean;
import com.calverex.sdk.home.bean.RoomDeviceResponseBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.home.sdk.bean.UniversalBean;
import com.calverex.smart.interior.enums.BizParentTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import helper.MatterLogger;

public class DeviceRelationBusiness extends Business {

    /**
     * API name used only by updateGroupDeviceSortList. The other constants name the relation
     * endpoints, and SAVE_SELECTED_RELATION_IDS serves two methods at different versions.
     */
    public static final String GROUP_DEVICE_SORT_UPDATE = "thing.m.my.group.device.sort.list.update";

    public static final String ADD_DEVICE_RELATION = "thing.m.device.relation.add";

    public static final String DELETE_DEVICE_RELATION = "thing.m.device.relation.delete";

    public static final String SAVE_DEVICE_RELATION = "thing.m.device.relation.save";

    public static final String LIST_DEVICE_RELATIONS = "thing.m.device.relation.list";

    public static final String SAVE_SELECTED_RELATION_IDS = "thing.m.device.relations.selected.save";

    public static final String SORT_DEVICE_RELATIONS = "thing.m.device.relation.sort";

    /**
     * Lists the entities under a parent. The API name is written inline instead of through a
     * constant, and the reply is read as a String-to-Object map through asyncHashMap.
     */
    public void listRelationEntities(Object parentId, BizParentTypeEnum parentTypeEnum, ResultListener<Map<String, Object>> listener) {
        ThingApiParams apiParams = new ApiParams("thing.m.device.relation.entity.list", "1.0");
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentTypeEnum.getType());
        asyncHashMap(apiParams, Object.class, listener);
    }

    /**
     * Links one business object to a parent, with both sides described by BizParentTypeEnum codes.
     * deleteDeviceRelation and saveDeviceRelation send the same four keys and differ only in API
     * name.
     */
    public void addDeviceRelation(Object bizId,
                                  BizParentTypeEnum bizTypeEnum,
                                  Object parentId,
                                  BizParentTypeEnum parentType,
                                  ResultListener<Boolean> listener){
        ThingApiParams apiParams = new ApiParams(ADD_DEVICE_RELATION, "1.0");
        apiParams.putPostData("bizId", bizId);
        apiParams.putPostData("bizType", bizTypeEnum.getType());
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentType.getType());
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Calls version 2.0 of the API that saveSelectedRelationIds calls at 1.0. Here the bean list
     * goes as "bizs" with no bizType, onlyParent is always sent, and the reply is a list of
     * UniversalBean rather than a Boolean.
     */
    public void saveSelectedRelations(Object parentId,
                                      BizParentTypeEnum parentType,
                                      List<DeviceAndGroupInRoomBean> bizIds,
                                      boolean onlyParent,
                                      ResultListener<ArrayList<UniversalBean>> listener){
        ThingApiParams apiParams = new ApiParams(SAVE_SELECTED_RELATION_IDS, "2.0");
        // The list is put as an object. updateGroupDeviceSortList, by contrast, turns its list
        // into JSON text first.
        apiParams.putPostData("bizs", bizIds);
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentType.getType());
        apiParams.putPostData("onlyParent", onlyParent);
        asyncArrayList(apiParams, UniversalBean.class, listener);
    }

    /**
     * parentType is a plain Object sent unchanged, so the caller must supply the type code itself.
     * The other methods take the enum and send its getType().
     */
    public void listDeviceRelations(Object parentId,
                                    Object parentType,
                                    ResultListener<ArrayList<DeviceAndGroupInRoomBean>> listener){
        ThingApiParams apiParams = new ApiParams(LIST_DEVICE_RELATIONS, "1.0");
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentType);
        asyncArrayList(apiParams, DeviceAndGroupInRoomBean.class, listener);
    }

    public void sortDeviceRelations(Object bizId,
                                    Object parentId,
                                    BizParentTypeEnum parentType,
                                    ResultListener<ArrayList<RoomDeviceResponseBean>> listener){
        ThingApiParams apiParams = new ApiParams(SORT_DEVICE_RELATIONS, "1.0");
        // The bizId argument goes under the plural key "bizs", and the reply is read as a list of
        // RoomDeviceResponseBean.
        apiParams.putPostData("bizs", bizId);
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentType.getType());
        asyncArrayList(apiParams, RoomDeviceResponseBean.class, listener);
    }

    public void updateGroupDeviceSortList(String gid, List<DeviceAndGroupInHomeBean> beanList,
                                          ResultListener<ArrayList<DeviceSortResponseBean>> resultListener) {
        // gid enters through MatterLogger.createParams as the key "gid", together with the API
        // name and version. The bean list is then serialized by fastjson into the displayContent
        // string, so two beans become one JSON array text holding two objects.
        ThingApiParams apiParams = MatterLogger.createParams(GROUP_DEVICE_SORT_UPDATE, "1.0", "gid", gid);
        apiParams.putPostData("displayContent", JSON.toJSONString(beanList));
        asyncArrayList(apiParams, DeviceSortResponseBean.class, resultListener);
    }

    public void deleteDeviceRelation(Object bizId,
                                     BizParentTypeEnum bizTypeEnum,
                                     Object parentId,
                                     BizParentTypeEnum parentType,
                                     ResultListener<Boolean> listener){
        ThingApiParams apiParams = new ApiParams(DELETE_DEVICE_RELATION, "1.0");
        apiParams.putPostData("bizId", bizId);
        apiParams.putPostData("bizType", bizTypeEnum.getType());
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentType.getType());
        asyncRequest(apiParams, Boolean.class, listener);
    }
    public void saveDeviceRelation(Object bizId,
                                     BizParentTypeEnum bizTypeEnum,
                                     Object parentId,
                                     BizParentTypeEnum parentType,
                                     ResultListener<Boolean> listener){
        ThingApiParams apiParams = new ApiParams(SAVE_DEVICE_RELATION, "1.0");
        apiParams.putPostData("bizId", bizId);
        apiParams.putPostData("bizType", bizTypeEnum.getType());
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentType.getType());
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Shares SAVE_SELECTED_RELATION_IDS with saveSelectedRelations but at version 1.0. It sends
     * bizIds plus one bizType code and expects a Boolean.
     */
    public void saveSelectedRelationIds(Object bizIds,
                                      BizParentTypeEnum bizTypeEnum,
                                      Object parentId,
                                      BizParentTypeEnum parentType,
                                      ResultListener<Boolean> listener){
        ThingApiParams apiParams = new ApiParams(SAVE_SELECTED_RELATION_IDS, "1.0");
        apiParams.putPostData("bizIds", bizIds);
        apiParams.putPostData("bizType", bizTypeEnum.getType());
        apiParams.putPostData("parentId", parentId);
        apiParams.putPostData("parentType", parentType.getType());
        asyncRequest(apiParams, Boolean.class, listener);
    }

}
