// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;

/** The cloud no longer lets the user see a home: its cached copy is dropped. */
public class PermissionDeniedHandler {
    private PermissionDeniedHandler() {
    }

    public static void onPermissionDenied(long homeId) {
        L.w("PermissionDeniedHandler", "home " + homeId + " is no longer shared with this user");
        HomeMemoryCache.getInstance().removeHome(homeId);
    }
}
