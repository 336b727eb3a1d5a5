/*
 * Gson maps "version" and "can_skip" here; absent keys keep defaults 0 and false.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class ForceUpdateVersion (
    @SerializedName("version")
    val version : Int = 0,
    @SerializedName("can_skip")
    val canSkip : Boolean = false
)
