// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.network;

import android.content.Context;

import com.calverex.smart.android.common.utils.NetworkUtil;

/** Turns a network error message into the SDK's error code. */
public class NetworkErrorCodeUtil {
    private NetworkErrorCodeUtil() {
    }

    /**
     * "NETWORK_UNAVAILABLE" when the device is offline, "TIMEOUT" or "UNKNOWN_HOST" when the
     * message says so, else "NETWORK_ERROR".
     */
    public static String getErrorCode(Context context, String message) {
        if (!NetworkUtil.networkAvailable(context)) {
            return "NETWORK_UNAVAILABLE";
        }
        String text = message == null ? "" : message.toLowerCase(java.util.Locale.ROOT);
        if (text.contains("timeout") || text.contains("timed out")) {
            return "TIMEOUT";
        }
        if (text.contains("unknownhost") || text.contains("unable to resolve host")) {
            return "UNKNOWN_HOST";
        }
        return "NETWORK_ERROR";
    }
}
