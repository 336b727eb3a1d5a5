/*
 * Wraps home-member, invitation and authorization operations as asynchronous API calls. Each
 * method builds one params object, fills post data from its arguments and hands it to the
 * inherited asyncRequest, asyncArrayList or asyncHashMap along with the type the reply is read as.
 * Cancel, update invitee, process, invitation info, avatar sign, create code and renew start from
 * MatterLogger helpers with a true flag, while the rest construct ApiParams directly. The class
 * has no fields beyond API-name constants, so calls need no order.
 */
package com.calverex.sdk.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.bean.InviteFamilyInfoBean;
import com.calverex.sdk.home.bean.InviteListResponseBean;
import com.calverex.sdk.home.bean.InviteMessageBean;
import com.calverex.sdk.home.bean.MemberResponseBean;
import com.calverex.sdk.home.bean.StorageSignResponseBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.bean.RoomAuthBean;
import com.calverex.smart.home.sdk.bean.scene.SceneAuthBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import helper.MatterLogger;

/**
 * 家成员管理
 */
public class MemberInvitationBusiness extends Business {

    /**
     * ADD_MEMBER, ADD_MEMBER_ACCOUNT and UPDATE_MEMBER are each sent at more than one version by
     * different methods. The version string and the key set change together.
     */
    public static final String LIST_ROOM_AUTH = "thing.m.auth.room.list";

    public static final String ADD_MEMBER = "thing.m.group.member.add";

    public static final String ADD_MEMBER_ACCOUNT = "thing.m.group.member.account.add";

    public static final String REMOVE_MEMBER = "thing.m.group.member.remove";

    public static final String UPDATE_MEMBER = "thing.m.group.member.update";

    public static final String LIST_MEMBERS = "thing.m.group.member.get";

    public static final String UPDATE_MEMBER_ROLE = "thing.m.group.member.role.update";

    public static final String GET_MEMBER_DEVICES = "thing.m.group.member.device.list";

    public static final String UPLOAD_STORAGE_SIGN = "thing.m.storage.upload.sign";

    public static final String LIST_RULE_AUTH = "thing.m.auth.rule.list";

    public static final String SAVE_ROOM_AUTH = "thing.m.auth.room.save";

    public static final String SAVE_RULE_AUTH = "thing.m.auth.rule.save";

    public static final String CREATE_INVITATION_CODE = "thing.m.group.invitation.code.add";

    public static final String PROCESS_MEMBER = "thing.m.group.member.process";

    public static final String RENEW_INVITATION = "thing.m.group.invitation.renew";

    public static final String CANCEL_INVITATION = "thing.m.group.invitation.cancel";

    public static final String LIST_INVITATIONS = "thing.m.group.invitation.list";

    public static final String GET_INVITATION_INFO = "thing.m.group.invitation.info.get";

    public static final String UPDATE_INVITATION_MEMBER = "thing.m.group.invitation.member.update";

