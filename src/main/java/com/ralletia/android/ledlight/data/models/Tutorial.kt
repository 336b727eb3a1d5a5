/*
 * Tutorial entry read by kotlinx.serialization, where id comes from the JSON key _id and may be
 * null.
 */
package com.ralletia.android.ledlight.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tutorial(
    @SerialName(value = "_id") val id: String?,
    val title: String,
    val viewTutorial: Boolean,
    val order: Int
)
