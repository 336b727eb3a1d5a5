/*
 * Question and its answers, decodable from JSON and passable between Android components as a
 * Parcelable.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Question(
    val name: String?,
    @SerialName("_id")
    val id: String,
    val answers: List<Answer>,
    val layoutType: String? = null,
    val multipleAnswer: Boolean? = null,
) : Parcelable
