/*
 * Carries a serializable brightness value alongside max and min fields, each a mutable Int.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class NanoBrightness (
     var value: Int,
     var max: Int,
     var min: Int
)
