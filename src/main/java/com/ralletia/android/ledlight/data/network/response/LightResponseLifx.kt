/*
 * Holds one light's fields as decoded from JSON, and can be parcelled to pass between Android
 * components.
 */
package com.ralletia.android.ledlight.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "connected" fills hasConnected.
 */
@Serializable
@Parcelize
data class LightResponseLifx(
    val id: String,
    val uuid: String,
    val label: String,
    val power: String,
    val brightness: Float,
    val color: LifxColor,

    @SerialName("connected")
    val hasConnected: Boolean

    ): Parcelable
