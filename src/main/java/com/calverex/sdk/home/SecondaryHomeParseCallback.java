/*
 * Forwards a home-detail parse result to the caller through HomeCacheModel's main-thread handler,
 * together with whether secondary data was present. Success passes the parsed HomeBean, failure
 * passes an empty HomeBean still as a success, and onComplete only logs.
 */
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class SecondaryHomeParseCallback implements ParseTaskCallback<HomeBean> {

    private final HomeCacheModel homeCacheModel;
    private final HomeRequestHelper<HomeBean> callback;
    /**
     * Only checked for null: a non-null value makes the secondary-success flag true for both
     * outcomes, and only a ResultCallback caller receives that flag.
     */
    private final ThingSecondaryListDataBean secondaryBean;

    public SecondaryHomeParseCallback(HomeCacheModel homeCacheModel, HomeRequestHelper<HomeBean> callback, ThingSecondaryListDataBean secondaryBean) {
        this.homeCacheModel = homeCacheModel;
        this.callback = callback;
        this.secondaryBean = secondaryBean;
    }

    @Override
    public void onComplete() {
        L.d("HomeCacheModel", "AyscnParseHomeDetailTask onComplete");
    }

    @Override
    public void onSuccess(HomeBean result) {
        L.d("HomeCacheModel", "AyscnParseHomeDetailTask onComplete");
        homeCacheModel.mainHandler.post(() -> {
            homeCacheModel.notifyResult(callback, result, secondaryBean != null);
        });
    }

    @Override
    public void onFailure(Exception e) {
        homeCacheModel.mainHandler.post(() -> {
            homeCacheModel.notifyResult(callback, new HomeBean(), secondaryBean != null);
        });
        L.d("HomeCacheModel", "AyscnParseHomeDetailTask onError");
    }
}
