/*
 * Action for runWithPaywall: filters lights by the selected zone, lets a MainActivity host handle
 * ads, then launches YoutubeActivity through activityLauncher.
 */
package com.ralletia.android.ledlight.ui.music

import android.content.Intent
import com.ralletia.android.ledlight.ui.main.MainActivity

class MusicFragmentYoutubePaywallAction(
    val fragment: MusicFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.filterLightsByZone(fragment.selectedZone)
        fragment.run {
            (activity as? MainActivity)?.handleDisplayAds()
            activityLauncher.launch(Intent(requireContext(), YoutubeActivity::class.java))
        }
    }

}
