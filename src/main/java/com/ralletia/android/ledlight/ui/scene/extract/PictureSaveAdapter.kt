/*
 * Binds a list of saved pictures to fixed-size thumbnail cells, three across the screen. Each view
 * holder works out its cell size once, when created. Binding loads gallery pictures from their
 * stored Uri and other pictures from bundled assets. A tap passes the item's adapter position to
 * onItemClicked.
 */
package com.ralletia.android.ledlight.ui.scene.extract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.PICTURE_TYPE
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.databinding.ItemPictureSaveBinding
import com.bumptech.glide.Glide

class PictureSaveAdapter(private val pictures: ArrayList<Picture>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClicked: ((index: Int) -> Unit) = { }

    inner class PictureItemViewHolder(val binding: ItemPictureSaveBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Worked once per holder in init and reused on every bind, so a change in screen width
         * reaches only holders created afterwards.
         */
        var thumbnailWidth = 0
        var thumbnailHeight = 0

        init {
            val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.item_middle_padding)
            val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.item_single_margin)
            // Three thumbnails per row; the height keeps a 64:80 ratio to the width without padding
            thumbnailWidth = (itemView.context.getScreenWidth() - (padding * 2) - (margin * 2)) / 3
            // Example with screen 1080, padding 16, margin 8: width (1080 - 32 - 16) / 3 = 344,
            // height (344 - 16) * 64 / 80 = 262 after integer division.
            thumbnailHeight = ((thumbnailWidth - padding) * 64) / 80

            // The position is read at tap time, not at bind time, so it follows moves; during a
            // removal it can be RecyclerView.NO_POSITION and is passed on unchanged.
            itemView.onClick { this@PictureSaveAdapter.onItemClicked(bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemPictureSaveBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { PictureItemViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds nothing but PictureItemViewHolder.
        val viewHolder = holder as PictureItemViewHolder
        val data = pictures[position]
        viewHolder.binding.container.layoutParams.width = viewHolder.thumbnailWidth
        viewHolder.binding.image.layoutParams.height = viewHolder.thumbnailHeight
        viewHolder.binding.titleText.text = data.name
        Glide.with(holder.itemView.context).run {
            // Gallery pictures keep a Uri string in path; a null path gives a null Uri to load.
            if (data.type == PICTURE_TYPE.GALLERY.ordinal) {
                val uri = data.path?.toUri()
                load(uri)
            } else {
                // Non-gallery pictures use path as a file name, without extension, under
                // assets/scene.
                load("file:///android_asset/scene/${data.path}.png")
            }
        }.into(viewHolder.binding.image)
    }


    override fun getItemCount() = pictures.size
}
