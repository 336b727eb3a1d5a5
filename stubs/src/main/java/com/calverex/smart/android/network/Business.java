// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingCloudApi;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base of the SDK's cloud calls. Each call runs off the calling thread against the SDK
 * stand-in's cloud ({@link ThingCloudApi}); the answer is parsed into the asked type and handed to
 * the listener on the given handler (the main thread when none is given).
 */
public class Business {
    private final Handler handler;
    private volatile boolean destroyed;

    public Business() {
        this(null);
    }

    public Business(Handler handler) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    private interface Parser<T> {
        T parse(String json);
    }

    public <T> void asyncRequest(ThingApiParams params, Class<T> clazz, ResultListener<T> listener) {
        request(params, json -> JSON.parseObject(json, clazz), listener);
    }

    public void asyncRequestBoolean(ThingApiParams params, ResultListener<Boolean> listener) {
        request(params, json -> JSON.parseObject(json, Boolean.class), listener);
    }

    public <T> void asyncArrayList(ThingApiParams params, Class<T> clazz, ResultListener<ArrayList<T>> listener) {
        request(params, json -> {
            java.util.List<T> list = JSON.parseArray(json, clazz);
            return list == null ? null : new ArrayList<>(list);
        }, listener);
    }

    /** A request whose answer nobody reads (SceneLinkageBusiness.saveSceneBinding). */
    public void asyncRequest(ThingApiParams params) {
        request(params, json -> null, null);
    }

    /** The answer as a raw JSON object (SceneLinkageBusiness.getDeviceGroupList). */
    public void asyncRequest(ThingApiParams params, ResultListener<com.alibaba.fastjson.JSONObject> listener) {
        request(params, JSON::parseObject, listener);
    }

    @SuppressWarnings("unchecked")
    public <T> void asyncHashMap(ThingApiParams params, Class<T> clazz, ResultListener<Map<String, T>> listener) {
        request(params, json -> (Map<String, T>) JSON.parseObject(json, Map.class), listener);
    }

    private <T> void request(ThingApiParams params, Parser<T> parser, ResultListener<T> listener) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(() -> {
            BusinessResponse response = new BusinessResponse();
            response.setApiRequestTime(System.currentTimeMillis());
            T result = null;
            try {
                response.setResult(ThingCloudApi.call(params));
                response.setSuccess(true);
                result = parser.parse(response.getResult());
            } catch (ThingCloudApi.CloudException e) {
                response.setErrorCode(e.getCode());
                response.setErrorMsg(e.getMessage());
            } catch (RuntimeException e) {
                response.setErrorCode("PARSE_ERROR");
                response.setErrorMsg(String.valueOf(e.getMessage()));
            }
            response.setT(System.currentTimeMillis());
            response.setApiResopnseTime(response.getT());
            T finalResult = result;
            handler.post(() -> {
                if (destroyed || listener == null) {
                    return;
                }
                if (response.isSuccess()) {
                    listener.onSuccess(response, finalResult, params.getApiName());
                } else {
                    listener.onFailure(response, finalResult, params.getApiName());
                }
            });
        });
    }

    /** Answers still on their way are dropped. */
    public void cancelAll() {
        destroyed = true;
    }

    public void onDestroy() {
        cancelAll();
    }
}
