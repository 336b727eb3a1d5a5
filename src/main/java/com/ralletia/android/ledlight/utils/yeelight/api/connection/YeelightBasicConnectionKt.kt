/*
 * A basic Yeelight connection whose socket is always the coroutine-based
 * YeelightSocketCoroutineImpl. createSocket is final, so subclasses cannot swap in another socket.
 */
package com.ralletia.android.ledlight.utils.yeelight.api.connection

import com.github.ppaszkiewicz.yeelight.core.YeelightDevice
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightBasicConnection
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightSocket

open class YeelightBasicConnectionKt(device: YeelightDevice) : YeelightBasicConnection(device) {
    final override fun createSocket(): YeelightSocket<YeelightBasicConnection> {
        return YeelightSocketCoroutineImpl(this)
    }
}
