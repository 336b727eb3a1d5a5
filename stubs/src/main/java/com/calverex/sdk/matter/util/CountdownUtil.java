// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.util;

import android.os.Handler;
import android.os.Looper;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;

/**
 * The time limit of one discovery or pairing: when it runs out the waiting listener gets 3002 and
 * later results are dropped (isTimeout).
 */
public enum CountdownUtil {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = this::onTimeout;
    private volatile boolean timeout;
    private MatterDiscoveryCallback discoverListener;
    private MatterActivatorCallback activatorListener;

    /** The discovery callback is told about a timeout from now on. */
    public void setDiscoverListener(MatterDiscoveryCallback listener) {
        discoverListener = listener;
        activatorListener = null;
    }

    /** The activator callback is told about a timeout from now on. */
    public void setActivatorListener(MatterActivatorCallback listener) {
        activatorListener = listener;
        discoverListener = null;
    }

    public void startCountdown(long timeoutMs) {
        handler.removeCallbacks(timeoutRunnable);
        timeout = false;
        handler.postDelayed(timeoutRunnable, timeoutMs);
    }

    public void stopCountdown() {
        handler.removeCallbacks(timeoutRunnable);
    }

    public boolean isTimeout() {
        return timeout;
    }

    private void onTimeout() {
        timeout = true;
        if (discoverListener != null) {
            discoverListener.onError("3002", "Discovery timeout");
        } else if (activatorListener != null) {
            activatorListener.onError("3002", "Pairing timeout");
        }
    }
}
