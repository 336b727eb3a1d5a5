/*
 * Same sunrise and sunset pair as RoutineTime, but with no time zone field.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class RoutineTimeConfig(
    @SerializedName("sunrise")
    val sunrise: RoutineTimeData,
    @SerializedName("sunset")
    val sunset: RoutineTimeData
)
