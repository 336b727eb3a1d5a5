/*
 * Connects to a Telink Bluetooth mesh light and keeps a connection flag in step with the service's
 * events. startScan asks the service to auto-connect with the mesh name and password, then checks
 * the flag every five seconds until it is set. performed connects to deviceAddress when a scan
 * result arrives and logs in with the same credentials on early status codes. The connected flag
 * is written by performed and read by startScan, so this listener must receive the service's
 * events for startScan ever to report success.
 */
package com.ralletia.android.ledlight.utils

import com.ralletia.android.ledlight.service.TelinkLightService
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.LeScanEvent
import com.telink.bluetooth.light.DeviceInfo
import com.telink.bluetooth.light.LeAutoConnectParameters
import com.telink.util.Event
import com.telink.util.EventListener
import com.telink.util.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CyncUtils : EventListener<String> {
    /**
     * While this is null every service call here is skipped, so it must be assigned before
     * startScan.
     */
    var lightService: TelinkLightService? = null
    /**
     * Sent as its decimal string, e.g. 1234 becomes "1234", both in the auto-connect params and at
     * login.
     */
    var meshPassword = 0
    private var connected = false
    var busy: Boolean = false

    var meshName = ""
    /**
     * With a plain Job, a failure in one launched coroutine cancels the whole scope.
     */
    private val scope = CoroutineScope(Job())

    override fun performed(event: Event<String>?) {
        when (event?.type) {

            "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT" -> {

            }

            "com.telink.bluetooth.light.EVENT_LE_SCAN" -> {
                // The address connected to is the one stored by startScan, not one read from the
                // scan event.
                event as LeScanEvent
                lightService?.connect(deviceAddress)
            }

            "com.telink.bluetooth.light.EVENT_STATUS_CHANGED" -> {
                val deviceInfo: DeviceInfo = (event as DeviceEvent).args
                // 0 and 1 trigger a mesh login, 3 and 4 update the connection state
                when (deviceInfo.status) {
                    0, 1 -> {
                        val pwd: ByteArray = Strings.stringToBytes("$meshPassword")
                        val name: ByteArray = Strings.stringToBytes(meshName)

                        lightService?.mAdapter?.login(name, pwd)
                    }
                    3 -> {
                        connected = true
                    }
                    4 -> {
                        connected = false
                    }
                }
            }

        }
    }

    /**
     * An attempt that ends unconnected launches a new attempt, so this retries without limit until
     * status 3 sets connected; for one call, onSuccess runs once, on the main thread.
     */
    fun startScan(macAddress: String?, onSuccess: () -> Unit) {
        deviceAddress = macAddress ?: ""
        scope.launch(Dispatchers.Main) {
            if (connected) {
                onSuccess()
            } else {
                val connectParams = LeAutoConnectParameters()
                connectParams.set("com.telink.bluetooth.light.PARAM_MESH_NAME", meshName)
                connectParams.set("com.telink.bluetooth.light.PARAM_MESH_PASSWORD", "$meshPassword")
                connectParams.set("com.telink.bluetooth.light.PARAM_AUTO_ENABLE_NOTIFICATION", true)
                connectParams.set("com.telink.bluetooth.light.PARAM_OFFLINE_TIMEOUT_SECONDS", 5)
                lightService?.autoConnect(connectParams)
                // If status 3 arrives 2 s after autoConnect, this check sees connected; if it
                // arrives at 7 s, a second autoConnect is issued at 5 s and success is seen at 10
                // s.
                delay(5000)
                if (!connected) {
                    startScan(macAddress, onSuccess)
                } else {
                    onSuccess()
                }
            }
        }
    }

    /**
     * Becomes empty when startScan is given a null address.
     */
    var deviceAddress = ""

    companion object {
        fun getInstance(): CyncUtils = Holder.instance
    }

    /**
     * Holder is initialized on the first getInstance call, so the single instance is created
     * lazily.
     */
    private object Holder {
        val instance = CyncUtils()
    }
}
