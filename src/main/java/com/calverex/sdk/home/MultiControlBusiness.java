/*
 * Wraps multi-control linkage operations as asynchronous API calls, building one params object per
 * method and handing it to the inherited asyncRequest or asyncArrayList with the reply type. Every
 * method except disable and enable also sets the home id on the params through setGid. Each call
 * stands alone, with no shared state.
 */
package com.calverex.sdk.home;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.ArrayList;

import helper.MatterLogger;

public class MultiControlBusiness extends Business {
    public static final String TAG = "MultiControlBusiness";

    /**
     * Disable and enable differ only in API name. Both send the id as "multiControlId" and read a
     * Boolean.
     */
    public void disableMultiControl(long uuid, ResultListener<Boolean> listener) {
        ThingApiParams apiParams = MatterLogger.createParamsWithSession("thing.m.linkage.multi.control.disable", "1.0", true);
        apiParams.putPostData("multiControlId", uuid);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void enableMultiControl(long uuid, ResultListener<Boolean> listener) {
        ThingApiParams apiParams = MatterLogger.createParamsWithSession("thing.m.linkage.multi.control.enable", "1.0", true);
        apiParams.putPostData("multiControlId", uuid);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void listMultiControlDevices(long gid, ResultListener<ArrayList<MultiControlDevInfoBean>> listener) {
        ApiParams apiParams = MatterLogger.createParamsWithSession("thing.m.linkage.dev.list", "3.0", true);
        // gid is passed to putGroupParams with the key "gid" and a fixed sourceType of
        // "multiControlGroup". It is also set on the params through setGid.
        MatterLogger.putGroupParams(gid, apiParams, "gid", "sourceType", "multiControlGroup");
        apiParams.setGid(gid);
        asyncArrayList(apiParams, MultiControlDevInfoBean.class, listener);
    }

    public void queryMultiControlDps(long gid, String groupId, ResultListener<ArrayList<DeviceDpInfoBean>> listener) {
        // Built with plain createParams, so the session requirement is switched on separately
        // below. The groupId argument is sent under the key "devId".
        ThingApiParams apiParams = MatterLogger.createParams("thing.m.linkage.multi.query.i18n", "1.0", "devId", groupId);
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, DeviceDpInfoBean.class, listener);
    }

    public void getDeviceMultiControlDatapoint(long gid, String devId, ResultListener<DeviceMultiControlRelationBean> listener) {
        // Sends the device id and reads one DeviceMultiControlRelationBean for it.
        ThingApiParams apiParams = MatterLogger.createParamsWithExtra("thing.m.linkage.device.multi.datapoint", "1.0", true, "devId", devId);
        apiParams.setGid(gid);
        asyncRequest(apiParams, DeviceMultiControlRelationBean.class, listener);
    }

    public void saveMultiControl(long gid, String dpJson, ResultListener<MultiControlBean> listener) {
        // The caller's dpJson string is sent as it is under "groupExpr", and no serialization
        // happens here.
        ThingApiParams apiParams = MatterLogger.createParamsWithExtra("thing.m.linkage.multi.control.save", "1.0", true, "groupExpr", dpJson);
        apiParams.setGid(gid);
        asyncRequest(apiParams, MultiControlBean.class, listener);
    }

    public void listMultiControlLinks(long gid, String groupId, String productId, ResultListener<MultiControlLinkBean> listener) {
        ThingApiParams apiParams = MatterLogger.createParams("thing.m.linkage.multi.control.list", "1.0", "devId", groupId);
        // productId is parsed with Integer.parseInt and sent as "dpId", so "3" is sent as 3. A
        // null or non-numeric value throws NumberFormatException before any request is made.
        apiParams.putPostData("dpId", Integer.parseInt(productId));
        apiParams.setGid(gid);
        asyncRequest(apiParams, MultiControlLinkBean.class, listener);
    }
}
