// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.common.utils.L;

/** Log helper of the Matter library, and its switch for which discovery channel goes first. */
public final class MatterLogger {
    private static final String KEY_NSD_FIRST = "matter_nsd_first";

    private MatterLogger() {
    }

    public static void log(String tag, String msg) {
        L.i(tag, msg);
    }

    /** Logs "prefix + value" under tag. */
    public static void log(String prefix, String value, String tag) {
        L.i(tag, prefix + value);
    }

    public static void log(String tag, String msg, Throwable t) {
        L.w(tag, msg, t);
    }

    public static void i(String tag, String msg) {
        L.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        L.d(tag, msg);
    }

    /** NSD discovery before BLE, when the stored switch says so (default: BLE first). */
    public static boolean isNsdFirst() {
        return Boolean.parseBoolean(MatterKvUtils.getString(KEY_NSD_FIRST, "false"));
    }
}
