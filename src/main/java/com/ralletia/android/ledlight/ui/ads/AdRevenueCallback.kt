/*
 * Reports the revenue of one paid AdMob ad event to two trackers: an impression event through
 * FirebaseTrackingHelper and a revenue record through AppsFlyerAdRevenue. A single
 * OnPaidEventListener class serves three ad formats, chosen by the integer kind. Each branch
 * repeats the same steps: it casts the untyped constructor values, sends the Firebase impression
 * when response info exists, builds an attribute map whose ad_unit comes from remote config, and
 * logs the revenue converted from micros. The listener keeps no state between events; everything
 * it needs is fixed at construction.
 */
package com.ralletia.android.ledlight.ui.ads

import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.ralletia.android.ledlight.data.models.AdmobAOAConfig
import com.ralletia.android.ledlight.data.models.AdmobInterstitialConfig
import com.ralletia.android.ledlight.data.models.AdmobInterstitialPaywallConfig
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import java.util.Currency

/**
 * In onPaidEvent the four values are response info, ad owner, placement and ad unit id. Each cast
 * throws a ClassCastException when a caller passes other values.
 */
class AdRevenueCallback(val kind: Int, val primary: Any?, val secondary: Any?, val tertiary: Any?, val quaternary: Any?) :
    OnPaidEventListener {
    // kind selects the ad format: 0 = app open, 1 = interstitial, anything else = interstitial paywall
    override fun onPaidEvent(adValue: AdValue) {
        // Only 0 and 1 are matched exactly, so any other value, including a negative one, takes
        // the paywall path and casts secondary to InterstitialPaywallAds.
        when (this.kind) {
            0 -> {
                val loadedAdapterResponseInfo: ResponseInfo? = primary as ResponseInfo?
                val appOpenAds: AppOpenAds = secondary as AppOpenAds
                val adPlacement: String = tertiary as String
                val loadedAdUnitId: String = quaternary as String
                // A null response info skips only the Firebase impression; the AppsFlyer revenue
                // below is still logged.
                if (loadedAdapterResponseInfo != null) {
                    FirebaseTrackingHelper.getInstance(appOpenAds.activity)
                        .trackAdImpression(adValue, loadedAdapterResponseInfo, "Open Ads", loadedAdUnitId)
                }
                val hashMap: HashMap<String, String> = HashMap<String, String>()
                // The country attribute is the fixed value US for every event, not taken from the
                // device or the ad response.
                hashMap.put("country", "US")
                val admobAOAConfig: AdmobAOAConfig? = RemoteConfigManager.Companion.getInstance()
                    ?.getConfigObject(ConfigParam.ADMOB_AOA_CONFIG, AdmobAOAConfig::class.java)
                // ad_unit comes from remote config, not from loadedAdUnitId; when the manager
                // instance or the parsed config is null, the literal string is sent instead.
                val adUnitID: String = admobAOAConfig?.adUnitID ?: "YOUR_APP_OPEN_AD_UNIT_ID"
                hashMap.put("ad_unit", adUnitID)
                hashMap.put("ad_type", "Open Ads")
                hashMap.put("placement", adPlacement)
                hashMap.put("ecpm_payload", "encrypt")
                // Currency.getInstance throws IllegalArgumentException for a code that is not an
                // ISO 4217 code, which would end the callback before any revenue is logged.
                val currency: Currency = Currency.getInstance(adValue.currencyCode)
                val micros: Double = adValue.valueMicros.toDouble()
                val mediationNetwork: MediationNetwork = MediationNetwork.googleadmob
                // Revenue is reported in micros, AppsFlyer expects whole currency units
                AppsFlyerAdRevenue.logAdRevenue(
                    "googleAdMob",
                    mediationNetwork,
                    currency,
                    micros / 1000000,
                    hashMap
                )
            }
            1 -> {
                // Here secondary must be an InterstitialAds, whose activity is the Firebase
                // context.
                val loadedAdapterResponseInfo2: ResponseInfo? = primary as ResponseInfo?
                val interstitialAds: InterstitialAds = secondary as InterstitialAds
                val adPlacement: String = tertiary as String
                val loadedAdUnitId: String = quaternary as String
                if (loadedAdapterResponseInfo2 != null) {
                    FirebaseTrackingHelper.getInstance(interstitialAds.activity)
                        .trackAdImpression(
                            adValue,
                            loadedAdapterResponseInfo2,
                            "Interstitial",
                            loadedAdUnitId
                        )
                }
                val hashMap2: HashMap<String, String> = HashMap<String, String>()
                hashMap2.put("country", "US")
                val interstitialConfig: AdmobInterstitialConfig? =
                    RemoteConfigManager.Companion.getInstance()?.getAdmobInterstitialConfig()
                val adUnitID: String = interstitialConfig?.adUnitID ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"
                hashMap2.put("ad_unit", adUnitID)
                hashMap2.put("ad_type", "Interstitial")
                hashMap2.put("placement", adPlacement)
                hashMap2.put("ecpm_payload", "encrypt")
                val currency2: Currency = Currency.getInstance(adValue.currencyCode)
                val micros2: Double = adValue.valueMicros.toDouble()
                val mediationNetwork2: MediationNetwork = MediationNetwork.googleadmob
                // Same conversion as the app open branch: valueMicros 1,250,000 becomes 1.25 in
                // the ad's currency.
                AppsFlyerAdRevenue.logAdRevenue(
                    "googleAdMob",
                    mediationNetwork2,
                    currency2,
                    micros2 / 1000000,
                    hashMap2
                )
            }
            else -> {
                val loadedAdapterResponseInfo3: ResponseInfo? = primary as ResponseInfo?
                val interstitialPaywallAds: InterstitialPaywallAds = secondary as InterstitialPaywallAds
                val adPlacement: String = tertiary as String
                val loadedAdUnitId: String = quaternary as String
                // Firebase receives the plain Interstitial label here, while the AppsFlyer map
                // below marks the type as InterstitialPaywall, so the two trackers name this
                // format differently.
                if (loadedAdapterResponseInfo3 != null) {
                    FirebaseTrackingHelper.getInstance(interstitialPaywallAds.activity)
                        .trackAdImpression(
                            adValue,
                            loadedAdapterResponseInfo3,
                            "Interstitial",
                            loadedAdUnitId
                        )
                }
                val hashMap3: HashMap<String, String> = HashMap<String, String>()
                hashMap3.put("country", "US")
                val interstitialPaywallConfig: AdmobInterstitialPaywallConfig? =
                    RemoteConfigManager.Companion.getInstance()?.getAdmobInterstitialPaywallConfig()
                // Falls back to the literal paywall string when remote config yields no paywall
                // config.
                val adUnitID: String = interstitialPaywallConfig?.adUnitID ?: "YOUR_INTERSTITIAL_PAYWALL_AD_UNIT_ID"
                hashMap3.put("ad_unit", adUnitID)
                hashMap3.put("ad_type", "InterstitialPaywall")
                hashMap3.put("placement", adPlacement)
                hashMap3.put("ecpm_payload", "encrypt")
                val currency3: Currency = Currency.getInstance(adValue.currencyCode)
                val micros3: Double = adValue.valueMicros.toDouble()
                val mediationNetwork3: MediationNetwork = MediationNetwork.googleadmob
                // Dividing the Double by 1000000 keeps fractions, so an event of 800 micros is
                // logged as 0.0008.
                AppsFlyerAdRevenue.logAdRevenue(
                    "googleAdMob",
                    mediationNetwork3,
                    currency3,
                    micros3 / 1000000,
                    hashMap3
                )
            }
        }
    }
}
