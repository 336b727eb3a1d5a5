/*
 * Gson maps the JSON keys active, type and ad_unit_id onto these nullable fields.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class PlacementConfig(
    @SerializedName("active") val isActive: Boolean?,
    @SerializedName("type") val type: String?,
    @SerializedName("ad_unit_id") val adUnitId: String?
)
