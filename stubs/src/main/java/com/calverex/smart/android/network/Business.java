// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.common.task.ThingExecutor;
import java.util.ArrayList;

/**
 * Base of the SDK's API callers. A call goes to the cloud (here the in-memory ThingCloud) on the
 * network executor and its answer, converted to the asked type, comes back to the listener.
 */
public abstract class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }

    public <T> void asyncRequest(ThingApiParams params, Class<T> type, ResultListener<T> listener) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(() -> {
            BusinessResponse response = ThingCloud.call(params);
            if (!response.isSuccess()) {
                listener.onFailure(response, null, params.getApiName());
                return;
            }
            T value = JSON.parseObject(JSON.toJSONString(response.getResult()), type);
            listener.onSuccess(response, value, params.getApiName());
        });
    }

    public <T> void asyncArrayList(ThingApiParams params, Class<T> type, ResultListener<ArrayList<T>> listener) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(() -> {
            BusinessResponse response = ThingCloud.call(params);
            if (!response.isSuccess()) {
                listener.onFailure(response, null, params.getApiName());
                return;
            }
            ArrayList<T> list = new ArrayList<>(JSON.parseArray(JSON.toJSONString(response.getResult()), type));
            listener.onSuccess(response, list, params.getApiName());
        });
    }
}
