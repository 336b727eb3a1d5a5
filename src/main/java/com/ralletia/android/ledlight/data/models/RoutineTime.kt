/*
 * Gson model pairing a time zone string with sunrise and sunset hour-minute times, mapped from
 * JSON keys such as time_zone.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class RoutineTime(
    @SerializedName("time_zone")
    val timeZone: String,
    @SerializedName("sunrise")
    val sunrise: RoutineTimeData,
    @SerializedName("sunset")
    val sunset: RoutineTimeData
)
