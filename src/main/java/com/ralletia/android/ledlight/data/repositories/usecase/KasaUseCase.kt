/*
 * Translates the app's generic brightness, color and power commands into TP-Link "passthrough"
 * requests for Kasa lights and hands them to the remote repository. Each method builds the same
 * nested chain, from TpLinkStateRequest down to TpLinkLightSwitchState, fills in only the one
 * state field that the command changes, and returns whatever the repository call returns. The
 * device is picked by the light's id. The token is read from the local repository on every call,
 * keyed by the Kasa light type rather than by the single light, so all Kasa lights use the same
 * stored token.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.toHueSaturation
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.TpLinkLightSwitchState
import com.ralletia.android.ledlight.data.network.request.TpLinkLightingService
import com.ralletia.android.ledlight.data.network.request.TpLinkRequestData
import com.ralletia.android.ledlight.data.network.request.TpLinkStateParams
import com.ralletia.android.ledlight.data.network.request.TpLinkStateRequest
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository

import javax.inject.Inject

class KasaUseCase @Inject constructor(
    private val remoteRepository: LedRepository,
    private val localRepository: LocalRepository
): BaseLightUseCase() {
    /**
     * Sends value unchanged as the brightness. Only brightness is named in TpLinkLightSwitchState,
     * so Kotlin requires the other fields to have constructor defaults, and the request carries
     * just this one change.
     */
    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light,
        value: Int,
        percentage: Int,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        this.switchStateTpLink(
            request = TpLinkStateRequest(
                "passthrough",
                params = TpLinkStateParams(
                    deviceId = light.idLight,
                    requestData= TpLinkRequestData(
                        TpLinkLightingService(
                            TpLinkLightSwitchState(
                                brightness = value
                            )
                        )
                    ),
                    token  = localRepository.getLightToken(LightType.KASA_TP_LINK.ordinal)
                )
            )
        )
    }

    override fun changeColor(
        value: Int,
        application: LedRemoteApp,
        light: Light,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        // Splits the single color value into a hue/saturation pair. Both halves are converted to
        // Float because the switch state takes floats, and they go out together in one request.
        val hueSaturation = value.toHueSaturation()
        this.switchStateTpLink(
            request = TpLinkStateRequest(
                "passthrough",
                params = TpLinkStateParams(
                    deviceId = light.idLight,
                    requestData= TpLinkRequestData(
                        TpLinkLightingService(
                            TpLinkLightSwitchState(
                                hue = hueSaturation.first.toFloat(),
                                saturation = hueSaturation.second.toFloat()
                            )
                        )
                    ),
                    token =  localRepository.getLightToken(LightType.KASA_TP_LINK.ordinal)
                )
            )
        )
    }

    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        isOn: Boolean,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        // Power is encoded as an integer flag in on_off: true becomes 1 and false becomes 0.
        this.switchStateTpLink(
            request = TpLinkStateRequest(
                "passthrough",
                params = TpLinkStateParams(
                    deviceId = light.idLight,
                    requestData= TpLinkRequestData(
                        TpLinkLightingService(
                            TpLinkLightSwitchState(
                                on_off = if (isOn) 1 else 0
                            )
                        )
                    ),
                    token = localRepository.getLightToken(LightType.KASA_TP_LINK.ordinal)
                )
            )
        )
    }
}
