/*
 * Adapts the local home-detail parse task to a HomeRequestHelper, posting each outcome through
 * HomeCacheModel's main-thread handler. Success forwards the parsed HomeBean. Failure prints the
 * exception, logs its message and forwards an empty HomeBean. Both are delivered as successes with
 * the secondary flag false, and onComplete does nothing.
 */
package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class LocalHomeCallback implements ParseTaskCallback<HomeBean> {

    private final HomeCacheModel homeCacheModel;
    private final HomeRequestHelper<HomeBean> callback;

    public LocalHomeCallback(HomeCacheModel homeCacheModel, HomeRequestHelper<HomeBean> callback) {
        this.homeCacheModel = homeCacheModel;
        this.callback = callback;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(HomeBean result) {
        homeCacheModel.mainHandler.post(() -> {
            homeCacheModel.notifyResult(callback, result, false);
        });

    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        L.i("HomeCacheModel", "getHomeDataFromLocal err:" + e.getMessage());
        homeCacheModel.mainHandler.post(() -> {
            homeCacheModel.notifyResult(callback, new HomeBean(), false);
        });
    }
}
