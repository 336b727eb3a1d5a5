/*
 * Wraps the cloud calls used for Matter commissioning and device management: node and fabric
 * allocation, NOC and ICAC issuing, product checks, PAA certificate lookup, ACL sync and report,
 * passcode lookup and device metadata. Every method follows one pattern: build an ApiParams for a
 * fixed API name and version, add the post fields, then hand it to the inherited asyncRequest or
 * asyncArrayList, which delivers the parsed result to the caller's ResultListener. The class adds
 * no fields of its own, so nothing is carried from one call to the next.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.sdk.matter.bean.FabricAllocBean;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.bean.MatterNocSignBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.MatterProductInfoBean;
import com.calverex.smart.sdk.bean.NocChainInfo;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;
import com.calverex.smart.sdk.bean.ThirdMatterActiveBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import common.MatterLogger;

public class MatterApiRequest extends Business {

    /**
     * These two API names are public while the rest are private, so they are visible outside this
     * class.
     */
    public static final String NODE_ALLOC_API = "thing.m.matter.node.alloc";
    public static final String FABRIC_ALLOC_API = "thing.m.matter.fabric.alloc";

    private static final String DEVICE_META_SAVE_API = "thing.m.device.meta.save";
    private static final String DEVICE_ACL_SYNC_API = "thing.m.device.matter.acl.sync";
    private static final String DEVICE_ACL_REPORT_API = "thing.m.device.matter.acl.report";

    private static final String DEVICE_NODE_BATCH_GET_API = "thing.m.matter.device.node.batch.get";
    private static final String DEVICE_NOC_UPLOAD_SIGN_API = "thing.m.matter.device.noc.upload.sign";
    private static final String NOC_ISSUE_API = "thing.m.matter.noc.issue";
    private static final String ICAC_ISSUE_API = "thing.m.matter.icac.issue";
    private static final String DEVICE_NOC_UPDATE_API = "thing.m.matter.device.noc.update";

    private static final String PAA_CERT_GET_API = "thing.m.matter.paa.cert.get";
    private static final String PRODUCT_INFO_CHECK_API = "thing.m.matter.product.info.check";
    private static final String DERIVATION_PASSCODE_GET_API = "thing.m.matter.derivation.passcode.get";

    private static final String THIRD_DEVICE_ACTIVE_API = "thing.m.matter.third.device.active";

    /**
     * The gid is attached only when non-zero, so passing 0 sends the request without it. All other
     * arguments go into the post body unchanged, and the reply reaches the listener as a raw
     * String.
     */
    public void allocMatterNode(long gid, String uuid, String counter, String encryptedStr, int type, String elementId, String options, Business.ResultListener<String> resultListener) {
        ApiParams apiParams = MatterLogger.createApiParams(NODE_ALLOC_API, "1.0", true);
        if(gid != 0L) {
            apiParams.setGid(gid);
        }

        apiParams.putPostData("uuid", uuid);
        apiParams.putPostData("counter", counter);
        apiParams.putPostData("encryptedStr", encryptedStr);
        apiParams.putPostData("type", type);
        apiParams.putPostData("elementId", elementId);
        apiParams.putPostData("options", options);
        this.asyncRequest(apiParams, String.class, resultListener);
    }

    /**
     * Uses the same gid rule as allocMatterNode, where 0 leaves it off. The reply is parsed into a
     * FabricAllocBean.
     */
    public void fetchFabricAlloc(long gid, int type, String elementId, Business.ResultListener<FabricAllocBean> resultListener) {
        ApiParams apiParams = MatterLogger.createApiParams(FABRIC_ALLOC_API, "1.0", true);
        if(gid != 0L) {
            apiParams.setGid(gid);
        }

        apiParams.putPostData("type", type);
        apiParams.putPostData("elementId", elementId);
        this.asyncRequest(apiParams, FabricAllocBean.class, resultListener);
    }




    /**
     * Only devId is posted, and the reply is parsed into a MatterNocSignBean.
     */
    public void uploadNocSign(String devId, Business.ResultListener<MatterNocSignBean> resultListener) {
        ApiParams apiParams = MatterLogger.createApiParamsWithPostData(DEVICE_NOC_UPLOAD_SIGN_API, "1.0", true, "devId", devId);
        this.asyncRequest(apiParams, MatterNocSignBean.class, resultListener);
    }
    public void fetchIcacIssue(long gid, String pubKey, Business.ResultListener<FabricInfo> resultListener) {
        ApiParams icacApiParams =MatterLogger.createApiParamsWithGid(ICAC_ISSUE_API, "1.0", true, gid);
        // Type is fixed at 0 and the gid is posted again as the elementId string, so gid 42 yields
        // elementId "42".
        icacApiParams.putPostData("type", 0);
        icacApiParams.putPostData("elementId", String.valueOf(gid));
        icacApiParams.putPostData("pubKey", pubKey);
        this.asyncRequest(icacApiParams, FabricInfo.class, resultListener);
    }


    /**
     * Posts devId and cloudKey, and the listener receives the server's Boolean result.
     */
    public void updateDeviceNoc(String devId, String cloudKey, Business.ResultListener<Boolean> resultListener) {
        ApiParams apiParams =MatterLogger.createApiParamsWithPostData(DEVICE_NOC_UPDATE_API, "1.0", true, "devId", devId);
        apiParams.putPostData("cloudKey", cloudKey);
        this.asyncRequest(apiParams, Boolean.class, resultListener);
    }



    /**
     * Every argument after gid is posted as given, and the reply becomes a ThirdMatterActiveBean.
     */
    public void activateThirdMatterDevice(long gid, String productId, String vendorId, String matterPid, int discriminator, long nodeId, String options, Business.ResultListener<ThirdMatterActiveBean> resultListener) {
        ApiParams apiParams = MatterLogger.createApiParamsWithGid(THIRD_DEVICE_ACTIVE_API, "1.0", true, gid);
        apiParams.putPostData("productId", productId);
        apiParams.putPostData("vendorId", vendorId);
        apiParams.putPostData("matterPid", matterPid);
        apiParams.putPostData("discriminator", discriminator);
        apiParams.putPostData("nodeId", nodeId);
        apiParams.putPostData("options", options);
        this.asyncRequest(apiParams, ThirdMatterActiveBean.class, resultListener);
    }

    public void fetchDpConvertConfig(String productId, String engineVersion, @Nullable String version, Business.ResultListener<ArrayList<ProductCloudFileBean>> resultListener) {
        // The API name is written inline here rather than taken from a constant.
        ApiParams apiParams = MatterLogger.createApiParamsWithPostData("thing.m.matter.dp.convert.config", "1.0", true, "productId", productId);
        apiParams.putPostData("engineVersion", engineVersion);
        // Version is optional: null or empty leaves the field out, so the server then sees only
        // productId and engineVersion.
        if (!TextUtils.isEmpty(version)) {
            apiParams.putPostData("version", version);
        }
        // The reply is a list of ProductCloudFileBean, which is why the list variant of the
        // request is used.
        this.asyncArrayList(apiParams, ProductCloudFileBean.class, resultListener);
    }



    public void syncDeviceAcl(String devId, Business.ResultListener<ArrayList<Long>> resultListener) {
        ApiParams apiParams =MatterLogger.createApiParamsWithPostData(DEVICE_ACL_SYNC_API, "1.0", true, "devId", devId);
        // The ACL sync reply is a list of Long values, so the list variant is used.
        this.asyncArrayList(apiParams, Long.class, resultListener);
    }
    public void checkProductInfo(String vid, String pid, int type, String options, Business.ResultListener<MatterProductInfoBean> resultListener) {
        // This is the only request here built with version "2.0"; every other one uses "1.0".
        ApiParams apiParams = MatterLogger.createApiParamsWithPostData(PRODUCT_INFO_CHECK_API, "2.0", true, "vid", vid);
        apiParams.putPostData("pid", pid);
        apiParams.putPostData("type", type);
        apiParams.putPostData("options", options);
        this.asyncRequest(apiParams, MatterProductInfoBean.class, resultListener);
    }
    /**
     * Posts devId and pubKey, and the reply is parsed as a NocChainInfo.
     */
    public void issueNoc(String devId, String pubKey, Business.ResultListener<NocChainInfo> resultListener) {
        ApiParams apiParams =MatterLogger.createApiParamsWithPostData(NOC_ISSUE_API, "1.0", true, "devId", devId);
        apiParams.putPostData("pubKey", pubKey);
        this.asyncRequest(apiParams, NocChainInfo.class, resultListener);
    }
    /**
     * Posts vid, pid and options, and the reply is delivered as a raw String.
     */
    public void getPaaCert(String vid,  String pid,  String options, Business.ResultListener<String> resultListener) {
        ApiParams apiParams =MatterLogger.createApiParamsWithPostData(PAA_CERT_GET_API, "1.0", true, "vid", vid);
        apiParams.putPostData("pid", pid);
        apiParams.putPostData("options", options);
        this.asyncRequest(apiParams, String.class, resultListener);
    }



    public void reportDeviceAcl(String devId, List<Long> subjects, boolean ack, Business.ResultListener<Boolean> resultListener) {
        ApiParams apiParams =MatterLogger.createApiParamsWithPostData(DEVICE_ACL_REPORT_API, "1.0", true, "devId", devId);
        apiParams.putPostData("subjects", subjects);
        // The ack flag is sent as the integer 1 or 0, not as a boolean; ack=true posts 1.
        apiParams.putPostData("ack", ack ? 1: 0);
        this.asyncRequest(apiParams, Boolean.class, resultListener);
    }


    public void getDerivationPasscode(String devId, boolean forceRefresh, Business.ResultListener<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> resultListener) {
        ApiParams apiParams =MatterLogger.createApiParamsWithPostData(DERIVATION_PASSCODE_GET_API, "1.0", true, "devId", devId);
        // Unlike ack in reportDeviceAcl, forceRefresh is posted as a boolean.
        apiParams.putPostData("forceRefresh", forceRefresh);
        this.asyncRequest(apiParams, IThingMatterMultipleFabricDevice.MultipleFabricPasscode.class, resultListener);
    }


    public void getDeviceNodeBatch(Set<String> devIds, Business.ResultListener<ArrayList<DeviceNodeBean>> resultListener) {
        // Builds ApiParams directly instead of through MatterLogger and sets the session
        // requirement by hand.
        ApiParams apiParams = new ApiParams(DEVICE_NODE_BATCH_GET_API, "1.0");
        apiParams.setSessionRequire(true);
        // The whole set of devIds goes in one request, and the reply is a list of DeviceNodeBean.
        apiParams.putPostData("devIds", devIds);
        this.asyncArrayList(apiParams, DeviceNodeBean.class, resultListener);
    }

    public void saveDeviceMeta(String devId, String metas, Business.ResultListener<Boolean> resultListener) {
        ApiParams apiParams =MatterLogger.createApiParamsWithPostData(DEVICE_META_SAVE_API, "1.0", true, "devId", devId);
        // The metas value is posted as a single string, and the listener gets the Boolean reply.
        apiParams.putPostData("metas", metas);
        this.asyncRequest(apiParams, Boolean.class, resultListener);
    }



}
