// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.sweeper;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.sweeper.bean.CloudConfigBean;
import com.calverex.smart.android.sweeper.bean.SweeperPathBean;
import com.calverex.smart.android.sweeper.bean.SweeperHistory;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

/** Cloud calls of a sweeper (robot vacuum): cleaning records, map storage and the current map. */
public class SweeperBusiness extends Business {
    public void queryHistory(String devId, long homeId, int offset, int limit, long startTime, long endTime,
                             ResultListener<SweeperHistory> listener) {
        ApiParams params = new ApiParams("thing.m.sweeper.cleaning.history.get", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        params.setGid(homeId);
        params.setSessionRequire(true);
        asyncRequest(params, SweeperHistory.class, listener);
    }

    public void deleteAllHistory(String devId, long homeId, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("thing.m.sweeper.cleaning.history.clear", "1.0");
        params.putPostData("devId", devId);
        params.setGid(homeId);
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }

    public void deleteHistoryByIds(String devId, List<String> idList, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("thing.m.sweeper.cleaning.history.delete", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("fileIds", idList);
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }

    public void getCloudConfig(String devId, ResultListener<CloudConfigBean> listener) {
        ApiParams params = new ApiParams("thing.m.dev.storage.config.get", "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        asyncRequest(params, CloudConfigBean.class, listener);
    }

    public void getPathMap(String devId, IThingResultCallback<SweeperPathBean> callback) {
        ApiParams params = new ApiParams("thing.m.sweeper.latest.map.get", "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        asyncRequest(params, SweeperPathBean.class, new ResultListener<SweeperPathBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SweeperPathBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SweeperPathBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }
}
