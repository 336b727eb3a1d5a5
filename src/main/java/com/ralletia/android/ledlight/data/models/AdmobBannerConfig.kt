/*
 * Holds banner ad settings that Gson fills from JSON; every field is nullable, so a missing key
 * leaves null.
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class AdmobBannerConfig(
    @SerializedName("refresh_config")
    val refresh: RefreshConfig?,
    @SerializedName("show_BN") val hasShowBN: Boolean?,
    @SerializedName("ad_unit_id") val adUnitID: String?
)
