/*
 * Gson reads JSON "active" into isActive and "interval" into interval; both are required.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class IntervalConfig (
    @SerializedName(value = "active")
    val isActive : Boolean,
    @SerializedName(value = "interval")
    val interval : Int
)
