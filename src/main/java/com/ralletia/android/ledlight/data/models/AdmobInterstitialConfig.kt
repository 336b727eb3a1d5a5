/*
 * Holds interstitial ad settings that Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null in Kotlin, but Gson sets them by reflection, so a missing key can still
 * leave null, zero or false.
 */
data class AdmobInterstitialConfig(
    @SerializedName("interval_IV")
    val intervalIV: IntervalConfig,
    @SerializedName("switch_logic") val switchLogic: Int,
    @SerializedName("daily_limit") val dailyLimit: Int,
    @SerializedName("reload_load_failed") val reloadLoadFailed: Int,
    @SerializedName("reload_show_failed") val reloadShowFailed: Int,
    @SerializedName("show_iv_tb") val hasShowIVTB: Boolean,
    @SerializedName("ad_unit_id") val adUnitID: String
)
