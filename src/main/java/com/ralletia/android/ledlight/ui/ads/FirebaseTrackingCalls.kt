package com.ralletia.android.ledlight.ui.ads

import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.ralletia.android.ledlight.utils.tracking.appsflyer.AppsFlyerParam

/**
 * The paywall interstitial's paid event: logged as an ad impression, like trackAdImpression, from
 * the values the paid event gives.
 */
fun FirebaseTrackingHelper.Companion.setAdRevenueData(
    placement: String, adUnitId: String, revenue: Double, adType: AppsFlyerParam.AdType,
    valueMicros: Long, currency: String, precisionType: Int, impression: ResponseInfo?
) {
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION) {
        param("ad_platform", "Admob")
        param("ad_unit_name", adUnitId)
        param("ad_format", adType.value)
        param("ad_source", impression?.loadedAdapterResponseInfo?.adSourceName ?: "")
        param("placement", placement)
        param("value", revenue)
        param("currency", currency)
    }
}
