/*
 * Action for runWithPaywall: filters lights by the selected zone, lets a MainActivity host handle
 * ads, then starts the Spotify flow.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.ui.main.MainActivity

class MusicFragmentSpotifyPaywallAction(
    val fragment: MusicFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.filterLightsByZone(fragment.selectedZone)
        fragment.run {
            (activity as? MainActivity)?.handleDisplayAds()
            startSpotifyFlow()
        }
    }

}
