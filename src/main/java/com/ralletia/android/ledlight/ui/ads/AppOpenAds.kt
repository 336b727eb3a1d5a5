/*
 * Loads and shows a single AdMob app open ad. fetchAd stores the repository and loads an ad whose
 * unit id comes from remote config. showAdIfAvailable shows that ad only when shouldShowAd passes
 * every remote config limit and no ad is already on screen. After a dismissal the ad is cleared, a
 * new one is fetched, and the stored open count and time are updated, which feeds the daily limit
 * on the next check. fetchAd must run before a show, since shouldShowAd returns false while the
 * repository is null.
 */
package com.ralletia.android.ledlight.ui.ads

import android.app.Activity
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.data.models.AdmobAOAConfig
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.utils.SingletonHolder
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.TimeUnit

class AppOpenAds(val activity: Activity) {

    companion object : SingletonHolder<AppOpenAds, Activity>(::AppOpenAds)

    /**
     * Holds the loaded ad; it is null before the first load and between a dismissal and the next
     * successful load.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set when the ad appears and cleared on dismissal, so a second show call during display only
     * runs the closed listener.
     */
    private var isShowing = false
    private var localRepository: LocalRepository? = null

    /**
     * onAdLoaded is called on every path (cached ad, load success or load failure), so a caller
     * waiting on it always continues.
     */
    fun fetchAd(preference: LocalRepository?, onAdLoaded: () -> Unit) {
        localRepository = preference
        // A cached ad is reused without reloading only while showing is not allowed; if showing is
        // allowed, a fresh ad is loaded even when one is cached.
        if (appOpenAd != null && shouldShowAd().not()) {
            if (appOpenAd != null) {
                onAdLoaded()
                return
            }
        }

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // Only recorded as a user property; the timeout value does not limit the load.
                val timeout =
                    RemoteConfigManager.instance?.readParam(
                        ConfigParam.ADMOB_AOA_CONFIG,
                        AdmobAOAConfig::class.java
                    )?.timeout ?: 0
                trackEvent("Timeout", timeout.toString())
                onAdLoaded()
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                onAdLoaded()
            }
        }
        val request = AdRequest.Builder().build()
        val adUnitId =
            RemoteConfigManager.instance?.readParam(
                ConfigParam.ADMOB_AOA_CONFIG,
                AdmobAOAConfig::class.java
            )?.adUnitID
                ?: "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        activity.application?.let {
            AppOpenAd.load(
                it, adUnitId,
                request, loadCallback
            )
        }
    }

    /**
     * Checks the remote config limits (premium state, paywall views, cohort age,
     * daily limit and interstitial interval) that decide whether an app open ad may show.
     */
    private fun shouldShowAd(): Boolean {
        val config = RemoteConfigManager.instance?.readParam(
            ConfigParam.ADMOB_AOA_CONFIG,
            AdmobAOAConfig::class.java
        )
        // Without remote config or a repository, no ad may show.
        return if (config == null || localRepository == null) false
        else {
            val hasShowAOA = config.hasShowAOA
            trackEvent("Show_AOA", hasShowAOA.toString())
            val currentTime = System.currentTimeMillis()
            val isPremium = PaywallManager.instance?.isPremium ?: false

            val paywallAmountShowAOA =
                localRepository!!.run { preferences.getInt("paywall_view_amount", 0) }
            // The stored count must strictly exceed the configured amount: with paywallViewAmount
            // 2, a count of 3 passes and 2 fails.
            val isShowPaywall = paywallAmountShowAOA > config.paywallViewAmount
            trackEvent(
                "Paywall_view_amount",
                localRepository!!.run { preferences.getInt("paywall_view_amount", 0) }.toString()
            )
            // A missing first_open_date reads as 0, so the delay spans the whole epoch and any
            // cohort threshold passes.
            val firstOpenDate = localRepository!!.run { preferences.getLong("first_open_date", 0) }
            val cohortDelay = currentTime - firstOpenDate
            val cohortDelayBool =
                if (config.cohortConfig.isActive) {
                    // toDays truncates, so 47 hours counts as 1 day; apply returns valueDate
                    // unchanged, so the tracking call does not affect the comparison.
                    TimeUnit.MILLISECONDS.toDays(cohortDelay) >= config.cohortConfig.valueDate.apply {
                        trackEvent(
                            "Cohort_delay",
                            TimeUnit.MILLISECONDS.toDays(cohortDelay).toString()
                        )
                    }
                } else true

            // The comparison is inclusive: with dailyLimit 3, a stored count of 3 still passes.
            val aoaOpenCountBool = localRepository!!.getAoaOpenCount() <= config.dailyLimit.apply {
                trackEvent("Daily_Limit", localRepository!!.getAoaOpenCount().toString())
            }

            val intervalIVBool =
                if (config.intervalIV.isActive) {
                    val lastTimeShowIV =
                        InterstitialAds.getInstance(activity)?.lastShownTime ?: 0L
                    val intervalIV = System.currentTimeMillis() - lastTimeShowIV
                    (intervalIV / 1000) > config.intervalIV.interval.apply {
                        trackEvent("Interval_IV", intervalIV.toString())
                    }
                } else true

            // Every condition must hold; any single false blocks the ad.
            !isPremium &&
                    hasShowAOA &&
                    isShowPaywall &&
                    cohortDelayBool &&
                    aoaOpenCountBool &&
                    intervalIVBool
        }
    }

    fun showAdIfAvailable(adPlacement: String, onAdsClosedListener: () -> Unit = {}) {
        // Each early exit still runs the closed listener, so the caller's flow continues when no
        // ad is shown.
        if (isShowing || shouldShowAd().not() || appOpenAd == null)
            return onAdsClosedListener()
        appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowing = false
                // Starts loading the next ad right away with an empty callback, reusing the stored
                // repository.
                fetchAd(localRepository) {}
                // commit writes synchronously, so the incremented count is in place before the
                // listener runs and before the next shouldShowAd check.
                localRepository?.apply {
                    val openCount = getAoaOpenCount()
                    val editor = preferences.edit()
                    editor.putInt("aoa_open", openCount + 1)
                    editor.putLong("aoa_open_time", System.currentTimeMillis())
                    editor.commit()
                }
                onAdsClosedListener()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                onAdsClosedListener()
            }

            override fun onAdShowedFullScreenContent() {
                isShowing = true
                trackEvent("ad_placement", adPlacement)
            }
        })
        val loadedAdapterResponseInfo = appOpenAd?.responseInfo
        val adUnitId = appOpenAd?.adUnitId ?: "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        trackEvent("Ad_unit_id", adUnitId)
        // The revenue listener is attached before show so that paid events from this display carry
        // the placement and unit id.
        val adRevenueCallback = AdRevenueCallback(
            kind = 0,
            primary = loadedAdapterResponseInfo,
            secondary = this,
            tertiary = adPlacement,
            quaternary = adUnitId
        )
        appOpenAd?.setOnPaidEventListener(adRevenueCallback)
        // Shows over the app's current activity when one is known, otherwise over the activity
        // this instance was created with.
        appOpenAd?.show((activity.application as? LedRemoteApp)?.currentActivity ?: activity)
    }

    /**
     * Sets a Firebase user property rather than logging an event, so each call overwrites the
     * previous value stored under that name.
     */
    private fun trackEvent(name: String, value: String) {
        FirebaseTrackingHelper.getInstance(activity).setUserProperty(name, value)
    }
}
