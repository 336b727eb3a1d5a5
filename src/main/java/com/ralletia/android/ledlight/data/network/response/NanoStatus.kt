/*
 * Serializable wrapper that reads one boolean from a serialized object's value field.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class NanoStatus(
    val value: Boolean
)
