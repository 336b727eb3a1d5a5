/*
 * Skip-back click handler for both playback sources: it asks the Spotify remote to skip previous
 * when connected, and moves the local player back through the fragment's songs list.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.google.android.exoplayer2.C

class MusicFragmentPreviousSongClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.spotifyAppRemote?.run { playerApi.skipPrevious() }?.run {
            setResultCallback {
            }
            setErrorCallback(fragment.actionCallback)
        }
        fragment.player?.let {
            // Stops at the first index, so at position 0 nothing seeks and song info stays.
            if (fragment.playPosition > 0) {
                fragment.playPosition--
                it.seekTo(
                    fragment.playPosition,
                    C.TIME_UNSET
                )
                fragment.showSongInfo(fragment.songs[fragment.playPosition])
            }
        }
    }
}
