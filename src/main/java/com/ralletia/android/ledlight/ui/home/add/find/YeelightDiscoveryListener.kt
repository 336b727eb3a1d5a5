/*
 * Listens to one Yeelight connection and, when it connects, records the device in the fragment's
 * devices and selectedDevices, then refreshes the shown list. Error, reply and disconnect events
 * have empty handlers, so they change neither list.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.BLEDevice
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightCommand
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightConnection
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightReply
import kotlinx.coroutines.launch

/**
 * One listener per MAC. The MAC fills the Discovery, name and idLight, while mac takes the
 * fragment's accessToken.
 */
class YeelightDiscoveryListener(
    private val fragment: FindDeviceFragment,
    private val mac: String
) : YeelightConnection.ListenerAdapter() {

    /**
     * Each connect event adds a new pair of entries; the id argument is not used.
     */
    override fun onYeelightDeviceConnected(id: Long) {
        fragment.devices.add(Discovery(model = mac))
        fragment.selectedDevices.add(
            BLEDevice(
                mac = fragment.accessToken,
                name = mac,
                state = true,
                type = LightType.YEELIGHT,
                brightness = 100,
                idLight = mac
            )
        )
        // The refresh is a suspend function and this callback is not, so it is launched on the
        // fragment's lifecycleScope with that scope's default dispatcher.
        fragment.lifecycleScope.launch { fragment.onYeelightDeviceConnected() }
    }

    /**
     * Empty overrides: errors, replies and disconnects leave both lists as they are.
     */
    override fun onYeelightDeviceConnectionError(id: Long, exception: Exception, command: YeelightCommand?) { }
    override fun onYeelightDeviceResponse(id: Long, deviceReply: YeelightReply) { }
    override fun onYeelightDeviceDisconnected(id: Long, e: Exception?) { }
}
