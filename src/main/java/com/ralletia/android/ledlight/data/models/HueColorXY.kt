/*
 * Serializable pair of float x and y colour coordinates.
 */
package com.ralletia.android.ledlight.data.models

import kotlinx.serialization.Serializable

@Serializable
data class HueColorXY (
    val x : Float,
    val y : Float
)
