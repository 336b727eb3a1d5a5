/*
 * Handles a lost DNS-SD service for a device that was online by trying to resolve it again, with a
 * one-second timeout set on the main thread. The manager creates one task per lost service and
 * runs it on its shared executor.
 */
package com.calverex.sdk.matter.presenter;

import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calverex.smart.android.common.utils.L;

public class OfflineResolveTask implements Runnable {

    public final ThingMatterDeviceConnectManager manager;
    public final NsdServiceInfo serviceInfo;

    public OfflineResolveTask(ThingMatterDeviceConnectManager manager, NsdServiceInfo serviceInfo) {
        this.manager = manager;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public void run() {
        L.i("thing_matter ThingMatterDeviceOnlineManager", "dealWithOffline resolveService " + serviceInfo);
        // Pauses 500 ms on the executor thread before starting the resolve.
        SystemClock.sleep(500);
        L.i("thing_matter ThingMatterDeviceOnlineManager", "dealWithOffline resolveService " + 2);
        Handler handler = new Handler(Looper.getMainLooper());
        OfflineResolveTimeout offlineRunnable = new OfflineResolveTimeout(this);
        // The timeout is posted before resolveService, so it is already pending whatever the
        // resolve does. The same handler and runnable are handed to OfflineResolveCallback along
        // with this task.
        handler.postDelayed(offlineRunnable, 1_000L);
        manager.mNsdManager.resolveService(serviceInfo, new OfflineResolveCallback(this, handler, offlineRunnable));
    }
}
