/*
 * Holds sale offer settings as a plain value type; each SerializedName ties a property to its
 * snake_case JSON key, so renaming a property keeps the wire format.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class SaleConfig(
    @SerializedName("sale_on_limit") val hasSaleOnLimit: Boolean,
    @SerializedName("limit_condition") val limitCondition: Int,
    @SerializedName("sale_on_reopen") val hasSaleOnReopen: Boolean,
    @SerializedName("reopen_condition") val reopenCondition: Int,
    @SerializedName("count_down_time") val countDownTime: Long,
    @SerializedName("benefits") val benefits: List<String>? = null
)
