// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.presenter;

/** Fires when the offline resolve got no answer in time: the service is taken as lost. */
public class OfflineResolveTimeout implements Runnable {
    public final OfflineResolveTask task;

    public OfflineResolveTimeout(OfflineResolveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        String name = task.serviceInfo.getServiceName();
        task.manager.scanResult.remove(name);
        task.manager.lost(name);
    }
}
