/*
 * Serializable brightness request with an optional HueDimming, which defaults to null so callers
 * may omit it.
 */
package com.ralletia.android.ledlight.data.network.request

import com.ralletia.android.ledlight.data.models.HueDimming
import kotlinx.serialization.Serializable

@Serializable
data class BrightnessRequestPhilipsHue(
    val dimming: HueDimming? = null,
)
