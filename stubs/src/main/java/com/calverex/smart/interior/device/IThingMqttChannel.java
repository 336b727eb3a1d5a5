// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.interior.device;

import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.sdk.api.IResultCallback;
import java.util.Map;

/** The device MQTT channel: a message of one protocol number to a device's topic. */
public interface IThingMqttChannel {
    /** Retained-channel messages; none come from the stand-in cloud, so the listener is never called. */
    default void registerMqttRetainChannelListener(IThingMqttInterceptListener listener) {
    }

    void sendDeviceMqttMessage(String devId, Map<String, Object> data, int protocol, IResultCallback callback);
}
