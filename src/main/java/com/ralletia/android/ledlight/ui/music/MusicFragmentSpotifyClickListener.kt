/*
 * Spotify button handler: logs the tap, then either gates the Spotify flow behind the paywall or
 * starts it directly, as remote config decides.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager

class MusicFragmentSpotifyClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.trackingHelper?.trackUserActivity(music = "Spotify", null, null, null)
        run {
            val rcm = RemoteConfigManager.getInstance()
            // A missing config or flag counts as false, so the flow starts without the paywall.
            if (rcm?.paywallConfig?.show_paywall_with_music == true)
                fragment.runWithPaywall(MusicFragmentSpotifyPaywallAction(fragment))
            else {
                fragment.startSpotifyFlow()
            }
        }
    }
}
