/*
 * Decodes a light's name, serial number and NanoState from JSON.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class LightResponseNanoleaf (
    val name: String,
    val serialNo: String,
    val state: NanoState
)
