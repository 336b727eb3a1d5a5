/*
 * Shows bundled scene pictures as three-per-row grid cells, each with a caption and an image that
 * Glide loads from the app's assets. Taps are reported by adapter position through onItemClicked,
 * which callers replace after construction.
 */
package com.ralletia.android.ledlight.ui.scene.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.databinding.ItemPictureBinding
import com.bumptech.glide.Glide

class PictureAdapter(val pictures: List<Picture>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClicked: (position: Int) -> Unit = {}

    override fun getItemCount() = pictures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PictureItemViewHolder(ItemPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PictureItemViewHolder).run {
            val picture = pictures[position]
            binding.container.layoutParams.width = imageWidth
            binding.image.layoutParams.height = imageHeight
            binding.caption.text = picture.name
            // picture.path is relative to the scene asset folder and has no extension.
            Glide.with(itemView.context).load("file:///android_asset/scene/${picture.path}.png").into(binding.image)
        }
    }

    inner class PictureItemViewHolder(val binding: ItemPictureBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageWidth = 0
        var imageHeight = 0

        init {
            val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.space_n)
            val spacing = itemView.context.resources.getDimensionPixelSize(R.dimen.space_s)
            // Three items per row; the image height keeps a 64:80 ratio to the width minus the margin
            imageWidth = (itemView.context.getScreenWidth() - (margin * 2) - (spacing * 2)).div(3)
            // Example with a 1080 px screen, a 16 px margin and 8 px spacing: the width is (1080 -
            // 32 - 16) / 3 = 344, and the height is (344 - 16) * 64 / 80 = 262 after integer
            // division.
            imageHeight = imageWidth.minus(margin).times(64).div(80)
            // The position is read when the tap happens, not when the holder is created. It is
            // RecyclerView.NO_POSITION (-1) if the holder has no adapter position.
            itemView.onClick { onItemClicked(bindingAdapterPosition) }
        }
    }
}
