// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.common.utils;

import android.app.Application;

import com.calverex.smart.sdk.ThingBaseSdk;

/** Small helpers of the SDK. */
public class ThingUtil {
    private ThingUtil() {
    }

    public static Application getSystemApp() {
        return ThingBaseSdk.getApplication();
    }
}
