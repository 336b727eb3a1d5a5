/*
 * Parcelable pair of an optional Room and a reassignable optional RoutineLight, both defaulting to
 * null.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RoutineLightItem(
    val room: Room? = null,
    var light: RoutineLight? = null
) : Parcelable
