/*
 * Shows a fixed list of songs as rows with title and singer, and reports row taps by adapter
 * position through onItemClicked. Each holder sets up its click listener once when it is created,
 * and the dialog assigns the handler.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.MusicAudio
import com.ralletia.android.ledlight.databinding.ItemSongPlayingBinding

class PlayingAdapter(
    private val songs: List<MusicAudio>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClicked: (position: Int) -> Unit = {}

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PlayingItemViewHolder.
        val vh = holder as PlayingItemViewHolder

        val song = songs[position]
        with(vh) {
            binding.tvSongName.text = song.title
            binding.tvSinger.text = song.singer
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayingItemViewHolder(ItemSongPlayingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    inner class PlayingItemViewHolder(
        val binding: ItemSongPlayingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.onClick {
                // adapterPosition is read at tap time, so a recycled holder reports the row it
                // shows now. It can be RecyclerView.NO_POSITION (-1), which the dialog's handler
                // rejects with its bounds check.
                onItemClicked(adapterPosition)
            }
        }
    }
}
