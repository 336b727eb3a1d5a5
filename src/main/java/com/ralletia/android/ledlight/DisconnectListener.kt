/*
 * Receives the outcome of an MQTT disconnect request; neither success nor failure triggers any
 * action.
 */
package com.ralletia.android.ledlight

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class DisconnectListener : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        // 断开连接成功时的处理
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        // 断开连接失败时的处理
    }
}
