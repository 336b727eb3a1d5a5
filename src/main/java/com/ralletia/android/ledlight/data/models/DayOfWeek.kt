/*
 * Parcelable pairing of a WeekDay with a display title and a mutable selection flag that is false
 * by default.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DayOfWeek(
    val weekDay: WeekDay,
    val title: String,
    var isSelected: Boolean = false
) : Parcelable
