// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import com.calverex.sdk.home.HomeCacheModel;
import com.calverex.sdk.home.HomeRequestHelper;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

/** One home of the signed-in account, reached by its id. */
public class ThingHome {
    private final long homeId;

    ThingHome(long homeId) {
        this.homeId = homeId;
    }

    public void getHomeDetail(IThingHomeResultCallback callback) {
        if (!ThingHomeSdk.getHomeManagerInstance().isOwnHome(homeId)) {
            callback.onError("HOME_NOT_EXIST", "Home not found");
            return;
        }
        // The detail comes from the cloud through the SDK's home cache (HomeCacheModel), which parses
        // it into its caches and answers on the main thread.
        new HomeCacheModel(ThingHomeSdk.getApplication()).getHomeDetailInfo(homeId, new HomeRequestHelper<HomeBean>() {
            @Override
            public void onSuccess(HomeBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
