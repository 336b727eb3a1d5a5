/*
 * Replaces the fragment's beat list with the beats from an AudioResponse, so no beats from an
 * earlier track remain.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.data.network.response.AudioResponse

internal class MusicFragmentSpotifyResponse(val it: MusicFragment) :
    suspend (AudioResponse) -> Unit {
    override suspend fun invoke(p1: AudioResponse) {
        it.itemList.clear()
        it.itemList.addAll(p1.beats)
    }
}
