/*
 * Serializable record carrying one non-null name string.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val name: String
)
