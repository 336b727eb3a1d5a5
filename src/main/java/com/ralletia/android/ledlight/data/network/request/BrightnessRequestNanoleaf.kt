/*
 * Serializable request body that places a BrightnessNanoleaf under the property name brightness.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class BrightnessRequestNanoleaf(val brightness: BrightnessNanoleaf)
