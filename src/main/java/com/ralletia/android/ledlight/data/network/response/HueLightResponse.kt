/*
 * Decodes a response whose "data" array holds the lights, each read as a HueLight.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class HueLightResponse(
    val data: List<HueLight>
)
