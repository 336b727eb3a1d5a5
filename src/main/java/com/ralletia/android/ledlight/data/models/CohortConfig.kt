/*
 * Cohort flag and integer that Gson reads from the "active" and "value_date" keys.
 */
package com.ralletia.android.ledlight.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CohortConfig(
    @SerializedName("active")
    val isActive: Boolean,

    @SerializedName("value_date")
    val valueDate: Int
)
