// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.base;

import android.app.Application;

import com.calverex.smart.home.sdk.ThingHomeSdk;

/** The application the SDK was started with (ThingHomeSdk.init). */
public final class ThingSmartSdk {
    private ThingSmartSdk() {
    }

    public static Application getApplication() {
        return ThingHomeSdk.getApplication();
    }
}
