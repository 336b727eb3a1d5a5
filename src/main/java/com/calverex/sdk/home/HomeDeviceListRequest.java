/*
 * Fetches the device list for one home through HomeRepository and keeps the outcome for later
 * reading. run() starts the fetch, and the callback stores either the result in data, read by
 * get(), or a RequestError, read by getError(). Both callbacks call finish() in a finally block,
 * so it runs even if logging or storing throws. Both fields are volatile, so a thread other than
 * the callback's sees them once written.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.smart.android.common.utils.L;

/**
 * 获取homeId下设备列表request
 *
 */
@SuppressLint("ThingCheckDestroy")
public class HomeDeviceListRequest extends BaseRequest implements Runnable, Supplier<ThingListDataBean> {

    private static final String TAG = "HomeDeviceListRequest";

    private final HomeRepository api;

    private final long homeId;

    /**
     * Null until onSuccess stores the result, and it stays null after a failure.
     */
    @Nullable
    private volatile ThingListDataBean data;

    /**
     * Non-null only after onFailure, and a successful request leaves it null.
     */
    @Nullable
    private volatile RequestError error;

    /**
     * HomeDeviceListRequest构造函数
     *
     * @param api    HomeRepository请求仓库
     * @param homeId 家庭ID
     */
    public HomeDeviceListRequest(HomeRepository api, long homeId) {
        this.api = api;
        this.homeId = homeId;
    }

    /**
     * 获取异常
     *
     * @return RequestError异常
     */
    @Nullable
    public final RequestError getError() {
        return this.error;
    }

    @Nullable
    public ThingListDataBean get() {
        return this.data;
    }

    @Override
    public void run() {
        api.fetchGroupDeviceList(homeId, new HomeRequestHelper<ThingListDataBean>() {
            @Override
            public void onSuccess(ThingListDataBean result) {
                try {
                    L.d(TAG, "reFreshHomeDeviceList Success.");
                    data = result;
                } catch (Throwable ex) {
                    L.e(TAG, ex.getMessage(), ex);
                } finally {
                    finish();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                try {
                    L.e(TAG, String.format("reFreshHomeDeviceList error. errCode: %s, errMsg: %s", errCode, errMsg));
                    error = new RequestError(errCode, errMsg);
                } catch (Throwable ex) {
                    L.e(TAG, ex.getMessage(), ex);
                } finally {
                    finish();
                }
            }
        });
    }

    /**
     * 异常类
     */
    public static class RequestError {
        /**
         * Holds the errCode and errMsg strings exactly as passed to onFailure, in public mutable
         * fields.
         */
        public RequestError(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String code;
        public String message;
    }

}
