/*
 * Converts the generic brightness, color and power commands into Philips Hue request bodies for
 * one light and sends them through the remote repository. Each call needs three things. The base
 * IP address and the token are both read from the local repository under the Philips Hue light
 * type, and the light's own id selects which light is changed. Colors are sent as chromaticity x/y
 * coordinates rather than as hue and saturation, and each method returns the repository call's
 * result.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.toChromaticityXy
import com.ralletia.android.ledlight.data.models.HueColor
import com.ralletia.android.ledlight.data.models.HueColorXY
import com.ralletia.android.ledlight.data.models.HueDimming
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.ColorRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.StateRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.response.Status
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository

import javax.inject.Inject

class PhilipsHueUseCase @Inject constructor(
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
        // Brightness is the raw value converted to Float, so 75 is sent as 75.0F inside
        // HueDimming.
        this.updateBrightnessPhilipsHue(
            ipAddress = localRepository.getBaseIpAddress(LightType.PHILIPS_HUE.ordinal),
            token = localRepository.getLightToken(LightType.PHILIPS_HUE.ordinal),
            id = light.idLight,
            request = BrightnessRequestPhilipsHue(
                HueDimming(brightness = value.toFloat())
            )
        )
    }

    override fun changeColor(
        value: Int,
        application: LedRemoteApp,
        light: Light,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        // The color value becomes a pair, with the first half used as x and the second as y. Both
        // are converted to Float for HueColorXY.
        val hueColor = value.toChromaticityXy()
        this.updateColorPhilipsHue(
            ipAddress = localRepository.getBaseIpAddress(LightType.PHILIPS_HUE.ordinal),
            token = localRepository.getLightToken(LightType.PHILIPS_HUE.ordinal),
            id = light.idLight,
            request = ColorRequestPhilipsHue(
                color = HueColor(
                    xy = HueColorXY(
                        x = hueColor.first.toFloat(),
                        y = hueColor.second.toFloat()
                    )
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
        // Power state travels as the Boolean isTurnOn inside Status, with no encoding step.
        this.switchStatePhilipsHue(
            ipAddress = localRepository.getBaseIpAddress(LightType.PHILIPS_HUE.ordinal),
            token = localRepository.getLightToken(LightType.PHILIPS_HUE.ordinal),
            id = light.idLight,
            request = StateRequestPhilipsHue(
                status = Status(isTurnOn = isOn)
            )
        )
    }
}
