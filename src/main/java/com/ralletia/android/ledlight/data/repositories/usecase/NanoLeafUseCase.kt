/*
 * Turns the generic brightness, color and power commands into Nanoleaf request bodies and sends
 * them through the remote repository. Every call reads both the base IP address and the token from
 * the local repository under the Nanoleaf light type, so requests go to the device stored for that
 * type. The repository call's result is returned as each method's result.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.toHueSaturation
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.BrightnessNanoleaf
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.ColorRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.StateRequestNanoleaf
import com.ralletia.android.ledlight.data.network.response.NanoColor
import com.ralletia.android.ledlight.data.network.response.NanoStatus
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository

import javax.inject.Inject

class NanoLeafUseCase @Inject constructor(
    private val remoteRepository: LedRepository,
    private val localRepository: LocalRepository
): BaseLightUseCase() {
    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light,
        value: Int,
        percentage: Int,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        // The value is wrapped unchanged in BrightnessNanoleaf inside the request, and no scaling
        // happens here.
        this.updateBrightnessNanoleaf(
            ipAddress = localRepository.getBaseIpAddress(LightType.NANOLEAF.ordinal),
            token = localRepository.getLightToken(LightType.NANOLEAF.ordinal),
            request = BrightnessRequestNanoleaf(
                BrightnessNanoleaf(value)
            )
        )
    }

    override fun changeColor(
        value: Int,
        application: LedRemoteApp,
        light: Light,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        // Hue and saturation from the pair are each wrapped in their own NanoColor, unscaled, and
        // sent together in one color request.
        val hueSaturation = value.toHueSaturation()
        this.updateColorNanoleaf(
            ipAddress = localRepository.getBaseIpAddress(LightType.NANOLEAF.ordinal),
            token = localRepository.getLightToken(LightType.NANOLEAF.ordinal),
        request = ColorRequestNanoleaf(
            hue = NanoColor(value = hueSaturation.first),
            sat = NanoColor(value = hueSaturation.second)
        )
        )
    }

    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        isOn: Boolean,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        // The Boolean goes straight into NanoStatus, so no mapping to numbers or words is needed.
        this.switchStateNanoleaf(
            ipAddress =localRepository.getBaseIpAddress(LightType.NANOLEAF.ordinal),
            token = localRepository.getLightToken(LightType.NANOLEAF.ordinal),
            request = StateRequestNanoleaf(
                state = NanoStatus(value = isOn)
            )
        )
    }
}
