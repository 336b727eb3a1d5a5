// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.mqtt;

public interface IThingMqttInterceptListener {
    void onMessageReceived(MqttMessageBean mqttMessageBean);

    boolean onMessageIntercept(MqttMessageBean mqttMessageBean);
}
