// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public enum MainThreadPoster {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
