/*
 * Click handler that opens the Spotify app only when the fragment's serviceType is SPOTIFY. If the
 * package manager has no launch intent for that package, nothing happens.
 */
package com.ralletia.android.ledlight.ui.music

internal class MusicFragmentOpenSpotify(val it: MusicFragment) :
    (android.view.View) -> Unit {
    override fun invoke(p1: android.view.View) {
        if (it.serviceType == ServiceType.SPOTIFY) {
            it.requireContext().packageManager
                .getLaunchIntentForPackage("com.spotify.music")?.let { intent ->
                    it.startActivity(intent)
                }
        }
    }
}
