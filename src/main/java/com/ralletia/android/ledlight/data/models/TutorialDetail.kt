/*
 * Tutorial entry with a title and web content; video and videoId default to null, so serialized
 * input may omit them.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TutorialDetail(
    val video: VideoBrand? = null,
    val title: String,
    val webContent: String,
    val videoId: String? = null,
) : Parcelable
