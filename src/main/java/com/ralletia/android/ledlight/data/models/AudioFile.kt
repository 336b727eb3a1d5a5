/*
 * Pairs an audio source string with a title; both are required, serializable and parcelable.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AudioFile(
    val src: String,
    val title: String
) : Parcelable
