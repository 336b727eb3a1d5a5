// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.bean.HomeBean;

/** Hands a home detail result on to the caller's callback, with the secondary flag when it takes one. */
public class HomeDataCallbackAdapter extends ResultCallback<HomeBean> {
    private final HomeRequestHelper<HomeBean> callback;

    public HomeDataCallbackAdapter(HomeRequestHelper<HomeBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(HomeBean result, boolean isSecondarySuccess) {
        if (callback instanceof ResultCallback) {
            ((ResultCallback<HomeBean>) callback).dispatchSuccess(result, isSecondarySuccess);
        } else if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFailure(errorCode, errorMsg);
        }
    }
}
