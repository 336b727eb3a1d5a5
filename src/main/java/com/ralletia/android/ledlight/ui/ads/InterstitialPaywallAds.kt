/*
 * Loads and shows an AdMob interstitial at the paywall, allowed only when remote config enables
 * it, the user is not premium, enough time has passed since the last interstitial and a stored
 * show count is within a limit. fetchAds must run before showAds, because it stores the repository
 * and placement flag that shouldShowAds reads and caches one ad in interstitialAd. showAds
 * displays that cached ad and stores the close callback that the full-screen callbacks call later.
 * When the ad appears, the count and time are saved and fetchAds runs again to preload the next
 * ad. Load failures retry up to a remote-configured count, and results are tracked through
 * Firebase and AppsFlyer.
 */
package com.ralletia.android.ledlight.ui.ads

import android.app.Activity
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.utils.SingletonHolder
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.ralletia.android.ledlight.utils.tracking.appsflyer.AppsFlyerParam
import com.ralletia.android.ledlight.utils.tracking.appsflyer.AppsFlyerTrackingManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The private constructor means instances are obtained only through the companion's
 * SingletonHolder, built with the given Activity.
 */
class InterstitialPaywallAds private constructor(val activity: Activity){
    companion object : SingletonHolder<InterstitialPaywallAds, Activity>(::InterstitialPaywallAds) {
    }

    private var interstitialAd: InterstitialAd? = null
    /**
     * Load retries made so far, compared with reloadLoadFailed before another fetch is started.
     */
    private var loadRetryCount = 0
    private var showRetryCount = 0
    private var localRepository: LocalRepository? = null

