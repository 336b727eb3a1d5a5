/*
 * Asks the hosting MainActivity, if the activity is one, to handle ads, then starts the Spotify
 * flow.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.ui.main.MainActivity

internal class MusicFragmentSpotifyFlow(val it: MusicFragment) :
    () -> Unit {
    override fun invoke() {
        (it.activity as? MainActivity)?.handleDisplayAds()
        it.startSpotifyFlow()
    }
}
