// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.base;

import android.app.Application;

/** The application the SDK was started with (ThingHomeSdk.init). */
public final class ThingSmartSdk {
    private static Application application;

    private ThingSmartSdk() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
