/*
 * Serializable response wrapper whose result is nullable, so callers must check for null before
 * reading devices.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class LightResponseTpLink(
    val result: LightsResultTpLink?,
)
