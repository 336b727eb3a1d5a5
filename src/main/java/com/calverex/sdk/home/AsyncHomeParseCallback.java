/*
 * Receives the outcome of a home-detail parse task and forwards it to the caller's
 * HomeRequestHelper through HomeCacheModel's main-thread handler. A successful parse delivers its
 * HomeBean. A failed one delivers an empty HomeBean as a success rather than an error. In both
 * cases the secondary-data flag passed on is false, and onComplete only logs.
 */
package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class AsyncHomeParseCallback implements ParseTaskCallback<HomeBean> {

    private final HomeCacheModel homeCacheModel;
    private final HomeRequestHelper<HomeBean> callback;

    public AsyncHomeParseCallback(HomeCacheModel homeCacheModel, HomeRequestHelper<HomeBean> callback) {
        this.homeCacheModel = homeCacheModel;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        L.d("HomeCacheModel", "AyscnParseHomeDetailTask onComplete");
    }

    @Override
    public void onSuccess(HomeBean result) {
        L.d("HomeCacheModel", "AyscnParseHomeDetailTask onComplete");
        homeCacheModel.mainHandler.post(() -> {
            homeCacheModel.notifyResult(callback, result, false);
        });
    }

    @Override
    public void onFailure(Exception e) {
        homeCacheModel.mainHandler.post(() -> {
            homeCacheModel.notifyResult(callback, new HomeBean(), false);
        });
        L.d("HomeCacheModel", "AyscnParseHomeDetailTask onError");
    }
}
