// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.api.IMatterModel;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.MatterProductInfoBean;
import com.calverex.smart.sdk.bean.NocChainInfo;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;
import com.calverex.smart.sdk.bean.ThirdMatterActiveBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The Matter module's cloud calls (through MatterApiRequest), answered on the SDK's callback types. */
public class CloudFabricService implements IMatterModel {
    private final MatterApiRequest request = new MatterApiRequest();

    private static <T> Business.ResultListener<T> listener(IThingDataCallback<T> callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        };
    }

    public void getMatterDevNodeId(long gid, String uuid, String counter, String encryptedData, String elementId, String options,
                                   IThingDataCallback<Long> callback) {
        request.allocMatterNode(gid, uuid, counter, encryptedData, 0, elementId, options, listener(new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String nodeId) {
                callback.onSuccess(Long.parseLong(nodeId));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        }));
    }

    public void getMatterProductInfo(String vid, String pid, int type, String options, IThingResultCallback<MatterProductInfoBean> callback) {
        request.checkProductInfo(vid, pid, type, options, listener(new IThingDataCallback<MatterProductInfoBean>() {
            @Override
            public void onSuccess(MatterProductInfoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        }));
    }

    /** Registers a commissioned third-party device in the home: thing product, vendor id, Matter product id, discriminator, node. */
    public void thirdDeviceActive(long homeId, String thingProductId, String matterPid, String vendorId, int discriminator, long nodeId,
                                  String options, IThingDataCallback<ThirdMatterActiveBean> callback) {
        request.activateThirdMatterDevice(homeId, thingProductId, vendorId, matterPid, discriminator, nodeId, options, listener(callback));
    }

    public void getIcacFabricInfo(long gid, String pubKey, IThingDataCallback<FabricInfo> callback) {
        request.fetchIcacIssue(gid, pubKey, listener(callback));
    }

    public void fetchNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        request.getDeviceNodeBatch(devIds, listener(callback));
    }

    public void fetchAclNodes(String devId, IThingDataCallback<ArrayList<Long>> callback) {
        request.syncDeviceAcl(devId, listener(callback));
    }

    public void getNocChain(String devId, String pubKey, IThingDataCallback<NocChainInfo> callback) {
        request.issueNoc(devId, pubKey, listener(callback));
    }

    public void notifyDeviceAcl(String devId, List<Long> subjects, boolean ack, IThingDataCallback<Boolean> callback) {
        request.reportDeviceAcl(devId, subjects, ack, listener(callback));
    }

    public void getPasscode(String devId, boolean forceRefresh, IThingDataCallback<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> callback) {
        request.getDerivationPasscode(devId, forceRefresh, listener(callback));
    }

    @Override
    public void getPKFileUrlInfo(String productId, String engineVersion, String version, IThingDataCallback<ArrayList<ProductCloudFileBean>> callback) {
        request.fetchDpConvertConfig(productId, engineVersion, version, listener(callback));
    }
}
