/*
 * Maps the generic brightness, color and power commands onto the remote repository's LIFX calls.
 * Each call gets the token stored for the LIFX light type and the target light's id. The values
 * are reshaped into what those calls take: a fractional brightness, a text color string and an
 * on/off word.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.toHueSaturation
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository

import javax.inject.Inject

class LifxUseCase @Inject constructor(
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
        // Scales by 0.01, so a value of 50 becomes 0.5F.
        val brightness= value * 0.01F
        updateBrightnessLifx(localRepository.getLightToken(LightType.LIFX.ordinal), light.idLight,brightness)
    }

    override fun changeColor(
        value: Int,
        application: LedRemoteApp,
        light: Light,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        val hueSaturation = value.toHueSaturation()
        // Only saturation is scaled, and hue stays as it is. For a pair of (120, 80), the string
        // built is "hue:120 saturation:0.8".
        val saturation = hueSaturation.second * 0.01
        val correctColorValue =
            "hue:${hueSaturation.first} saturation:$saturation"
        updateColorLifx(localRepository.getLightToken(LightType.LIFX.ordinal), light.idLight,correctColorValue)
    }

    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        isOn: Boolean,
        success: (() -> Unit)?
    ) = remoteRepository.run {
        // Power goes as the word "on" or "off".
        switchStateLifx(localRepository.getLightToken(LightType.LIFX.ordinal), light.idLight,if(isOn)"on" else "off")
    }
}
