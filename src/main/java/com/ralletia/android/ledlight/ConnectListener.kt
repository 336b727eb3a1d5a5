/*
 * Handles the result of an asynchronous MQTT connect started by LedRemoteApp.sengledMqttConnect.
 * On success it runs the caller's onConnected callback.
 */
package com.ralletia.android.ledlight

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException

class ConnectListener internal constructor(
    private val app: LedRemoteApp,
    private val onConnected: () -> Unit
) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        // 连接成功时的处理
        onConnected.invoke()
    }

    /**
     * Each failure starts a new connect with a fresh listener that carries the same onConnected.
     * The chain continues until a connect succeeds. It ends quietly if app.mqttClient is null.
     * Because the client is read at failure time, a retry targets whatever client the app holds
     * then.
     */
    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        // 连接失败时的处理：重新连接
        exception?.message
        try {
            val options = MqttConnectOptions()
            // （可选：按需设置 options 的值）
            options.keepAliveInterval = 30
            app.mqttClient?.connect(
                options,
                null,
                ConnectListener(app, onConnected)
            )
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }
}
