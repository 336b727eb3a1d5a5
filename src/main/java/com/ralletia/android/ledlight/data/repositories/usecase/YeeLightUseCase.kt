/*
 * Drives Yeelight bulbs: onLightBound creates one YeelightDevice per light address and keeps it in
 * a list shared by every instance. The brightness, color and power methods find a device in that
 * list by the light's idLight and send it one command. A light must be bound before its commands
 * can reach a device. None of the three command methods returns a Flow; each returns null.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.utils.yeelight.api.connection.YeelightLifecycleConnection
import com.github.ppaszkiewicz.yeelight.core.YeelightDevice
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightCommand
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightConnection
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightReply
import com.github.ppaszkiewicz.yeelight.core.values.YeelightDeviceModel
import com.github.ppaszkiewicz.yeelight.core.values.YeelightMethod
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import javax.inject.Inject

class YeeLightUseCase @Inject constructor(
    remoteRepository: LedRepository,
    localRepository: LocalRepository
): BaseLightUseCase() {


    /**
     * Creates and registers a device only when no entry in the shared list has this address, so
     * binding the same light again reuses the first device and its first connection provider.
     */
    override fun onLightBound(application: LedRemoteApp, light: Light, fragment: BaseFragment?) {
        super.onLightBound(application, light, fragment)

        val currentLight = devices.firstOrNull { it.address == light.idLight }
        if (currentLight == null) {
            val device = YeelightDevice(YeelightDeviceModel.color, light.idLight)
            // A null fragment leaves the provider null, so the device is created without a
            // lifecycle-bound pool.
            val poolProvider = fragment?.let { YeelightLifecycleConnection.PoolProvider(fragment) }
            // the connection provider and listener can only be set before the device connects
            if (device.existingConnection != null) {
                // Binding stops here with the exception, and the device is never added to the
                // list.
                throw IllegalStateException("Connection to device was already established.")
            }
            device.connectionProvider = poolProvider
            device.deviceConnection.connectionListener = object : YeelightConnection.ListenerAdapter() {
                override fun onYeelightDeviceDisconnected(id: Long, e: Exception?) {
                }

                override fun onYeelightDeviceResponse(id: Long, reply: YeelightReply) {
                }

                override fun onYeelightDeviceConnected(id: Long) {
                }

                override fun onYeelightDeviceConnectionError(id: Long, ex: Exception, cmd: YeelightCommand?) {
                }
            }

            // The device is added only after its provider and listener are set, so every device in
            // the list was set up this way before it could connect.
            devices.add(device)
        }

    }

    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light,
        percent: Int,
        duration: Int,
        onFailure: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? {
        // If no bound device has this address, the safe call skips the command and nothing is
        // sent; percent is passed through unchanged.
        devices.firstOrNull { it.address == light.idLight }?.command(YeelightMethod.set_bright, percent)
        // onFailure must be non-null, or !! throws; it runs after the command call whether or not
        // a device matched.
        onFailure!!()
        return null
    }

    override fun changeColor(
        color: Int,
        application: LedRemoteApp,
        light: Light,
        onFailure: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? {
        // Masking with 0xFFFFFF keeps the red, green and blue bytes and drops alpha: opaque red
        // 0xFFFF0000 (Int -65536) becomes 0xFF0000, which is 16711680.
        devices.firstOrNull { it.address == light.idLight }?.command(YeelightMethod.set_rgb, color and 0xFFFFFF)
        onFailure!!()
        return null
    }

    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        isOn: Boolean,
        onFailure: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? {
        // The power state goes as the string on or off, paired with the normal power mode.
        devices.firstOrNull { it.address == light.idLight }
            ?.command(
                YeelightMethod.set_power,
                if (isOn) "on" else "off",
                YeelightMethod.PowerMode.normal
            )
        onFailure!!()
        return null
    }

    companion object {
        /**
         * Lives in the companion object, so one list is shared by every YeeLightUseCase instance
         * for the life of the process; the shown code adds entries but never removes them.
         */
        val devices = arrayListOf<YeelightDevice>()
    }
}
