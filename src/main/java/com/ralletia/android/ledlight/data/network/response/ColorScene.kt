/*
 * Serializable RGB triple; any channel absent from the input decodes as null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ColorScene(
    val r: Int? = null,
    val g: Int? = null,
    val b: Int? = null
)
