package com.ralletia.android.ledlight.ui.music

import com.spotify.protocol.client.CallResult
import com.spotify.protocol.types.Empty

/**
 * Result of a resume (kind 15) or pause (kind 16) sent to the streaming app: the command answers
 * with Empty, which is only read.
 */
class SpotifyCommandCallback(private val kind: Int) : CallResult.ResultCallback<Empty> {
    override fun onResult(data: Empty?) {
        val empty: Empty? = data
    }
}
