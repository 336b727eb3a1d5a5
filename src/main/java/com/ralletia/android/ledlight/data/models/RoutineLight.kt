/*
 * Holds the saved settings of one light that a Routine lists.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field from isSelected onward has a default, so a light can be built from just id, idLight,
 * type, name, status, color and brightness.
 */
@Parcelize
data class RoutineLight(
    var id: Int,
    var idLight: String,
    var type: Int,
    var name: String,
    var status: Int,
    var color: Int,
    var brightness: Float,
    var isSelected: Boolean = false,
    var room: Int = 0,
    var mac: String = "",
    var accessKey: Int = 0,
    var deviceId: Int = 0
) : Parcelable
