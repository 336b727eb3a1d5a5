// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.IResultCallback;

/** MQTT link of the SDK. */
public interface IThingMqttPlugin {
    MqttServer getMqttServerInstance();

    interface MqttServer {
        void subscribe(String topic, IResultCallback callback);
    }
}
