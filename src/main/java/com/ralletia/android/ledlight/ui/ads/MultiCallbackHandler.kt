/*
 * Acts as one of two unrelated listeners, and the meaning of its three untyped constructor values
 * depends on which role an instance is built for. As a consent listener, owner is a ConfigManager,
 * firstArg the ConsentInformation and secondArg a status callback, and a successful consent info
 * update moves on to the consent form. As a banner revenue listener, owner is the AdView, firstArg
 * the BannerAds and secondArg the loaded ad unit id, and each paid event goes to Firebase and
 * AppsFlyer. Calling the method of the other role casts the wrong values and throws
 * ClassCastException.
 */
package com.ralletia.android.ledlight.ui.ads

import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.ralletia.android.ledlight.data.models.AdmobBannerConfig
import com.ralletia.android.ledlight.utils.ConfigManager
import com.ralletia.android.ledlight.utils.ConsentDismissListener
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.Currency
import java.util.HashMap

class MultiCallbackHandler(val owner: Any?, val firstArg: Any?, val secondArg: Any?) :
    OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Called by the UMP SDK after a consent info update succeeds; the ConfigManager's activity
     * hosts any form that is shown.
     */
    override fun onConsentInfoUpdateSuccess() {
        val configManager: ConfigManager = owner as ConfigManager
        val consentInformation: ConsentInformation = firstArg as ConsentInformation
        @Suppress("UNCHECKED_CAST")
        val onConsentStatus = secondArg as (Any?) -> Unit
        val activity = configManager.activity
        val consentDismissListener = ConsentDismissListener(consentInformation, onConsentStatus)
        // Shows the consent form only when consent is required; otherwise the listener runs at once
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentDismissListener)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val bannerAds: BannerAds = firstArg as BannerAds
        val adView: AdView = owner as AdView
        val loadedAdUnitId: String = secondArg as String
        // Response info is read from the AdView when the event fires, so it reflects the ad
        // currently loaded in that view.
        val loadedAdapterResponseInfo: ResponseInfo? = adView.responseInfo
        // Unlike the full screen formats, a null response info here skips the AppsFlyer revenue
        // too, since both reports sit inside this check.
        if (loadedAdapterResponseInfo != null) {
            FirebaseTrackingHelper.getInstance(bannerAds.context)
                .trackAdImpression(
                    adValue,
                    loadedAdapterResponseInfo,
                    "Banner",
                    loadedAdUnitId
                )
            val hashMap: HashMap<String, String> = HashMap<String, String>()
            hashMap.put("country", "US")
            val admobBannerConfig: AdmobBannerConfig? =
                RemoteConfigManager.Companion.getInstance()?.getAdmobBannerConfig()
            val adUnitId: String = admobBannerConfig?.adUnitID ?: "YOUR_BANNER_AD_UNIT_ID"
            hashMap.put("ad_unit", adUnitId)
            hashMap.put("ad_type", "Banner")
            // Placement is always the fixed Banner label, while ad_unit comes from remote config
            // with a literal fallback instead of loadedAdUnitId.
            hashMap.put("placement", "Banner")
            hashMap.put("ecpm_payload", "encrypt")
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
    }
}