    /**
     * Targets one invitation by its id and reads a Boolean, like updateInvitationMember, which
     * also sends a new name and an int role for the invitee.
     */
    public void cancelInvitation(long invitationId, ResultListener<Boolean> listener) {
        ThingApiParams apiParams = MatterLogger.createParamsWithSession(CANCEL_INVITATION, "1.0", true);
        apiParams.putPostData("invitationId", invitationId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void updateInvitationMember(long invitationId, String name,
                                       int role, ResultListener<Boolean> listener) {
        ThingApiParams apiParams = MatterLogger.createParamsWithSession(UPDATE_INVITATION_MEMBER, "1.0", true);
        apiParams.putPostData("invitationId", invitationId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("role", role);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 通过账号添加家庭成员
     *
     * @param gid         家id
     * @param countryCode 受邀者国家码
     * @param account     受邀者账号
     * @param role        受邀者角色
     * @param listener    结果回调
     */
    public void addMemberByAccount(long gid,
                                   String countryCode,
                                   String account,
                                   int role, ResultListener<Boolean> listener) {
        // Calls version 1.1 of the account-add API. gid is passed to putGroupParams with the key
        // name "id" and the country code with its key, then putRoleParams receives the account,
        // the int role and the "role" key. addAccountMember calls the same API at 1.0 with a
        // boolean admin instead.
        ApiParams apiParams = new ApiParams(ADD_MEMBER_ACCOUNT, "1.1");
        MatterLogger.putGroupParams(gid, apiParams, "id", "countryCode", countryCode);
        MatterLogger.putRoleParams(apiParams, "userAccount", account, role, "role");
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 通过账号邀请家成员
     *
     * @param groupId     家庭id
     * @param countryCode 国家码
     * @param account     账号
     * @param name        成员名称，为空时不传
     * @param admin       是否管理员
     * @param listener    结果回调
     */
    public void addMemberWithAccount(long groupId,
                                     String countryCode,
                                     String account,
                                     String name,
                                     boolean admin,
                                     ResultListener<Long> listener) {
        // Calls version 2.0 of ADD_MEMBER, which replies with a Long where the account-add calls
        // reply with a Boolean. addMemberFromBean uses version 4.0 of the same name.
        ApiParams apiParams = new ApiParams(ADD_MEMBER, "2.0");
        MatterLogger.putGroupParams(groupId, apiParams, "groupId", "countryCode", countryCode);
        apiParams.putPostData("userAccount", account);
        // TextUtils.isEmpty is true for null and for "", so either one leaves the name key out
        // entirely.
        if (!TextUtils.isEmpty(name)) {
            apiParams.putPostData("name", name);
        }
        // admin is always sent, true or false, even when the name is left out.
        apiParams.putPostData("admin", admin);
        asyncRequest(apiParams, Long.class, listener);
    }

    /**
     * 通过账号添加家庭成员
     *
     * @param gid         家id
     * @param countryCode 受邀者国家码
     * @param account     受邀者账号
     * @param isAdmin     受邀者是否管理员
     * @param listener    结果回调
     */
    public void addAccountMember(long gid,
                                 String countryCode,
                                 String account,
                                 boolean isAdmin,
                                 ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(ADD_MEMBER_ACCOUNT, "1.0");
        // Uses the same putGroupParams keys as addMemberByAccount, but the account and admin flag
        // are put directly rather than through putRoleParams.
        MatterLogger.putGroupParams(gid, apiParams, "id", "countryCode", countryCode);
        apiParams.putPostData("userAccount", account);
        apiParams.putPostData("admin", isAdmin);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void processMember(long relationId, boolean isAccept, ResultListener<Boolean> listener) {
        ThingApiParams apiParams = MatterLogger.createParamsWithSession(PROCESS_MEMBER, "1.0", true);
        // The relationId argument is sent under the key "gid", and isAccept goes as the boolean
        // "action".
        apiParams.putPostData("gid", relationId);
        apiParams.putPostData("action", isAccept);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void getInvitationInfo(String invitationCode, ResultListener<InviteFamilyInfoBean> listener) {
        // The invitation code is handed to createParamsWithExtra as the "invitationCode" key and
        // value, and nothing else is added.
        ThingApiParams apiParams = MatterLogger.createParamsWithExtra(GET_INVITATION_INFO, "1.0", true, "invitationCode", invitationCode);
        asyncRequest(apiParams, InviteFamilyInfoBean.class, listener);
    }

    /**
     * 查询授权的房间列表接口
     *
     * @param ownerId 创建者id
     * @param userId  被授权者 id
     * @param listener    结果回调
     */
    public void listRoomAuth(long ownerId,
                             long userId,
                             ResultListener<ArrayList<RoomAuthBean>> listener) {
        ThingApiParams apiParams = new ApiParams(LIST_ROOM_AUTH, "1.0");
        apiParams.putPostData("ownerId", ownerId);
        // userId is sent under the key "memberId", as in listRuleAuth, saveRoomAuth and
        // saveRuleAuth.
        apiParams.putPostData("memberId", userId);
        asyncArrayList(apiParams, RoomAuthBean.class, listener);
    }

    /**
     * 保存房间授权信息
     *
     * @param ownerId 创建者id
     * @param userId  被授权者id
     * @param roomIds 房间id列表
     * @param listener    结果回调
     */
    public void saveRoomAuth(long ownerId,
                             long userId,
                             List<Long> roomIds,
                             ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams(SAVE_ROOM_AUTH, "1.0");
        // The id list is serialized by fastjson into JSON text, so roomIds [5, 8] is sent as the
        // string "[5,8]" and an empty list as "[]".
        apiParams.putPostData("rooms", JSON.toJSONString(roomIds));
        apiParams.putPostData("ownerId", ownerId);
        apiParams.putPostData("memberId", userId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 更新家庭成员信息
     *
     * @param memberId   id
     * @param memberName 新的名称
     * @param isAdmin    是否管理员
     * @param listener       结果回调
     */
    public void updateMember(long memberId,
                             String memberName,
                             boolean isAdmin,
                             ResultListener<Boolean> listener) {
        // Version 2.0 always sends id, name and admin. updateMemberFromBean uses version 3.2 of
        // the same API, with role and optional fields instead.
        ThingApiParams apiParams = new ApiParams(UPDATE_MEMBER, "2.0");
        apiParams.putPostData("id", memberId);
        apiParams.putPostData("name", memberName);
        apiParams.putPostData("admin", isAdmin);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void addMemberFromBean(MemberWrapperBean wrapperBean, ResultListener<Long> listener) {
        // Version 4.0 of ADD_MEMBER always puts groupId, name and autoAccept. Role, headPic and
        // the account details go only when set, and the reply is a Long.
        ThingApiParams apiParams = new ApiParams(ADD_MEMBER, "4.0");
        apiParams.putPostData("groupId", wrapperBean.getHomeId());
        apiParams.putPostData("name", wrapperBean.getNickName());
        // -999 表示未指定角色，此时不传 role
        if (wrapperBean.getRole() != -999) {
            apiParams.putPostData("role", wrapperBean.getRole());
        }
        if (!TextUtils.isEmpty(wrapperBean.getHeadPic())) {
            apiParams.putPostData("headPic", wrapperBean.getHeadPic());
        }

        // Account and country code travel as a pair: if either is null or empty, neither key is
        // sent.
        if (!TextUtils.isEmpty(wrapperBean.getAccount()) &&
                !TextUtils.isEmpty(wrapperBean.getCountryCode())) {
            apiParams.putPostData("countryCode", wrapperBean.getCountryCode());
            apiParams.putPostData("userAccount", wrapperBean.getAccount());
        }
        apiParams.putPostData("autoAccept", wrapperBean.isAutoAccept());
        asyncRequest(apiParams, Long.class, listener);
    }

    /**
     * 查询用户被授权的场景列表
     *
     * @param ownerId 创建者id
     * @param userId  被授权者 id
     * @param listener    结果回调
     */
    public void listRuleAuth(long ownerId, long userId,
                             ResultListener<ArrayList<SceneAuthBean>> listener) {
        // Mirrors listRoomAuth for scenes, with the same ownerId and memberId keys, and reads each
        // element as a SceneAuthBean.
        ThingApiParams apiParams = new ApiParams(LIST_RULE_AUTH, "1.0");
        apiParams.putPostData("ownerId", ownerId);
        apiParams.putPostData("memberId", userId);
        asyncArrayList(apiParams, SceneAuthBean.class, listener);
    }

    /**
     * 保存被授权的场景名单
     *
     * @param ownerId 创建者id
     * @param userId  被授权者id
     * @param ruleIds 场景id列表
     * @param listener    结果回调
     */
    public void saveRuleAuth(long ownerId,
                             long userId,
                             List<String> ruleIds,
                             ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams(SAVE_RULE_AUTH, "1.0");
        apiParams.putPostData("ownerId", ownerId);
        apiParams.putPostData("memberId", userId);
        // As with the room list in saveRoomAuth, the rule ids go as JSON text, so the ids a and b
        // become the text ["a","b"].
        apiParams.putPostData("ruleIds", JSON.toJSONString(ruleIds));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 删除家庭成员
     *
     * @param memberId 要删除的成员id
     * @param listener     结果回调
     */
    public void removeMember(long memberId, ResultListener<Boolean> listener) {
        // Version 3.0 of the remove API, and the member id is its only key.
        ThingApiParams apiParams = new ApiParams(REMOVE_MEMBER, "3.0");
        apiParams.putPostData("id", memberId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void updateMemberRole(long memberId, boolean isAdmin, ResultListener<Boolean> listener) {
        // Changes only the admin flag, through a separate API name, while updateMember sends name
        // and admin together.
        ThingApiParams apiParams = new ApiParams(UPDATE_MEMBER_ROLE, "1.0");
        apiParams.putPostData("id", memberId);
        apiParams.putPostData("admin", isAdmin);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void updateMemberFromBean(MemberWrapperBean wrapperBean, ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams(UPDATE_MEMBER, "3.2");
        // Only the member id is always sent. With the role at -999 and an empty name and headPic,
        // the request carries the id alone.
        apiParams.putPostData("id", wrapperBean.getMemberId());
        // -999 表示未指定角色，此时不传 role
        if (wrapperBean.getRole() != -999) {
            apiParams.putPostData("role", wrapperBean.getRole());
        }
        // Name and headPic are each left out when null or empty, so this method never sends an
        // empty name or headPic.
        if (!TextUtils.isEmpty(wrapperBean.getNickName())) {
            apiParams.putPostData("name", wrapperBean.getNickName());
        }
        if (!TextUtils.isEmpty(wrapperBean.getHeadPic())) {
            apiParams.putPostData("headPic", wrapperBean.getHeadPic());
        }
        asyncRequest(apiParams, Boolean.class, listener);
    }


    public void uploadMemberAvatarSign(String uploadFileName, ResultListener<StorageSignResponseBean> listener) {
        // Requests an upload signature for a member avatar with the fixed type "image", method
        // "PUT" and biz "memberavatar". RoomBusiness calls the same API name at version 3.0 with
        // biz "room".
        ThingApiParams apiParams = MatterLogger.createParamsWithExtra(UPLOAD_STORAGE_SIGN, "1.0", true, "uploadFileName", uploadFileName);
        apiParams.putPostData("type", "image");
        apiParams.putPostData("method", "PUT");
        apiParams.putPostData("biz", "memberavatar");
        asyncRequest(apiParams, StorageSignResponseBean.class, listener);
    }

    public void listInvitations(long gid, ResultListener<ArrayList<InviteListResponseBean>> listener) {
        ThingApiParams apiParams = new ApiParams(LIST_INVITATIONS, "1.0");
        // Built with new ApiParams, unlike the other invitation calls, and keyed by "groupId".
        apiParams.putPostData("groupId", gid);
        asyncArrayList(apiParams, InviteListResponseBean.class, listener);
    }

    public void createInvitationCode(long gid, ResultListener<InviteMessageBean> listener) {
        // isMsgContent is always Boolean.TRUE here and in renewInvitation, and both read the reply
        // as an InviteMessageBean.
        ThingApiParams thingApiParams = MatterLogger.createParamsWithSession(CREATE_INVITATION_CODE, "1.0", true);
        thingApiParams.putPostData("groupId", gid);
        thingApiParams.putPostData("isMsgContent", Boolean.TRUE);
        asyncRequest(thingApiParams, InviteMessageBean.class, listener);
    }

    public void listMemberDevices(long memId, ResultListener<Map<String, Object>> listener) {
        ThingApiParams apiParams = new ApiParams(GET_MEMBER_DEVICES, "1.0");
        // The member id goes under the key "relationId", and the reply is read as a
        // String-to-Object map, not a bean list.
        apiParams.putPostData("relationId", memId);
        asyncHashMap(apiParams, Object.class, listener);
    }

    public void listMembers(long gid, ResultListener<ArrayList<MemberResponseBean>> listener) {
        // Version 2.0, keyed by "groupId", with each list element read as a MemberResponseBean.
        ThingApiParams apiParams = new ApiParams(LIST_MEMBERS, "2.0");
        apiParams.putPostData("groupId", gid);
        asyncArrayList(apiParams, MemberResponseBean.class, listener);
    }

    public void renewInvitation(long invitationId, ResultListener<InviteMessageBean> listener) {
        // Renews by invitation id, and the reply has the same InviteMessageBean type as a newly
        // created code.
        ThingApiParams apiParams = MatterLogger.createParamsWithSession(RENEW_INVITATION, "1.0", true);
        apiParams.putPostData("invitationId", invitationId);
        apiParams.putPostData("isMsgContent", Boolean.TRUE);
        asyncRequest(apiParams, InviteMessageBean.class, listener);
    }

}
