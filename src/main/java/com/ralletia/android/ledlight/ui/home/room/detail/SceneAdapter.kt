/*
 * Shows scenes as equal-size tiles, three per row, each with a caption and an image that Glide
 * fetches from the server base URL joined to the scene's image path. Tile sizes are computed once
 * per view holder from the screen width and dimension resources. A tap reports the position
 * through onItemClicked, records it as selectedPosition and rebinds every row, so only the
 * selected tile gets the highlighted background.
 */
package com.ralletia.android.ledlight.ui.home.room.detail

import com.ralletia.android.ledlight.arch.modules.RestModule
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.data.network.response.Scene
import com.ralletia.android.ledlight.databinding.ItemSceneBinding
import com.bumptech.glide.Glide

class SceneAdapter(
    private val pictures: ArrayList<Scene>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called before selectedPosition changes, so inside the callback selectedPosition still holds
     * the previous selection.
     */
    var onItemClicked: (Int) -> Unit = {}

    override fun getItemCount(): Int {
        return pictures.size
    }

    /**
     * Starts at NO_POSITION, so no tile is highlighted until the first tap.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = pictures[position]
        holder as PictureItemViewHolder

        item.let { device ->
            holder.binding.container.layoutParams.width = holder.imageWidth
            holder.binding.image.layoutParams.height = holder.imageHeight
            holder.binding.caption.text = device.name
            // The fixed host (or the ledlight.server setting) is prefixed to the image path; a null src is appended as the text
            // "null".
            Glide.with(holder.itemView.context)
                .load(StringBuilder(RestModule.serverUrl()?.trimEnd('/') ?: "http://203.0.113.10")
                    .append(device.image?.src)
                    .toString()
                )
                .into(holder.binding.image)
            // The background is chosen on every bind, so a rebound tile always matches the current
            // selection.
            holder.binding.container.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (holder.bindingAdapterPosition == selectedPosition)
                        R.drawable.bg_item_room_selected
                    else
                        R.drawable.bg_item_room_unselected
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PictureItemViewHolder(ItemSceneBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("NotifyDataSetChanged")
    inner class PictureItemViewHolder(val binding: ItemSceneBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageWidth: Int = 0
        var imageHeight: Int = 0

        init {
            val paddingStart = itemView.context.resources
                .getDimensionPixelSize(R.dimen.bike_fragment_padding_start)
            val betweenItemsMargin = itemView.context.resources
                .getDimensionPixelSize(R.dimen.item_margin_between)
            // Three items per row; image height keeps a 64:85 ratio to the inner width
            imageWidth = ((itemView.context.getScreenWidth() - paddingStart * 2) - (betweenItemsMargin * 2)) / 3
            // Continuing that example, (344 - 16) * 64 / 85 = 246 after integer division.
            imageHeight = ((imageWidth - paddingStart) * 64) / 85

            itemView.onClick {
                onItemClicked(bindingAdapterPosition)
                selectedPosition = bindingAdapterPosition
                // Rebinding all rows clears the old tile's highlight and sets the new one.
                notifyDataSetChanged()
            }
        }
    }
}
