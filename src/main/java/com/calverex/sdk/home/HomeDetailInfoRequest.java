/*
 * Fetches the home list through HomeRepository, fills in missing device owner ids, and stores
 * either the result or an ErrorInfo for the compose request to read after its latch wait. Each
 * callback path calls countDown once in a finally block, so the waiting thread is released whether
 * the fetch succeeds, fails or its handling throws.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

/**
 * @dcs 请求【家居列表】方法。
 */
@SuppressLint("ThingCheckDestroy")
public class HomeDetailInfoRequest extends BaseRequest implements Runnable, Supplier<ThingListDataBean> {
    public static final String LOG_TAG = "HomeDetailInfoRequest";

    public final long timeout;
    public HomeRepository request;

    /**
     * Volatile because the callbacks write these fields on the fetch's thread, while the compose
     * request reads them on its own thread after awaiting.
     */
    public @Nullable volatile ThingListDataBean result;
    public @Nullable volatile ErrorInfo error;

    public HomeDetailInfoRequest(HomeRepository request, long timeout) {
        this.request = request;
        this.timeout = timeout;
    }

    public final @Nullable ErrorInfo getError() {
        return error;
    }

    @Override
    public @Nullable ThingListDataBean get() {
        return result;
    }

    @Override
    public void run() {
        L.i(LOG_TAG, " run");

        request.fetchHomeList(timeout, new HomeRequestHelper<ThingListDataBean>() {

            @Override
            public void onSuccess(ThingListDataBean result) {
                try {
                    L.d(LOG_TAG, "getHomeDetailInfo Success.");
                    // A device with an empty owner id gets the timeout value as text, so a timeout
                    // of 123 gives the owner id "123".
                    for (DeviceRespBean deviceRespBean : result.getDeviceRespBeen()) {
                        if (TextUtils.isEmpty(deviceRespBean.getOwnerId())) {
                            deviceRespBean.setOwnerId("" + timeout);
                        }
                    }

                    // Assigned only after the loop, so if the loop throws, result stays null and
                    // no error is recorded either.
                    HomeDetailInfoRequest.this.result = result;
                } catch (Throwable e) {
                    L.e(LOG_TAG, e.getMessage(), e);
                } finally {
                    HomeDetailInfoRequest.this.countDown();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                try {
                    L.e(LOG_TAG, String.format("getHomeDetailInfo error. errCode: %s, errMsg: %s", errorCode, errorMsg));
                    error = new ErrorInfo(errorCode, errorMsg);
                    // The permission-denied code also triggers PermissionDeniedHandler with the
                    // timeout value.
                    if (TextUtils.equals(errorCode, "PERMISSION_DENIED"))
                        PermissionDeniedHandler.onPermissionDenied(timeout);
                } catch (Throwable e) {
                    L.e(LOG_TAG, e.getMessage(), e);
                } finally {
                    HomeDetailInfoRequest.this.countDown();
                }
            }
        });
    }

    public static class ErrorInfo {
        public String code;
        public String message;

        public ErrorInfo(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
