package com.ralletia.android.ledlight.utils.tracking.appsflyer

/**
 * Parameter values of the AppsFlyer ad events.
 */
object AppsFlyerParam {
    enum class AdType(val value: String) {
        INTERSTITIAL("interstitial")
    }
}
