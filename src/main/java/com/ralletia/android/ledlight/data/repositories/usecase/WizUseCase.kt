/*
 * Drives Wiz lights by sending setPilot JSON commands through the shared WizService instance to
 * one stored base IP address. Every method takes the same steps: read the address from
 * LocalRepository, turn on broadcast on the service socket if there is one, build the payload,
 * send it, then call doneCallback. Each function returns null through null.apply, so callers learn
 * of completion only through the callback.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import android.graphics.Color
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.service.WizService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class WizUseCase @Inject constructor(
    remoteRepository: LedRepository,
    private val localRepository: LocalRepository
) : BaseLightUseCase() {

    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        isOn: Boolean,
        doneCallback: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? =
        null.apply {
            // The address is looked up by the Wiz type's ordinal, not by the light, so every Wiz
            // light gets the same target and light's own fields go unused.
            val ip = localRepository.getBaseIpAddress(LightType.WIZ.ordinal)
            WizService.getInstance().let {
                // Broadcast is switched on before each send; when socket is null the flag is
                // skipped but sendData is still called.
                it.socket?.apply {
                    broadcast = true
                }
                val sendData = """{"method": "setPilot", "params": {"state": $isOn}}"""
                it.sendData(ip, sendData)
                // doneCallback runs as soon as sendData returns; this code waits for no reply from
                // the bulb.
                doneCallback?.invoke()
            }
        }

    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light,
        brightness: Int,
        valueInPercentage: Int,
        doneCallback: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? =
        null.apply {
            val ip = localRepository.getBaseIpAddress(LightType.WIZ.ordinal)
            WizService.getInstance().let {
                it.socket?.apply {
                    broadcast = true
                }
                // The brightness argument is sent unchanged as the dimming value;
                // valueInPercentage does not reach the payload.
                val sendData = """{"method": "setPilot", "params": {"dimming": $brightness}}"""
                it.sendData(ip, sendData)
                doneCallback?.invoke()
            }
        }

    override fun changeColor(color: Int, application: LedRemoteApp, light: Light, doneCallback: (() -> Unit)?): Flow<*>? =
        null.apply {
            val ip = localRepository.getBaseIpAddress(LightType.WIZ.ordinal)
            WizService.getInstance().let {
                it.socket?.apply {
                    broadcast = true
                }
                val r = Color.red(color)
                val g = Color.green(color)
                val b = Color.blue(color)
                // For 0xFFFF8000 the payload params are {"r": 255, "g": 128, "b": 0}; alpha is
                // ignored.
                val sendData = """{"method": "setPilot", "params": {"r": $r, "g": $g, "b": $b}}"""
                it.sendData(ip, sendData)
                doneCallback?.invoke()
            }
        }
}
