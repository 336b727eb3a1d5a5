/*
 * Gson model of a clock time, given as an hour and a minute.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class RoutineTimeData(
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("minute")
    val minute: Int
)
