/*
 * Parcelable time entry where hour and minute are required, while title, AdditionTime and
 * isAddition have defaults.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RoutineTimeItem(
    val title: String? = null,
    var additionTime: AdditionTime? = null,
    var hour: Int,
    var minute: Int,
    var isAddition: Boolean = false
) : Parcelable
