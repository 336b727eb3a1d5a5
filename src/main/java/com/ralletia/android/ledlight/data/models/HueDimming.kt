/*
 * Serializable holder for a single float brightness value, keyed "brightness".
 */
package com.ralletia.android.ledlight.data.models

import kotlinx.serialization.Serializable

@Serializable
data class HueDimming (
    val brightness : Float
)
