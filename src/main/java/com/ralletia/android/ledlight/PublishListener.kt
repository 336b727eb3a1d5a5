/*
 * Reports the outcome of one publish from LedRemoteApp.publish. Success runs the caller's
 * callback. Failure runs nothing, so onSuccess never fires for a failed send.
 */
package com.ralletia.android.ledlight

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class PublishListener internal constructor(
    payload: String?,
    topic: String?,
    private val onSuccess: () -> Unit
) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        // 发布消息成功时的处理
        onSuccess.invoke()
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        // 发布消息失败时的处理
    }
}
