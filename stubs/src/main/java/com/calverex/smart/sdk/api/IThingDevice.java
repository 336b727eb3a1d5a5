// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.sdk.api;

/** One device of the cloud, reached by its id. */
public interface IThingDevice {
    /** Sends data points as a JSON object {dpId: value}; the device keeps the new values. */
    void publishDps(String dps, IResultCallback callback);

    /** Watches this device's events (data point changes, ...). */
    void registerDevListener(IDevListener listener);

    /** Stops the listeners registered through this instance. */
    void unRegisterDevListener();
}
