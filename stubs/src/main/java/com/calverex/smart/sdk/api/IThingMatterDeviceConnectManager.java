// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk.api;

public interface IThingMatterDeviceConnectManager {
    void addOperationalDevice(long fabricId, long nodeId, String devId);

    void addOperationalDevice(String operationalDeviceName, String devId);

    void addOperationalDeviceDiscoveryListener(IOperationalDeviceDiscoveryListener listener);

    void connect(String devId, IMatterConnectedCallback callback);

    void disconnect(String devId);

    boolean isDiscovered(String devId);

    void restartDiscovery(IRestartDiscoveryListener restartDiscoveryListener);

    interface IRestartDiscoveryListener {
        void onRestart();
    }
}
