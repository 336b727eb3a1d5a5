// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.device;

import java.util.Map;
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingMqttChannel {
    void registerMqttRetainChannelListener(IThingMqttInterceptListener listener);

    void sendDeviceMqttMessage(String devId, Map<String, Object> data, int protocol, IResultCallback callback);
}
