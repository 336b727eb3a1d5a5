/*
 * Reacts to Spotify player state in two ways. A one-off state query toggles playback. Subscribed
 * state events keep the fragment's progress slider, recording state, track labels, album art and
 * audio analysis in step with what Spotify is playing. Both paths share the fragment's
 * progressBar.
 */
package com.ralletia.android.ledlight.ui.music

import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.formatDate
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.spotify.android.appremote.api.SpotifyAppRemote
import com.spotify.protocol.client.CallResult
import com.spotify.protocol.client.Subscription
import com.spotify.protocol.types.Empty
import com.spotify.protocol.types.PlayerState
import com.spotify.protocol.types.Track
import kotlinx.coroutines.flow.launchIn

class SpotifyPlayerCallback(
    private val fragment: MusicFragment,
    private val remote: SpotifyAppRemote
) :
    CallResult.ResultCallback<PlayerState>,
    Subscription.EventCallback<PlayerState> {

    override fun onResult(t: PlayerState) {
        val playCommand: CallResult<Empty>
        val updateIcon: CallResult.ResultCallback<Empty>
        // A paused player is resumed and its progress started, while a playing one is paused and
        // its progress job cancelled. Failures of either command go to the fragment's
        // actionCallback.
        if (t.isPaused) {
            fragment.progressBar?.start()
            playCommand = remote.playerApi.resume()
            updateIcon = SpotifyCommandCallback(15)
        } else {
            fragment.progressBar?.job?.cancel()
            playCommand = remote.playerApi.pause()
            updateIcon = SpotifyCommandCallback(16)
        }
        playCommand.setResultCallback(updateIcon)
        playCommand.setErrorCallback(fragment.actionCallback)
    }

    override fun onEvent(t: PlayerState) {
        fragment.spotifyAppRemote?.let {
            fragment.setRecordingState(t.isPaused)
        }
        fragment.progressBar?.let { pb ->
            if (t.playbackSpeed > 0)
                pb.start()
            else
                pb.job?.cancel()
            try {
                // Spotify reports milliseconds but the slider works in seconds, so 215000 ms
                // becomes 215.0.
                val durationSec: Float = t.track.duration * 0.001f
                val posSec: Float = t.playbackPosition * 0.001f
                with (fragment.binding) {
                    sl1.isEnabled = true
                }
                with (pb) {
                    slider.valueFrom = 0f
                    slider.valueTo = durationSec
                    update(posSec)
                }
            } catch (ex: Exception) {
            }
        }
        val track: Track = t.track
        // A uri such as spotify:track:abc splits into [spotify, abc], so matches[1] is the track
        // id. The block runs only when that id changes, so repeated events for one track do not
        // refetch the art or the analysis.
        val matches = track.uri.split(":track:")
        if (matches.size > 1
            && matches[1] != fragment.audioId
        ) {
            fragment.binding.tx1.text = track.name
            fragment.binding.tx2.text = track.artist.name
            fragment.binding.tm2.text = track.duration.formatDate("mm:ss")
            // Only onResult of this callback is used here; it hands the bitmap to updateAlbumArt.
            remote.imagesApi.getImage(track.imageUri).setResultCallback(MusicFragmentCallback(fragment, 5))
            fragment.audioId = matches[1]
            // The saved Spotify token, or an empty string if none is saved, goes with the request.
            // The flow is collected in the fragment's lifecycleScope.
            fragment.viewModel.getAudioAnalysis(
                fragment.audioId,
                fragment.viewModel.localRepository.sharedPreferences.getString("KEY_ACCESS_TOKEN_SPOTIFY", "").orEmpty()
            )
                .onSuccess { analysis -> fragment.onAudioAnalysisLoaded(analysis) }
                .onError({ error -> fragment.onAudioAnalysisError(error) })
                .launchIn(fragment.lifecycleScope)
        }
    }
}
