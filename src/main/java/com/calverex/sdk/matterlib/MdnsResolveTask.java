/*
 * Holds the inputs of one mDNS resolve request: the service name and type to look up, the
 * ChipMdnsCallback to report to, and two long handles stored exactly as given.
 */
package com.calverex.sdk.matterlib;

import chip.platform.ChipMdnsCallback;

public class MdnsResolveTask {
    public String serviceName;
    public String serviceType;
    public long   callbackHandle;
    public ChipMdnsCallback callback;
    public long   contextHandle;

    public MdnsResolveTask(String serviceName, String serviceType, long callbackHandle, long contextHandle, ChipMdnsCallback callback) {
        this.serviceName = serviceName;
        this.serviceType = serviceType;
        this.callbackHandle = callbackHandle;
        this.contextHandle = contextHandle;
        this.callback = callback;
    }

    @Override
    public String toString() {
        // The text is labelled ResolveTaskBean and leaves out the callback object, printing only
        // the names and the two handles.
        return "ResolveTaskBean{" +
                "serviceName='" + serviceName + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", callbackHandle=" + callbackHandle +
                ", contextHandle=" + contextHandle +
                '}';
    }
}
