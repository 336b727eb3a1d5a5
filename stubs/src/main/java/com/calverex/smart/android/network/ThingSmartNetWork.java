// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network;

import android.content.Context;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.ThingBaseSdk;

/** Network settings of the SDK. */
public class ThingSmartNetWork {
    private ThingSmartNetWork() {
    }

    public static Context getAppContext() {
        return ThingBaseSdk.getApplication();
    }

    /** A call found the session gone; the user must sign in again, which the app does on its next call. */
    public static void needLogin(String reason) {
        L.w("ThingSmartNetWork", "session lost: " + reason);
    }
}
