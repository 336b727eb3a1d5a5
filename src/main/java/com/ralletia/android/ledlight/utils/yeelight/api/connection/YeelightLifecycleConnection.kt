/*
 * Ties a Yeelight connection to an Android Lifecycle. The connection registers itself as an
 * observer when it is built, connects on ON_START and tries to disconnect on ON_STOP. onRelease
 * unregisters it and drops its listener, and PoolProvider builds these connections bound to its
 * owner's lifecycle.
 */
package com.ralletia.android.ledlight.utils.yeelight.api.connection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.github.ppaszkiewicz.yeelight.core.YeelightDevice
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightConnection
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightConnectionPool

open class YeelightLifecycleConnection(private val lifecycle: Lifecycle, device: YeelightDevice) :
    YeelightBasicConnectionKt(device), LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    // The connection follows its owner: open while it is started, closed while it is stopped.
    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = connect()

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = tryDisconnect()

    /**
     * Removing the observer keeps later start events from reconnecting a released connection, and
     * the lifecycle stops holding a reference to it.
     */
    final override fun onRelease() {
        lifecycle.removeObserver(this)
        connectionListener = null
    }

    open class PoolProvider(private val lifecycleOwner: LifecycleOwner) :
        YeelightConnectionPool(), LifecycleObserver {

        init {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        /**
         * Every connection from this pool observes the same owner lifecycle, so all of them open
         * and close together with that owner.
         */
        final override fun instantiateConnection(device: YeelightDevice): YeelightConnection {
            return YeelightLifecycleConnection(lifecycleOwner.lifecycle, device)
        }
    }
}
