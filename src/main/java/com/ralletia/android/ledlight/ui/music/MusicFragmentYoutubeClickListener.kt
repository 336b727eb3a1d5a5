/*
 * YouTube button handler: logs the tap, then, as remote config decides, either puts the
 * YoutubeActivity launch behind the paywall or launches it at once through the fragment's
 * activityLauncher.
 */
package com.ralletia.android.ledlight.ui.music

import android.content.Intent
import android.view.View
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager

class MusicFragmentYoutubeClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.trackingHelper?.trackUserActivity(music = "Youtube", null, null, null)
        run {
            val rcm = RemoteConfigManager.getInstance()
            // A null config or flag falls through to the direct launch.
            if (rcm?.paywallConfig?.show_paywall_with_music == true)
                fragment.runWithPaywall(MusicFragmentYoutubePaywallAction(fragment))
            else {
                // Unlike the paywall action, this branch neither filters lights by zone nor hands
                // ads to MainActivity.
                fragment.activityLauncher.launch(
                    Intent(
                        fragment.requireContext(),
                        YoutubeActivity::class.java
                    )
                )
            }
        }
    }
}
