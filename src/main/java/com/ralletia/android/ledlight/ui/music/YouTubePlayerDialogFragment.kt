/*
 * Shows a dialog that plays the YouTube video named by the "video_id" argument, with the player's
 * own controls hidden. It ties the parent MusicFragment's sound recording to playback: recording
 * starts while the video plays and stops on pause, end or back. onCreateView inflates the binding
 * that onViewCreated then wires up. One player listener loads the video once the player is ready,
 * and a second one reacts to state changes.
 */
package com.ralletia.android.ledlight.ui.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentDialogYoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YouTubePlayerDialogFragment : Hilt_YouTubePlayerDialogFragment() {
    companion object {}

    /**
     * Assigned in onCreateView, so it may be read only from onViewCreated onward.
     */
    private lateinit var binding: FragmentDialogYoutubePlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogYoutubePlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stops the parent's recording before closing. The safe cast skips this when the parent is
        // not a MusicFragment or there is none.
        binding.imgBack.onClick {
            (parentFragment as? MusicFragment)?.soundMeter?.stopRecording()
            // Dismisses even if the fragment's state has already been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }

        val youTubePlayerView = binding.youtubePlayer
        // Lets the player view receive this fragment's lifecycle events.
        lifecycle.addObserver(youTubePlayerView)

        // controls(0) hides YouTube's on-screen playback controls.
        val options = IFramePlayerOptions.Builder().controls(0).build()

        youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {

            override fun onReady(youTubePlayer: YouTubePlayer) {
                // A missing argument falls back to an empty string rather than null.
                val videoId = arguments?.getString("video_id") ?: ""
                // Loading starts playback from the beginning, at 0 seconds.
                youTubePlayer.loadVideo(videoId, 0f)
            }

        }, true, options)

        // Implements the full listener interface, but only onStateChange does any work; the other
        // callbacks are left empty.
        binding.youtubePlayer
            .addYouTubePlayerListener(object : YouTubePlayerListener {
                override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}
                override fun onReady(youTubePlayer: YouTubePlayer) {}
                override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
                override fun onApiChange(youTubePlayer: YouTubePlayer) {}
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
                override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
                override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, f: Float) {}
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    // PAUSED or ENDED stops recording; PLAYING starts it again, and other states
                    // such as buffering leave it as it is.
                    if (state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.ENDED) {
                        (parentFragment as? MusicFragment)?.soundMeter?.stopRecording()
                    } else if (state == PlayerConstants.PlayerState.PLAYING) {
                        (parentFragment as? MusicFragment)?.startRecording()
                    }
                }

                override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {}
                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}
            })
    }
}
