/*
 * Puts an adaptive anchored AdMob banner into a container the caller supplies, unless the user is
 * premium. showBanner checks the paywall, the remote banner flag and that the activity is the
 * app's current one, then replaces the container's content with a new BannerAds. When remote
 * refresh is active, it waits on the activity's lifecycleScope and calls itself again, so each
 * round builds a fresh banner and reruns every check. The BannerAds constructor sizes the ad in dp
 * from the screen width, sets the unit id, starts the load and shows or hides itself from listener
 * events.
 */
package com.ralletia.android.ledlight.ui.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerAds(context: Context) : FrameLayout(context) {
    companion object {
        fun showBanner(activity: FragmentActivity, frameLayout: FrameLayout?) {
            val paywallManager = PaywallManager.getInstance()
            // A null PaywallManager counts as not premium; premium users get the container hidden
            // and nothing loaded.
            if (paywallManager != null && paywallManager.isPremium) {
                frameLayout?.hide()
                return
            }

            val remote = RemoteConfigManager.getInstance()?.getAdmobBannerConfig()
            // isShow defaults to false when the config is missing, but the check below only
            // rejects an explicit false, so a null config reports Show_BN "false" while the banner
            // is still shown.
            val isShow = remote?.hasShowBN ?: false
            FirebaseTrackingHelper.getInstance(activity).setUserProperty("Show_BN", isShow.toString())
            // The activity must be the app's current activity as recorded by AppOpenManager; once
            // it stops matching, no banner is added and no further refresh is scheduled, which
            // ends the refresh loop.
            if (frameLayout != null && RemoteConfigManager.getInstance()?.getAdmobBannerConfig()?.hasShowBN != false
                && activity == (activity.application as? LedRemoteApp)?.currentActivity
            ) {
                val adsBanner = BannerAds(activity)
                frameLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.p_900))
                frameLayout.setPadding(0, activity.resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._5sdp), 0, activity.resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._5sdp))
                // Clears the previous banner so each refresh replaces it instead of stacking
                // views.
                frameLayout.removeAllViews()
                frameLayout.addView(adsBanner)
                RemoteConfigManager.getInstance()?.getAdmobBannerConfig()?.also { banner ->
                    if (banner.refresh?.isActive == true) {
                        // Reload the banner after the configured interval (seconds)
                        activity.lifecycleScope.launch {
                            FirebaseTrackingHelper.getInstance(activity).setUserProperty("Refresh", (banner.refresh?.timeRefresh?.toString() ?: ""))
                            // timeRefresh is in seconds: 45 gives 45000 ms, and null falls back to
                            // 30000 ms. lifecycleScope cancels this wait when the activity is
                            // destroyed.
                            delay((banner.refresh?.timeRefresh ?: 30) * 1000L)
                            showBanner(activity, frameLayout)
                        }
                    }
                }
            }
        }
    }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adView = AdView(context)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val outMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(outMetrics)
        val density = outMetrics.density
        // The view has not been laid out inside its constructor, so width is 0 here and the screen
        // width is used.
        var adWidthPixels = width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = context.getScreenWidth().toFloat()
        }
        // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        adView.adSize = size
        // Unit id comes from remote config, with a built-in fallback when the config or id is
        // missing.
        val idAd = RemoteConfigManager.getInstance()?.getAdmobBannerConfig()?.adUnitID ?: "ca-app-pub-0000000000000000/0000000000"
        FirebaseTrackingHelper.getInstance(context).setUserProperty("Ad_unit_id", idAd)
        adView.adUnitId = idAd
        adView.loadAd(AdRequest.Builder().build())
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {

            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Hides only this banner view; the container keeps its background colour and
                // padding.
                this@BannerAds.visibility = View.GONE
            }

            override fun onAdLoaded() {
                this@BannerAds.visibility = View.VISIBLE
            }

            override fun onAdClosed() {
                this@BannerAds.visibility = View.GONE
            }

            override fun onAdOpened() {
                this@BannerAds.visibility = View.VISIBLE
            }
        }
        this.addView(adView)
        // Paid events go to MultiCallbackHandler, which receives the ad view, this banner and the
        // unit id in use.
        adView.onPaidEventListener = MultiCallbackHandler(adView, this, idAd)
    }
}
