package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The video block of a tutorial detail; nothing reads its fields.
 */
@Serializable
@Parcelize
class VideoBrand : Parcelable