    /**
     * When true, fetchAds uses the placement ad unit and shouldShowAds also requires the placement
     * to be active.
     */
    private var checkPlacement: Boolean = false
    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and uncaught exceptions go
     * to this handler instead of the default one.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job + CoroutineExceptionHandler { _, throwable -> throwable.message })

    /**
     * A no-op until showAds replaces it, so the ad callbacks can always call it.
     */
    private var onAdClosedListener: () -> Unit = {}
    /**
     * Fetches ads.
     *
     * @param localRepository Reference to the local repository.
     */
    fun fetchAds(adPlacement: String, localRepository: LocalRepository, checkPlacement: Boolean) {
        // Both fields are stored before launching because shouldShowAds, called inside the
        // coroutine and later by showAds, reads them.
        this.localRepository = localRepository
        this.checkPlacement = checkPlacement
        scope.launch {
            val paywallManager = PaywallManager.getInstance()
            // A missing PaywallManager is treated as non-premium.
            if (paywallManager == null || paywallManager.isPremium == false) {
                if (shouldShowAds()) {
                    // Only one ad is cached, so no request is made while an unshown ad is held.
                    if (interstitialAd == null) {
                        AppsFlyerTrackingManager.getInstance(activity)?.trackAdRequest(
                            adPlacement,
                            AppsFlyerParam.AdType.INTERSTITIAL
                        )
                        val adRequest: AdRequest = AdRequest.Builder().build()
                        // With checkPlacement false the general ad unit ID is used, otherwise the
                        // placement's own ID.
                        val interstitialAds = if (!checkPlacement){
                            RemoteConfigManager.getInstance()?.admobInterstitialPaywallConfig?.adUnitID
                        } else{
                            RemoteConfigManager.getInstance()?.admobInterstitialPaywallConfig?.placement?.adUnitId
                        }
                        val adUnitId = interstitialAds ?: "ca-app-pub-0000000000000000/0000000000"
                        InterstitialAd.load(
                            activity,
                            adUnitId,
                            adRequest,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    interstitialAd = null
                                    val reloadLoadFailed =
                                        RemoteConfigManager.getInstance()?.admobInterstitialPaywallConfig?.reloadLoadFailed ?: 0
                                    // With reloadLoadFailed 2, the first failure retries (0 < 2,
                                    // count 1), the second retries (count 2), and the third stops
                                    // since 2 < 2 is false. Retries pass false, so they load the
                                    // general unit without the placement check.
                                    if (loadRetryCount < reloadLoadFailed) {
                                        loadRetryCount++
                                        trackEvent("Reload_LoadFailed", loadRetryCount.toString())
                                        fetchAds(adPlacement, localRepository, false)
                                    }
                                }

                                override fun onAdLoaded(item: InterstitialAd) {
                                    interstitialAd = item
                                    item.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                        override fun onAdClicked() {
                                            FirebaseTrackingHelper.getInstance(activity)
                                                .trackEvent("ad_click")
                                        }

                                        // The caller's callback runs first, then the reference is
                                        // cleared so the dismissed ad is not reused.
                                        override fun onAdDismissedFullScreenContent() {
                                            onAdClosedListener()
                                            interstitialAd = null
                                        }

                                        // The caller still gets its callback so its flow continues
                                        // after a failed show. The show retry count is only raised
                                        // and tracked here; no new load starts.
                                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                            interstitialAd = null
                                            onAdClosedListener()
                                            val reloadShowFailed =
                                                RemoteConfigManager.getInstance()?.admobInterstitialPaywallConfig?.reloadShowFailed ?: 0
                                            if (showRetryCount < reloadShowFailed) {
                                                showRetryCount++
                                                trackEvent(
                                                    "Reload_ShowFailed",
                                                    showRetryCount.toString()
                                                )
                                            }
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            // Cleared as soon as the ad appears, so a second
                                            // showAds call cannot show the same ad again.
                                            interstitialAd = null

                                            // Count paywall interstitials shown and remember when the last one was shown
                                            val databaseWriter = localRepository.preferences.edit()
                                            databaseWriter.putInt(
                                                "ad_interstitial_paywall_open",
                                                localRepository.adInterstitialPaywallOpenCount + 1
                                            )
                                            databaseWriter.putLong(
                                                "ad_interstitial_paywall_open_time",
                                                System.currentTimeMillis()
                                            )
                                            // commit writes synchronously, so shouldShowAds sees
                                            // the new count at once, for example 3 becoming 4.
                                            databaseWriter.commit()

                                            FirebaseTrackingHelper.getInstance(activity)
                                                .trackEvent("ad_impression")
                                            trackEvent(
                                                "Ad_unit_id",
                                                adUnitId
                                            )

                                            // Preloads the next ad for later showAds calls.
                                            fetchAds(adPlacement, localRepository, false)
                                        }
                                    })
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Checks if ads should be shown.
     */
    private fun shouldShowAds(): Boolean {
        // Without remote config no ads are allowed.
        val config = RemoteConfigManager.getInstance()?.admobInterstitialPaywallConfig ?: return false

        trackEvent("Show_IV_PW", config.hasShowIVPW.toString())
        val isPremium = PaywallManager.getInstance()?.isPremium == true
        val isIntervalIV = if (config.intervalIV.isActive) {
            val now = System.currentTimeMillis()
            // The time is shared with InterstitialAds, so the interval spans both ad types. If no
            // time is available, 0 makes the difference large and the check passes.
            val lastShown = InterstitialAds.getInstance(activity)?.lastShownTime ?: 0L
            val diff = now - lastShown
            trackEvent("Interval_IV", diff.toString())
            // Integer seconds are compared, for example with interval 60, 90,500 ms gives 90 > 60,
            // true, while 60,999 ms gives 60 > 60, false.
            diff / 1000 > config.intervalIV.interval
        } else {
            true
        }
        trackEvent("Daily_Limit", localRepository?.adInterstitialPaywallOpenCount.toString())
        // The comparison is inclusive, so with dailyLimit 3 the ad may still show at count 3. A
        // null repository counts as 0.
        val isWithinDailyLimit = (localRepository?.adInterstitialPaywallOpenCount ?: 0) <= config.dailyLimit

        val shouldShow = !isPremium && isIntervalIV && isWithinDailyLimit && config.hasShowIVPW
        // The placement flag is read again from config so the placement path also needs
        // placement.isActive.
        return if (checkPlacement) {
            shouldShow && RemoteConfigManager.getInstance()?.admobInterstitialPaywallConfig?.placement?.isActive == true
        } else {
            shouldShow
        }
    }

    /**
     * Shows the loaded paywall interstitial ad if ads are allowed.
     *
     * @param onAdClosedListener Called when the ad is closed, or right away when no ad is shown.
     */
    fun showAds(onAdClosedListener: () -> Unit) {
        // When ads are not allowed, the caller continues at once.
        if (!shouldShowAds()){
            onAdClosedListener()
            return
        }
        if (interstitialAd != null) {
            interstitialAd.toString()
            this.onAdClosedListener = onAdClosedListener
            trackEvent("ad_placement", "Paywall")
            scope.launch {
                // The ad is shown on the app's current activity when LedRemoteApp provides one,
                // otherwise on the stored activity.
                interstitialAd?.show((activity.application as? LedRemoteApp)?.currentActivity ?: activity)
            }
            // Recorded when showing is requested; shouldShowAds reads it for the interval check.
            InterstitialAds.getInstance(activity)?.lastShownTime = System.currentTimeMillis()
            AppsFlyerTrackingManager.getInstance(activity)?.trackAdComplete(
                "Paywall",
                AppsFlyerParam.AdType.INTERSTITIAL
            )
            // Captured now because interstitialAd is set to null once the ad appears; the
            // paid-event listener uses these locals.
            val impression = interstitialAd?.responseInfo
            val adUnitId = interstitialAd?.adUnitId ?: "ca-app-pub-0000000000000000/0000000000"
            interstitialAd?.setOnPaidEventListener(object : OnPaidEventListener {
                override fun onPaidEvent(adValue: AdValue) {
                    // For example, a valueMicros of 1,500,000 gives 1.5.
                    val adRevenue: Double = (adValue.valueMicros / 1000000.0)
                    AppsFlyerTrackingManager.getInstance(activity)?.trackAdRevenue(
                        "Paywall", adUnitId,
                        adRevenue, AppsFlyerParam.AdType.INTERSTITIAL, adValue.valueMicros, adValue.currencyCode,
                        adValue.precisionType
                    )
                    // The Firebase impression is logged only when response info was available.
                    if (impression != null) FirebaseTrackingHelper.trackAdImpression(
                        adValue,
                        impression,
                        "Interstitial",
                        adUnitId
                    )
                }
            })
        } else {
            // No ad is loaded, so the caller continues at once.
            onAdClosedListener()
        }
    }

    /**
     * Values are stored as Firebase user properties, so each label keeps only its latest value.
     */
    private fun trackEvent(label: String, param: String) {
        FirebaseTrackingHelper.getInstance(activity)
            .setUserProperty(
                label,
                param
            )
    }
}
