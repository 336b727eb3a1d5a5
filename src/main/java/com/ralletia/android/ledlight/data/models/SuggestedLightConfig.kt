/*
 * Holds a Gson-mapped list of suggested light strings and a flag, each null when absent from the
 * JSON.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class SuggestedLightConfig(
    @SerializedName("suggested_lights") val suggestedLights: List<String>? = null,
    @SerializedName("isSuggested") val isSuggested: Boolean? = null
)
