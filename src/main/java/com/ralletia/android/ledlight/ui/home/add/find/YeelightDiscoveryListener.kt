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
 * One listener per MAC. The MAC fills the Discovery, name and model, while deviceUrl takes the
 * fragment's accessToken.
 */
class YeelightDiscoveryListener(
    private val fragment: FindDeviceFragment,
    private val mac: String
) : YeelightConnection.ListenerAdapter() {

    override fun a(id: Long) {
        fragment.devices.add(Discovery(mac = mac))
        fragment.selectedDevices.add(
            BLEDevice(
                deviceUrl = fragment.accessToken,
                name = mac,
                isConnected = true,
                lampType = LightType.YEELIGHT,
                brightness = 100,
                model = mac
            )
        )
        // The refresh is launched only after both lists are updated, so it sees the new entry.
        fragment.lifecycleScope.launch { fragment.onYeelightDeviceConnected() }
    }

    /**
     * These overrides are empty, so they change no list.
     */
    override fun b(id: Long, exception: Exception, command: YeelightCommand?) { }
    override fun c(id: Long, deviceReply: YeelightReply) { }
    override fun d(id: Long, e: Exception?) { }
}
