/*
 * Serializable holder for one integer brightness value, nested inside the Nanoleaf brightness
 * request.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class BrightnessNanoleaf(val value: Int)
