/*
 * Shows a tutorial video in an embedded YouTube player and, for users who are not premium, a
 * banner ad below it. onViewCreated ties the player view to the view lifecycle and stores the
 * player once its listener reports it ready. The public startPlayVideo later loads the video named
 * by remote config and starts a CountDownVideoTimer on the hosting TutorialActivity. Because
 * youTubePlayer stays null until onReady fires, loading and pausing do nothing to the player if
 * they run before then.
 */
package com.ralletia.android.ledlight.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.OnBoardingConfig
import com.ralletia.android.ledlight.databinding.FragmentTutorialVideoBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoItemFragment : Hilt_VideoItemFragment() {

    /**
     * This fragment gives the base fragment no view model.
     */
    override val viewModel: BaseViewModel? = null
    private val binding by fragmentViewBinding(FragmentTutorialVideoBinding::bind)

    /**
     * Null until the player view's onReady callback fires; read by startPlayVideo and onPause.
     */
    var youTubePlayer: YouTubePlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The player view follows the fragment's view lifecycle. The cast throws if that lifecycle is
        // not a LifecycleRegistry.
        binding.youtubePlayerView.let {
            (viewLifecycleOwner.lifecycle as LifecycleRegistry).addObserver(it)

            it.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                // Keeps a reference to the player handed over by the view
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@VideoItemFragment.youTubePlayer = youTubePlayer
                }
            })
        }

        // A missing PaywallManager instance and a null isPremium both count as not premium, so the
        // banner is shown.
        val isPremium = PaywallManager.getInstance()?.isPremium == true
        binding.frameContainer.apply {
            if (isPremium) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                BannerAds.showBanner(
                    activity = requireActivity(),
                    frameLayout = binding.frameContainer
                )
            }
        }
    }

    fun startPlayVideo() {
        lifecycleScope.launch {
            // Waits one second first; lifecycleScope is tied to the fragment, so the whole block
            // is cancelled if the fragment is destroyed before it finishes.
            delay(1000)
            val onBoardingConfig = RemoteConfigManager.getInstance()?.readParam(
                ConfigParam.ONBOARDING_CONFIG,
                OnBoardingConfig::class.java
            )

            // Falls back to a fixed video id when the config or its videoUrl is null, and starts
            // at 0 seconds.
            youTubePlayer?.loadVideo(onBoardingConfig?.videoUrl ?: "oeZbCC53jFk", 0f)

            // The block ends here without a timer if the host is not a TutorialActivity or the
            // fragment is detached, even though the video was already asked to load.
            val safeActivity = (activity as? TutorialActivity) ?: return@launch
            val app = (safeActivity.application as? LedRemoteApp) ?: return@launch
            // The config value is in seconds, defaulting to 10; for example, 10 becomes 10 * 1000L
            // = 10000 ms, computed as a Long so large values do not overflow Int.
            val timeButtonVideoActive = RemoteConfigManager.getInstance()?.readParam(
                paramName = ConfigParam.ONBOARDING_CONFIG,
                valueType = OnBoardingConfig::class.java
            )?.timeButtonVideoActive ?: 10

            val countDownVideoTimer = CountDownVideoTimer(
                activity = safeActivity,
                app = app,
                millisInFuture = timeButtonVideoActive * 1000L
            )
            countDownVideoTimer.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Does nothing if the player never became ready.
        youTubePlayer?.pause()
    }

    companion object
}
