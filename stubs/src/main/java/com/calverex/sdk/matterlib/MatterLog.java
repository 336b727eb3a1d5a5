// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.common.utils.L;

/** Pairing trace lines of the Matter library. */
public final class MatterLog {
    private MatterLog() {
    }

    public static void log(String tag, String msg) {
        L.i(tag, msg);
    }
}
