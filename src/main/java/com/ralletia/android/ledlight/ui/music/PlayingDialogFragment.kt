/*
 * Dialog that shows the song list from its arguments with the current title and singer, and
 * forwards play/pause, previous, next and row taps to the parent MusicFragment. onViewCreated
 * binds the views and reads the "songs" and "position" arguments, so every handler depends on it
 * having run. Previous, next and list taps all go through eventItemClicked. That method updates
 * the local position and labels, then moves the parent's player to the same index. When the parent
 * is not a MusicFragment, the labels still change but playback is untouched.
 */
package com.ralletia.android.ledlight.ui.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.MusicAudio
import com.google.android.exoplayer2.C
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayingDialogFragment : Hilt_PlayingDialogFragment() {
    private var position = 0
    private lateinit var imgClose: ImageView
    private lateinit var recyclerViewSongs: RecyclerView
    private lateinit var tvSongName: TextView
    private lateinit var tvSinger: TextView
    private lateinit var imgStatusSong: ImageView
    private lateinit var imgPrev: ImageView
    private lateinit var imgNext: ImageView
    private var songs = arrayListOf<MusicAudio>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_playing_song, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imgClose = view.findViewById(R.id.imgClose)
        tvSongName = view.findViewById(R.id.tvSongName)
        tvSinger = view.findViewById(R.id.tvSinger)
        recyclerViewSongs = view.findViewById(R.id.recyclerViewSongs)
        imgStatusSong = view.findViewById(R.id.imgStatusSong)
        imgPrev = view.findViewById(R.id.imgPrev)
        imgNext = view.findViewById(R.id.imgNext)

        // Missing arguments fall back to an empty list and position 0.
        songs = arguments?.getParcelableArrayList<MusicAudio>("songs") ?: arrayListOf()
        position = arguments?.getInt("position", 0) ?: 0

        imgClose.onClick {
            dismiss()
        }

        imgStatusSong.onClick {
            (parentFragment as? MusicFragment)?.togglePlayPause()
        }

        // Stepping does not wrap. With 3 songs, previous from 0 passes -1 and next from 2 passes
        // 3, and both fail the bounds check in eventItemClicked.
        imgPrev.onClick {
            eventItemClicked(position - 1)
        }

        imgNext.onClick {
            eventItemClicked(position + 1)
        }

        // Requires a non-empty list and an in-range position; otherwise this indexing throws
        // before the adapter is attached.
        tvSongName.text = songs[position].title
        tvSinger.text = songs[position].singer

        val adapter = PlayingAdapter(songs)
        adapter.onItemClicked = ::eventItemClicked

        recyclerViewSongs.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // Counts as playing when there is no MusicFragment parent or no player, since only an
        // explicit false from isPlaying makes this false.
        val isPlaying = (parentFragment as? MusicFragment)?.player?.isPlaying != false
        imgStatusSong.setImageResource(
            if (isPlaying) {
                R.drawable.ic_play
            } else {
                R.drawable.ic_pause_dialog
            }
        )
    }

    private fun eventItemClicked(position: Int) {
        if (position >= 0 && position < songs.size) {
            this.position = position
            tvSongName.text = songs[position].title
            tvSinger.text = songs[position].singer

            val fragment = (parentFragment as? MusicFragment) ?: return
            fragment.player?.run {
                fragment.playPosition = position
                // C.TIME_UNSET seeks to the item's default position. The same index then picks
                // from the parent's songs, so the parent's list and this dialog's list are
                // expected to be in the same order.
                seekTo(fragment.playPosition, C.TIME_UNSET)
                fragment.showSongInfo(fragment.songs[fragment.playPosition])
                // Requests playback when the player is not currently playing, so picking a song
                // resumes a paused player.
                if (fragment.player?.isPlaying == false) {
                    fragment.player?.playWhenReady = true
                }
            }
        }
    }

    companion object
}
