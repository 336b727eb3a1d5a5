// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.network;

import android.content.Context;
import com.calverex.smart.android.base.ThingSmartSdk;

/** The network layer's view of the app. */
public final class ThingSmartNetWork {
    private ThingSmartNetWork() {
    }

    public static Context getAppContext() {
        return ThingSmartSdk.getApplication();
    }
}
