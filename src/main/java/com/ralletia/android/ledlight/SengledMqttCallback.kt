/*
 * Installed on each new client in sengledMqttConnect to receive incoming messages, connection loss
 * and delivery completion. Each handler reads its argument but acts on nothing.
 */
package com.ralletia.android.ledlight

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage

class SengledMqttCallback : MqttCallback {
    override fun messageArrived(topic: String?, message: MqttMessage?) {
        // 处理收到的消息
        message.toString()
    }

    /**
     * Nothing reconnects here, since ConnectListener retries only failed connect attempts.
     */
    override fun connectionLost(cause: Throwable?) {
        // 连接丢失时的处理
        cause?.message
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        // 消息发送完成时的处理
    }
}
