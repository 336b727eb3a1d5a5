/*
 * Refresh settings that Gson maps from the JSON keys active and time_refresh; keys that are absent
 * stay null.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class RefreshConfig(
    @SerializedName("active")
    val isActive: Boolean?,
    @SerializedName("time_refresh")
    val timeRefresh: Int?
)
