/*
 * Parcelable time option with a title, an optional type and value, and an hour flag that defaults
 * to false.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the parcel code, so no writeToParcel or CREATOR is written by
 * hand.
 */
@Parcelize
data class AdditionTime(
    val title: String,
    val type: Int? = null,
    val value: Int? = null,
    val isHour: Boolean = false
) : Parcelable
