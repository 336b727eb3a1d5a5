/*
 * Hue and saturation pair, serializable with kotlinx.serialization and parcelable for passing
 * through Android Bundles.
 */
package com.ralletia.android.ledlight.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LifxColor(
    val hue: Float,
    val saturation: Float,
) : Parcelable
