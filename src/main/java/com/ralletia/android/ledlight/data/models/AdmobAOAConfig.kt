/*
 * Ad configuration read by Gson, where each SerializedName maps a JSON key to a property, for
 * example show_AOA to hasShowAOA.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a key absent from the JSON leaves its property null or zero
 * despite the non-null types.
 */
data class AdmobAOAConfig(
    @SerializedName("paywall_view_amount")
    val paywallViewAmount: Int,
    @SerializedName("cohort_delay")
    val cohortConfig: CohortConfig,
    @SerializedName("show_AOA")
    val hasShowAOA: Boolean,
    @SerializedName("daily_limit")
    val dailyLimit: Int,
    @SerializedName("timeout")
    val timeout: Int,
    @SerializedName("interval_IV")
    val intervalIV: IntervalConfig,
    @SerializedName("ad_unit_id")
    val adUnitID: String
)
