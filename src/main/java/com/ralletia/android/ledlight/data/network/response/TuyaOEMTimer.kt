/*
 * Serializable timer entry; time and status both default to null when absent.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TuyaOEMTimer(
    val time: String? = null,
    val status: Int? = null
)
