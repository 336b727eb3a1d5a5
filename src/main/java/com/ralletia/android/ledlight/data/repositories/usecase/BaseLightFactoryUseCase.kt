/*
 * Chooses the light-control use case for a light type given as an integer, which is compared
 * against LightType ordinals, so callers must pass LightType.X.ordinal and not the enum itself.
 * Each call builds a fresh use case wired to the same two repositories.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository

import javax.inject.Inject

class BaseLightFactoryUseCase @Inject constructor(
    private val remoteRepository: LedRepository,
    private val localRepository: LocalRepository
) {
    /**
     * For example, LightType.KS03.ordinal falls into the shared Bluetooth branch and yields a
     * BLEUseCase, while an integer matching no listed ordinal reaches the else branch.
     */
    fun createUseCase(typeLight: Int): BaseLightUseCase {
        return when (typeLight) {
            LightType.QHM.ordinal, LightType.DMRRBA.ordinal, LightType.BLEDOM.ordinal, LightType.KS03.ordinal -> BLEUseCase(remoteRepository, localRepository)
            LightType.PHILIPS_HUE.ordinal -> PhilipsHueUseCase(remoteRepository, localRepository)
            LightType.SENGLED.ordinal -> SengledUseCase(remoteRepository, localRepository)
            LightType.NANOLEAF.ordinal -> NanoLeafUseCase(remoteRepository, localRepository)
            LightType.WIZ.ordinal -> WizUseCase(remoteRepository, localRepository)
            LightType.KASA_TP_LINK.ordinal -> KasaUseCase(remoteRepository, localRepository)
            LightType.LIFX.ordinal -> LifxUseCase(remoteRepository, localRepository)
            LightType.WYZE.ordinal -> WyzeUseCase(remoteRepository, localRepository)
            LightType.CYNC.ordinal -> CyncUseCase(remoteRepository, localRepository)
            LightType.YEELIGHT.ordinal -> YeeLightUseCase(remoteRepository, localRepository)
            // SYLVANIA lights are handled by TuyaOEMUseCase and not by a use case of their own.
            LightType.SYLVANIA.ordinal -> TuyaOEMUseCase(remoteRepository, localRepository)
            else -> {
                WyzeUseCase(remoteRepository, localRepository)
            }
        }
    }
}
