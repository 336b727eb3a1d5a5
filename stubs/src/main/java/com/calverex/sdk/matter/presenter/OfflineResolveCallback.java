// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import com.calverex.smart.android.common.utils.L;

/** Resolve of a service reported lost: if it still resolves the device stays online, else it is lost. */
public class OfflineResolveCallback implements NsdManager.ResolveListener {
    public final OfflineResolveTask task;
    public final Handler handler;
    public final OfflineResolveTimeout timeout;

    public OfflineResolveCallback(OfflineResolveTask task, Handler handler, OfflineResolveTimeout timeout) {
        this.task = task;
        this.handler = handler;
        this.timeout = timeout;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        handler.removeCallbacks(timeout);
        timeout.run();
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        handler.removeCallbacks(timeout);
        L.i("thing_matter ThingMatterDeviceOnlineManager", "still online " + serviceInfo.getServiceName());
    }
}
