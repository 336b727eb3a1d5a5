// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.interior.device;

/** Receives the MQTT messages of one protocol, parsed into its bean type. */
public interface IDeviceMqttProtocolListener<T> {
    void onResult(T bean);
}
