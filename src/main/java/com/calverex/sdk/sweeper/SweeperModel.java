/*
 * Wraps one shared request object to query and delete a cleaning device's history, and to fetch
 * its cloud configuration and path map, turning each listener result into a call on the caller's
 * callback. The history query and delete-all first look up the device's home id through the home
 * plugin, sending 0 when the lookup is negative. If no plugin service was found at construction,
 * they fail at once with "-1001". onDestroy cancels everything still pending on the shared request
 * object, so it should be called once the model is no longer used.
 */
package com.calverex.sdk.sweeper;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.sweeper.IThingDelHistoryCallback;
import com.calverex.smart.android.sweeper.bean.CloudConfigBean;
import com.calverex.smart.android.sweeper.bean.SweeperHistory;
import com.calverex.smart.android.sweeper.bean.SweeperPathBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.util.List;

public class SweeperModel extends BaseModel {

    /**
     * Created once per model and used by every request method, so the cancelAll in onDestroy
     * reaches requests started by any of them.
     */
    public SweeperBusiness business;
    /**
     * Can be null when the service lookup finds nothing; only queryHistory and deleteAllHistory
     * check it before use.
     */
    public IThingHomePlugin homePlugin;

    public SweeperModel() {
        super(ThingBaseSdk.getApplication());
        business = new SweeperBusiness();
        homePlugin = PluginManager.service(IThingHomePlugin.class);
    }

    /**
     * 查询历史记录
     */
    public void queryHistory(String devId,
                             int offset,
                             int limit,
                             long startTime,
                             long endTime,
                             IThingResultCallback<SweeperHistory> callback) {
        // Without the plugin the home id cannot be resolved, so the callback gets "-1001"
        // synchronously and no request is sent.
        if (homePlugin == null) {
            if (callback != null) {
                callback.onError("-1001", "local error");
            }
            return;
        }
        long homeId;
        long temp = homePlugin.getRelationInstance().getHomeIdByDevId(devId);
        // Negative lookup results are sent as 0, so -1 becomes 0 while 42 passes through
        // unchanged.
        if (temp < 0) {
            homeId = 0;
        } else {
            homeId = temp;
        }

        // Failures forward only the response's error code and message; the parsed bean and raw
        // string are dropped, and a null callback simply ignores the result.
        business.queryHistory(devId, homeId, offset, limit, startTime, endTime, new Business.ResultListener<SweeperHistory>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SweeperHistory sweeperHistory, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SweeperHistory sweeperHistory, String s) {
                if (callback != null) {
                    callback.onSuccess(sweeperHistory);
                }
            }
        });
    }


    /**
     * 删除全部历史记录
     */
    public void deleteAllHistory(String devId, IThingDelHistoryCallback callback) {
        if (homePlugin == null) {
            if (callback != null) {
                callback.onError("-1001", "local error");
            }
            return;
        }
        long homeId;
        long temp = homePlugin.getRelationInstance().getHomeIdByDevId(devId);
        if (temp < 0) {
            homeId = 0;
        } else {
            homeId = temp;
        }
        // Uses the same home-id resolution as queryHistory; on success the Boolean result is not
        // passed on and the callback only gets onSuccess().
        business.deleteAllHistory(devId, homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 获取云端配置
     */
    public void getCloudConfig(String devId, IThingResultCallback<CloudConfigBean> callback) {
        // Needs no home id, so this still works when homePlugin is null.
        business.getCloudConfig(devId, new Business.ResultListener<CloudConfigBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CloudConfigBean cloudConfigBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CloudConfigBean cloudConfigBean, String s) {
                if (callback != null) {
                    callback.onSuccess(cloudConfigBean);
                }
            }
        });
    }

    /**
     * 根据id删除历史记录
     */
    public void deleteHistoryByIds(String devId, List<String> idList, IThingDelHistoryCallback callback) {
        // The id list is passed as given, with no home-id lookup and no plugin check.
        business.deleteHistoryByIds(devId, idList, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels every request still pending on the shared request object.
        business.cancelAll();
    }

    /**
     * 获取地图点
     */
    public void getPathMap(String devId, IThingResultCallback<SweeperPathBean> callback) {
        // The callback goes straight to the request object, with no null check or error mapping
        // here, unlike the other methods.
        business.getPathMap(devId, callback);
    }

}
