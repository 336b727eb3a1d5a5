/*
 * Loads and shows one cached AdMob interstitial at a time. Each load and show is gated by premium
 * status and by remote-config rules: a minimum interval, an open-count limit and an on/off flag.
 * fetchAds checks canShowAd on a main-thread scope, loads an ad and attaches full-screen
 * callbacks. showAds checks again, shows the cached ad over the app's current activity and records
 * the show time. The callbacks clear the cached ad once it is shown or fails, store an impression
 * count, and refetch after dismissal or within the remote retry limits.
 */
package com.ralletia.android.ledlight.ui.ads

import android.app.Activity
import com.ralletia.android.ledlight.LedRemoteApp
import androidx.core.content.edit
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.utils.SingletonHolder
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.ralletia.android.ledlight.utils.tracking.appsflyer.AppsFlyerParam
import com.ralletia.android.ledlight.utils.tracking.appsflyer.AppsFlyerTrackingManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class InterstitialAds(val activity: Activity) {
    /**
     * The companion is a SingletonHolder built from the constructor; canShowAd reads lastShownTime
     * through getInstance(activity), so the interval uses that shared instance's value.
     */
    companion object : SingletonHolder<InterstitialAds, Activity>(::InterstitialAds)

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later fetches and shows
     * can still launch on Dispatchers.Main.
     */
    private val job = SupervisorJob()
    private val scope =
        CoroutineScope(Dispatchers.Main + job + CoroutineExceptionHandler { _, e ->
            e.message
        })
    private var repository: LocalRepository? = null
    /**
     * Replaced by each showAds call that has an ad to show, and invoked on dismissal or show
     * failure; the default does nothing.
     */
    private var onAdClosedListener: () -> Unit = {}
    private var ad: InterstitialAd? = null
    var loadState = 1
    /**
     * Epoch milliseconds set by showAds; 0 means never shown, which gives a huge difference and
     * lets the interval check pass.
     */
    var lastShownTime: Long = 0

    private var adPlacement: String = ""
    /**
     * Retry counters that only grow, so over this instance's life there are at most
     * reloadLoadFailed load retries and reloadShowFailed show retries.
     */
    private var loadFailures = 0
    private var showFailures = 0

    fun fetchAds(adPlacement: String, repository: LocalRepository) {
        this.adPlacement = adPlacement
        scope.launch {
            // Stored before canShowAd runs, so its open-count check reads this repository even on
            // the first fetch.
            this@InterstitialAds.repository = repository

            val paywallManager = PaywallManager.getInstance()

            if (paywallManager?.isPremium == true || !canShowAd())
                return@launch

            // Only one ad is cached; the field is cleared on impression, show failure or load failure
            // so a later fetch can load again.
            if (ad != null) return@launch

            AppsFlyerTrackingManager.getInstance(activity)?.trackAdRequest(
                adPlacement,
                AppsFlyerParam.AdType.INTERSTITIAL
            )
            // Ad unit from remote config, with a fixed fallback when the config is missing.
            val adUnitID = RemoteConfigManager.getInstance()?.admobInterstitialConfig?.adUnitID
                ?: "ca-app-pub-0000000000000000/0000000000"
            InterstitialAd.load(
                activity,
                adUnitID,
                AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
                        ad = mInterstitialAd
                        ad?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            // Ad dismissed: notify the listener and preload the next ad
                            override fun onAdDismissedFullScreenContent() {
                                onAdClosedListener()
                                // ad was already cleared when the ad showed, so this fetch passes
                                // the cache check and loads a fresh ad.
                                fetchAds(this@InterstitialAds.adPlacement, repository)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                ad = null
                                onAdClosedListener()
                                val remoteConfigManager = RemoteConfigManager.getInstance()
                                val admobInterstitialConfig =
                                    remoteConfigManager?.admobInterstitialConfig
                                val reloadShowFailed = if (
                                    remoteConfigManager == null || admobInterstitialConfig == null
                                ) {
                                    0
                                }  else
                                    admobInterstitialConfig.reloadShowFailed

                                // Without remote config the limit is 0 and no retry happens; with
                                // a limit of 2, two retries run, tracked as "1" and "2".
                                if (showFailures < reloadShowFailed) {
                                    showFailures++
                                    trackEvent(
                                        "Reload_ShowFailed",
                                        showFailures.toString()
                                    )
                                    fetchAds(this@InterstitialAds.adPlacement, repository)
                                }
                            }

                            // Ad shown: count the impression and track it
                            override fun onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad is on screen, so showAds cannot reuse
                                // a shown ad and the next fetch can load.
                                ad = null
                                val impressionCount =
                                    repository.getAdInterstitialOpenCount()
                                // Writes the incremented count and the show time synchronously
                                // with commit.
                                repository.preferences.edit(commit = true) {
                                    putInt(
                                        "ad_interstitial_open",
                                        impressionCount + 1
                                    )
                                    putLong(
                                        "ad_interstitial_open_time",
                                        System.currentTimeMillis()
                                    )
                                }
                                FirebaseTrackingHelper.getInstance(activity)
                                    ?.trackEvent("ad_impression")
                                trackEvent("ad_placement", this@InterstitialAds.adPlacement)
                                trackEvent("Ad_unit_id", adUnitID)
                            }

                            // Ad clicked
                            override fun onAdClicked() {
                                FirebaseTrackingHelper.getInstance(activity)
                                    ?.trackEvent("ad_click")
                            }
                        })
                    }

                    // The cache is cleared here as well, so any later fetch can try again.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        ad = null
                        val remoteConfigManager = RemoteConfigManager.getInstance()
                        val admobInterstitialConfig =
                            remoteConfigManager?.admobInterstitialConfig
                        val reloadLoadFailed = if (
                            remoteConfigManager == null || admobInterstitialConfig == null
                        ) {
                            0
                        }  else
                            admobInterstitialConfig.reloadLoadFailed

                        // Same retry rule as for show failures, using reloadLoadFailed and its own
                        // counter.
                        if (loadFailures < reloadLoadFailed) {
                            loadFailures++
                            trackEvent(
                                "Reload_LoadFailed",
                                loadFailures.toString()
                            )
                            fetchAds(this@InterstitialAds.adPlacement, repository)
                        }
                    }
                })
        }
    }

    /**
     * Every condition must hold: config present, not premium, interval passed, open count within
     * the limit and hasShowIVTB true. A missing remote config returns false at once. Each check
     * also records its input as a Firebase user property.
     */
    fun canShowAd(): Boolean {
        val remoteConfigManager = RemoteConfigManager.getInstance()
        val admobInterstitialConfig = remoteConfigManager?.admobInterstitialConfig ?: return false
        trackEvent("Show_IV_TB", admobInterstitialConfig.hasShowIVTB.toString())
        val hasShowIVTB = admobInterstitialConfig.hasShowIVTB
        val paywallManager = PaywallManager.getInstance()

        val isNotPremium = paywallManager?.isPremium != true
        val isIntervalOk = if (admobInterstitialConfig.intervalIV.isActive) {
            val current = System.currentTimeMillis()
            // Example: interval 30 and last show 45000 ms ago gives 45 > 30, so the check passes.
            // At 30500 ms, integer division gives 30, and 30 > 30 fails.
            val diffMillis = current - (getInstance(activity)?.lastShownTime ?: 0)
            trackEvent("Interval_IV", diffMillis.toString())

            diffMillis / 1000 > admobInterstitialConfig.intervalIV.interval
        } else {
            true
        }

        val repository = repository
        trackEvent(
            "Daily_Limit",
            repository?.getAdInterstitialOpenCount().toString()
        )
        // The check uses <=, so with dailyLimit 3 a stored count of 3 still passes and 4 fails;
        // with no repository the count is taken as 0.
        val isDailyLimitOk = (repository?.getAdInterstitialOpenCount() ?: 0) <=
                admobInterstitialConfig.dailyLimit
        return isNotPremium && isIntervalOk && isDailyLimitOk && hasShowIVTB
    }

    fun showAds(adPlacement: String, onAdClosedListener: () -> Unit) {
        this.adPlacement = adPlacement
        // Failing the check calls the listener at once, so the caller continues without an ad.
        val canShowAd = canShowAd()
        if (!canShowAd) {
            onAdClosedListener()
            return
        }

        val ad = this.ad
        if (ad != null) {
            this.onAdClosedListener = onAdClosedListener
            // Shows over the app's current activity when LedRemoteApp provides one, otherwise over
            // the constructor's activity. When called on the main thread, this launch runs after
            // the lines below, so the paid-event listener is set before show.
            scope.launch { this@InterstitialAds.ad?.show((activity.application as? LedRemoteApp)?.currentActivity ?: activity) }
            // Recorded when the show is requested, not when the ad appears, so the interval counts
            // from this call.
            lastShownTime = System.currentTimeMillis()
            AppsFlyerTrackingManager.getInstance(activity)?.trackAdComplete(
                adPlacement,
                AppsFlyerParam.AdType.INTERSTITIAL
            )
            // Revenue reporting gets the response info, this instance, the placement and the ad's
            // unit id, with the same fallback as the load.
            ad.setOnPaidEventListener(
                AdRevenueCallback(
                    1,
                    ad.responseInfo,
                    this,
                    adPlacement,
                    ad.adUnitId ?: "ca-app-pub-0000000000000000/0000000000"
                )
            )
        } else {
            // No cached ad: the caller continues immediately and nothing waits for a load.
            onAdClosedListener()
        }
    }

    /**
     * Records each value as a user property under the given name through FirebaseTrackingHelper;
     * nothing is sent when getInstance returns null.
     */
    private fun trackEvent(name: String?, value: String?) {
        FirebaseTrackingHelper.getInstance(activity)?.setUserProperty(
            name,
            value
        )
    }
}
