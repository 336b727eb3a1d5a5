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
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Currency
import java.util.Date

/**
 * One class backs two roles: in onPaidEvent the four values are response info, ad owner, placement
 * and ad unit id, and in then they are fetch handler, two tasks and a date. Each cast throws a
 * ClassCastException when a caller passes the other role's values.
 */
class AdRevenueCallback(val kind: Int, val primary: Any?, val secondary: Any?, val tertiary: Any?, val quaternary: Any?) :
    OnPaidEventListener,
    Continuation<Any?, Any?> {
    // kind selects the ad format: 0 = app open, 1 = interstitial, anything else = interstitial paywall
    override fun onPaidEvent(adValue: AdValue) {
        // Any kind other than 0 or 1 takes the paywall branch, so secondary must then be an
        // InterstitialPaywallAds or the cast below throws.
        when (this.kind) {
            0 -> {
                // Only primary may be null here. A null skips the Firebase impression, but
                // AppsFlyer revenue is still logged below.
                val loadedAdapterResponseInfo: ResponseInfo? = primary as ResponseInfo?
                val appOpenAds: AppOpenAds = secondary as AppOpenAds
                // A null or non-String tertiary or quaternary throws before anything is tracked.
                val adPlacement: String = tertiary as String
                val loadedAdUnitId: String = quaternary as String
                if (loadedAdapterResponseInfo != null) {
                    FirebaseTrackingHelper.getInstance2(appOpenAds.activity)
                        .trackAdImpression(adValue, loadedAdapterResponseInfo, "Open Ads", loadedAdUnitId)
                }
                val hashMap: HashMap<String, String> = HashMap<String, String>()
                hashMap.put("country", "US")
                val admobAOAConfig: AdmobAOAConfig? = RemoteConfigManager.Companion.getInstance()
                    ?.getConfigObject(ConfigParam.ADMOB_AOA_CONFIG, AdmobAOAConfig::class.java)
                // The reported ad_unit comes from remote config, not from loadedAdUnitId. The
                // literal is used when the manager or the config object is null.
                val adUnitID: String = admobAOAConfig?.adUnitID ?: "YOUR_APP_OPEN_AD_UNIT_ID"
                hashMap.put("ad_unit", adUnitID)
                hashMap.put("ad_type", "Open Ads")
                hashMap.put("placement", adPlacement)
                hashMap.put("ecpm_payload", "encrypt")
                // This runs after the Firebase impression. A currency code that Currency does not
                // know throws, leaving an impression with no AppsFlyer revenue.
                val currency: Currency = Currency.getInstance(adValue.currencyCode)
                // Converting to Double first keeps the fraction. For example, 2_350 micros becomes
                // 0.00235, where Long division would give 0.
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
                val loadedAdapterResponseInfo2: ResponseInfo? = primary as ResponseInfo?
                val interstitialAds: InterstitialAds = secondary as InterstitialAds
                val adPlacement: String = tertiary as String
                val loadedAdUnitId: String = quaternary as String
                if (loadedAdapterResponseInfo2 != null) {
                    FirebaseTrackingHelper.getInstance2(interstitialAds.activity)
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
                if (loadedAdapterResponseInfo3 != null) {
                    // The Firebase impression reuses the "Interstitial" label. Only the AppsFlyer
                    // ad_type tells paywall revenue apart.
                    FirebaseTrackingHelper.getInstance2(interstitialPaywallAds.activity)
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
                val adUnitID: String = interstitialPaywallConfig?.adUnitID ?: "YOUR_INTERSTITIAL_PAYWALL_AD_UNIT_ID"
                hashMap3.put("ad_unit", adUnitID)
                hashMap3.put("ad_type", "InterstitialPaywall")
                hashMap3.put("placement", adPlacement)
                hashMap3.put("ecpm_payload", "encrypt")
                val currency3: Currency = Currency.getInstance(adValue.currencyCode)
                val micros3: Double = adValue.valueMicros.toDouble()
                val mediationNetwork3: MediationNetwork = MediationNetwork.googleadmob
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

    /**
     * The ID task is checked before the token task, so if both report failure the error names the
     * installation ID. No fetch is attempted in either case.
     */
    override fun then(task: Task<Any?>): Any? {
        val configFetchHandler: ConfigFetchHandler = primary as ConfigFetchHandler
        val task2: Task<*> = secondary as Task<*>
        val task3: Task<*> = tertiary as Task<*>
        val date: Date = quaternary as Date
        val fetchResponse: ConfigFetchHandler.FetchResponse
        var firebaseRemoteConfigClientException: FirebaseRemoteConfigClientException
        if (!task2.q()) {
            firebaseRemoteConfigClientException =
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    task2.l()
                )
            return Tasks.d(firebaseRemoteConfigClientException)
        }
        if (!task3.q()) {
            firebaseRemoteConfigClientException =
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    task3.l()
                )
            return Tasks.d(firebaseRemoteConfigClientException)
        }
        // The cast and a() on the token result are reached only after both checks pass.
        val installationId: String = task2.m() as String
        val authToken: String = (task3.m() as InstallationTokenResult).a()
        try {
            val response: ConfigFetchHandler.FetchResponse =
                configFetchHandler.b(date, installationId, authToken)
            val status: Int = response.a
            // Only status 0 goes on to the f.c step. Any other status is handed back unchanged to
            // Tasks.e.
            if (status == 0) {
                fetchResponse = response
            } else {
                return Tasks.e(response)
            }
        } catch (e: FirebaseRemoteConfigException) {
            return Tasks.d(e)
        }
        // Reached only for status 0, with fetchResponse set inside the try.
        return configFetchHandler.f.c(
            fetchResponse.b
        ).s(configFetchHandler.c, androidx.core.view.inputmethod.a_2(26, fetchResponse))

    }
}
