/*
 * Lists the audio tracks of one category and, when a track is tapped, starts playing the whole
 * list on the enclosing music screen. onViewCreated reads the category name and id from the
 * arguments and hands the shared audios list to the adapter. It then collects the repository flow
 * in lifecycleScope and refills that list on success. eventItemClicked closes the library dialog
 * and stops any existing playback on the MusicFragment two parents up. It then builds a new
 * ExoPlayer whose playlist is a copy of the loaded tracks.
 */
package com.ralletia.android.ledlight.ui.music.audio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.modules.RestModule
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.MusicAudio
import com.ralletia.android.ledlight.databinding.FragmentAudioBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.ui.music.ServiceType
import com.ralletia.android.ledlight.ui.music.library.MusicLibraryDialogFragment
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class AudioFragment : Hilt_AudioFragment() {
    /**
     * Left null; loading and error state are bound to audioViewModel instead.
     */
    override val viewModel: BaseViewModel? = null

    private val binding by fragmentViewBinding(FragmentAudioBinding::bind)
    private val audioViewModel by viewModels<AudioViewModel>()
    /**
     * AudioAdapter holds this same instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val audios = arrayListOf<MusicAudio>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("category_name")
        binding.tvBack.onClick {
            (parentFragment as? MusicLibraryDialogFragment)?.childFragmentManager?.popBackStack()
        }
        binding.subtitleText.text = title

        val audioAdapter = AudioAdapter(audios).apply {
            onItemClicked = ::eventItemClicked
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            adapter = audioAdapter
        }

        // A missing id becomes an empty string through orEmpty, so the request is still sent.
        val categoryId = arguments?.getString("category_id")
        audioViewModel.ledRepository.getAudios(categoryId.orEmpty())
            .bindLoading(audioViewModel)
            .bindError(audioViewModel)
            .onSuccess { response ->
                audios.clear()
                audios.addAll(response.data)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            .onError { }
            .launchIn(lifecycleScope)
    }

    private fun eventItemClicked(index: Int) {
        // Ignores stale indices, for example a click on row 5 after a refill shrank the list to 3
        // items.
        if (index !in audios.indices) return
        // The copy keeps the playlist fixed even if audios is refilled later.
        val playAudios = mutableListOf<MusicAudio>()
        playAudios.addAll(audios)
        // Both casts must succeed for playback to start; if the grandparent is not a
        // MusicFragment, the dialog is still dismissed and nothing plays.
        val parentFragment = (parentFragment as? MusicLibraryDialogFragment)?.apply {
            dismiss()
        }?.parentFragment as? MusicFragment
        parentFragment?.let { musicFragment ->
            musicFragment.serviceType = ServiceType.OTHER
            musicFragment.playPosition = index
            // The old player and any Spotify session are stopped and the progress job is cancelled
            // before a new player is assigned, so the previous source does not keep running.
            musicFragment.releasePlayer()
            musicFragment.spotifyAppRemote?.playerApi?.pause()
            musicFragment.spotifyAppRemote = null
            musicFragment.trackProgressBar?.job?.cancel()
            musicFragment.trackProgressBar = null
            musicFragment.songs.clear()
            musicFragment.songs.addAll(playAudios)
            musicFragment.updateAudioInfo(playAudios[index])
            musicFragment.binding.ivPlay.setImageResource(2131231130)

            // The factory pair lets the player resolve the URIs built below from each track's file
            // path.
            val dataSourceFactory = DefaultDataSource.Factory(musicFragment.requireContext())
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())
            val player = ExoPlayer.Builder(musicFragment.requireContext())
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            musicFragment.exoPlayer = player
            musicFragment.musicViewModel
            // The files are on the backend host (the ledlight.server setting when set).
            val mediaItems = musicFragment.songs.map { audio ->
                MediaItem.fromUri((RestModule.serverUrl()?.trimEnd('/') ?: "http://203.0.113.10") + audio.file.src)
            }
            player.setMediaItems(mediaItems)
            musicFragment.exoPlayer?.prepare()
            musicFragment.exoPlayer?.addListener(musicFragment.playerListener)
            // TIME_UNSET starts the item at playPosition from its default position, so index 2
            // begins the third track.
            musicFragment.exoPlayer?.seekTo(musicFragment.playPosition, C.TIME_UNSET)
            musicFragment.exoPlayer?.playWhenReady = true
            musicFragment.updatePlayingState(null)
        }
    }

    companion object
}
