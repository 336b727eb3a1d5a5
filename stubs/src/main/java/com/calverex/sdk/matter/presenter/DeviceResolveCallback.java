// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import com.calverex.smart.android.common.utils.L;

/** Resolve of an operational service that discovery has not reported: a resolved service goes online. */
public class DeviceResolveCallback implements NsdManager.ResolveListener {
    public final DeviceResolveTask task;

    public DeviceResolveCallback(DeviceResolveTask task) {
        this.task = task;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        L.i("thing_matter ThingMatterDeviceOnlineManager", "resolve failed " + task.serviceName + " errorCode=" + errorCode);
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        task.manager.scanResult.add(task.serviceName);
        task.manager.found(task.serviceName, task.devId);
    }
}
