/*
 * After a short delay, checks whether a registered Matter device has already been seen online; if
 * not, it asks Android's NsdManager to resolve the device's DNS-SD service directly. The manager
 * schedules one task for each device that is added with resolution requested.
 */
package com.calverex.sdk.matter.presenter;

import android.net.nsd.NsdServiceInfo;
import android.os.SystemClock;

import com.calverex.smart.android.common.utils.L;

public class DeviceResolveTask implements Runnable {
    public final ThingMatterDeviceConnectManager manager;
    public final String devId;
    public final String serviceName;

    public DeviceResolveTask(ThingMatterDeviceConnectManager manager, String devId, String serviceName) {
        this.manager = manager;
        this.devId = devId;
        this.serviceName = serviceName;
    }

    @Override
    public void run() {
        // Waits 500 ms on the executor thread, so a browse result that arrives just after
        // registration can mark the device online first and make the resolve unnecessary.
        SystemClock.sleep(500);
        if (manager.isDiscovered(devId)) {
            L.i("thing_matter ThingMatterDeviceOnlineManager", "devId: " + devId + " already discovered.");
        } else {
            L.i("thing_matter ThingMatterDeviceOnlineManager", "devId: " + devId + " is not discovery, try resolve.");
            final NsdServiceInfo serviceInfo = new NsdServiceInfo();
            serviceInfo.setServiceName(serviceName);
            // This is the same service type the manager browses for.
            serviceInfo.setServiceType("_matter._tcp.");
            // DeviceResolveCallback receives this task, which gives it the devId, the service name
            // and the manager.
            manager.mNsdManager.resolveService(serviceInfo, new DeviceResolveCallback(this));
        }
    }
}
