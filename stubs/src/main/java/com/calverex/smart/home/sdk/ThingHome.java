// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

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
        callback.onSuccess(ThingHomeSdk.getHomeManagerInstance().detail(homeId));
    }
}
