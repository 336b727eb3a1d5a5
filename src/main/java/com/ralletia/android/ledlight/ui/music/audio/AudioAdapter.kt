/*
 * Shows a list of MusicAudio items in a RecyclerView with one row per song, and passes each row
 * tap to onItemClicked as the adapter position. The caller supplies the song list and sets the
 * callback.
 */
package com.ralletia.android.ledlight.ui.music.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.data.models.MusicAudio
import com.ralletia.android.ledlight.databinding.ItemSongBinding

class AudioAdapter(
    val songs: ArrayList<MusicAudio>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The default does nothing, so taps are ignored until a caller assigns a handler.
     */
    var onItemClicked: (Int) -> Unit = { }

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SongItemViewHolder).apply {
            val item = songs[position]
            binding.artist.text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SongItemViewHolder(
        ItemSongBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class SongItemViewHolder(val binding: ItemSongBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The margin is counted on both sides and the padding once between the columns. For
            // example, 1080px screen, 32px margin and 16px padding gives (1080 - 64 - 16) / 2 =
            // 500px.
            val margin = itemView.context.resources.getDimensionPixelOffset(R.dimen.content_margin)
            val padding = itemView.context.resources.getDimensionPixelOffset(R.dimen.grid_spacing)
            // Cell width for a two-column grid; currently not applied to the view.
            val width = (itemView.context.getScreenWidth() - margin * 2 - padding) / 2

            itemView.onClick {
                // The position is read when the tap happens, not when the row is bound. If the row
                // is being removed, it can be RecyclerView.NO_POSITION, and that value is passed
                // on unchanged.
                onItemClicked.invoke(bindingAdapterPosition)
            }
        }
    }
}
