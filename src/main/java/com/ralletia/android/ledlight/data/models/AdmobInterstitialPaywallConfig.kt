/*
 * Holds paywall interstitial ad settings parsed by Gson; it uses the same keys as
 * AdmobInterstitialConfig, except show_iv_pw in place of show_iv_tb.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

/**
 * It adds placement, the only nullable field here, so JSON without that key parses to null there.
 */
data class AdmobInterstitialPaywallConfig(
    @SerializedName("interval_IV")
    val intervalIV: IntervalConfig,
    @SerializedName("switch_logic") val switchLogic: Int,
    @SerializedName("daily_limit") val dailyLimit: Int,
    @SerializedName("reload_load_failed") val reloadLoadFailed: Int,
    @SerializedName("reload_show_failed") val reloadShowFailed: Int,
    @SerializedName("show_iv_pw") val hasShowIVPW: Boolean,
    @SerializedName("ad_unit_id") val adUnitID: String,
    @SerializedName("placement") val placement: PlacementConfig?
)
