/*
 * Skip-forward click handler that drives both playback sources: it asks the Spotify remote to skip
 * next when connected, and advances the local player through the fragment's songs list.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.google.android.exoplayer2.C

class MusicFragmentNextSongClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.spotifyAppRemote?.run { playerApi.skipNext() }?.run {
            setResultCallback {

            }
            setErrorCallback(fragment.actionCallback)
        }
        fragment.player?.let {
            // Stops at the last index, so with 5 songs position 4 stays 4.
            if (fragment.playPosition < fragment.songs.size - 1) {
                fragment.playPosition++
                it.seekTo(
                    fragment.playPosition,
                    C.TIME_UNSET
                )
                fragment.showSongInfo(fragment.songs[fragment.playPosition])
            }
        }
    }
}
