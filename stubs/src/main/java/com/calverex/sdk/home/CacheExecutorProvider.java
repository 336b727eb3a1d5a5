// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

import android.os.Handler;
import android.os.HandlerThread;

/** The thread on which the home cache receives its cloud answers. */
public class CacheExecutorProvider {
    private static volatile Handler handler;

    private CacheExecutorProvider() {
    }

    public static Handler getInstance() {
        if (handler == null) {
            synchronized (CacheExecutorProvider.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("ThingHomeCache");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
