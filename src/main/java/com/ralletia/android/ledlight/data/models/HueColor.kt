/*
 * Serializable wrapper that nests a colour's coordinates under the "xy" key.
 */
package com.ralletia.android.ledlight.data.models

import kotlinx.serialization.Serializable

@Serializable
data class HueColor (
    val xy : HueColorXY
)
