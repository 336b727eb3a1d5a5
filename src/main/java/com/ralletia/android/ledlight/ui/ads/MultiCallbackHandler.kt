package com.ralletia.android.ledlight.ui.ads

import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.ralletia.android.ledlight.data.models.AdmobBannerConfig
import com.ralletia.android.ledlight.utils.ConfigManager
import com.ralletia.android.ledlight.utils.ConsentDismissListener
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzav
import com.google.android.gms.internal.consent_sdk.zzbl
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbp
import com.google.android.gms.internal.consent_sdk.zzcr
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.Currency
import java.util.HashMap

/**
 * The meaning of owner, firstArg and secondArg depends on the interface method that runs. Each
 * method casts them to its own types.
 */
class MultiCallbackHandler(val owner: Any?, val firstArg: Any?, val secondArg: Any?) : SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>, OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * The two calls run within a single execute call, so whatever guard runs this section covers
     * both. The section yields no value, hence null.
     */
    override fun execute(): Any? {
        val eventInternal: EventInternal = secondArg as EventInternal
        val transportContext = firstArg as TransportContext
        val defaultScheduler: DefaultScheduler = owner as DefaultScheduler
        defaultScheduler.d.c1(transportContext, eventInternal)
        defaultScheduler.a.a(transportContext, 1)
        return null
    }

    override fun then(task: Task<Any?>): Any? {
        val firebaseRemoteConfig: FirebaseRemoteConfig = owner as FirebaseRemoteConfig
        val task2: Task<*> = firstArg as Task<*>
        val task3: Task<*> = secondArg as Task<*>
        // Every path that does not reach e.c returns Tasks.e(FALSE), including a null container in
        // task2.
        if (task2.q()) {
            val configContainer = task2.m() as ConfigContainer?
            if (configContainer != null) {
                // Nothing to activate when the second task holds a container with the same value
                val secondContainer = if (task3.q()) task3.m() as ConfigContainer? else null
                // The containers' c values are compared with ==, which is equals in Kotlin, not
                // reference identity.
                return if (secondContainer != null && configContainer.c == secondContainer.c) Tasks.e(
                    java.lang.Boolean.FALSE
                ) else firebaseRemoteConfig.e.c(configContainer)
                    .h(firebaseRemoteConfig.c, com.google.firebase.remoteconfig.a_2(firebaseRemoteConfig))
            }
        }
        return Tasks.e(java.lang.Boolean.FALSE)
    }

    override fun onConsentInfoUpdateSuccess() {
        val configManager: ConfigManager = owner as ConfigManager
        val consentInformation: ConsentInformation = firstArg as ConsentInformation
        // Erasure means this cast checks only that secondArg is a one-argument function. A wrong
        // parameter type fails only when the listener invokes it.
        @Suppress("UNCHECKED_CAST")
        val onConsentStatus = secondArg as (Boolean) -> Unit
        val activity = configManager.application
        val consentDismissListener = ConsentDismissListener(consentInformation, onConsentStatus)
        if (zza.a(activity).b().b()) {
            consentDismissListener.show()
        } else {
            // Loads the consent form and shows it once it is available
            val consentForm = zza.a(activity).c()
            zzcr.a()
            val onConsentFormLoadSuccessListener = zzbl(activity, consentDismissListener)
            val onConsentFormLoadFailureListener = zzbm(consentDismissListener)
            zzcr.a()
            // When no form is available, the failure listener gets code 3 and the method returns
            // before the builder is touched.
            val availableForm = consentForm.c.get() as zzbp?
            if (availableForm == null) {
                onConsentFormLoadFailureListener.a(
                    zzg(
                        3,
                        "No available form can be built."
                    ).a()
                )
                return
            }
            val builder = consentForm.a.d() as zzav
            builder.a(availableForm)
            builder.e().d().b(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener)
        }
    }

    /**
     * owner is the AdView, firstArg the BannerAds and secondArg the loaded ad unit id.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val bannerAds: BannerAds = firstArg as BannerAds
        val adView: AdView = owner as AdView
        val loadedAdUnitId: String = secondArg as String
        val loadedAdapterResponseInfo: ResponseInfo? = adView.responseInfo
        // Unlike the full-screen formats, a null responseInfo here skips AppsFlyer revenue as well
        // as the Firebase impression.
        if (loadedAdapterResponseInfo != null) {
            FirebaseTrackingHelper.getInstance2(bannerAds.context)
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
            // Banners carry no placement argument, so the fixed "Banner" value is reported.
            hashMap.put("placement", "Banner")
            hashMap.put("ecpm_payload", "encrypt")
            // A currency code unknown to Currency throws here, after the impression has already
            // been tracked.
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
