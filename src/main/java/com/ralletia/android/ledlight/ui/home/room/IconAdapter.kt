/*
 * Shows room icons as equal square cells and keeps a single selection. Each view holder works out
 * its cell size once from the screen width. A click reports the position through onItemClicked,
 * stores it in selectedPosition and rebinds every item, so onBindViewHolder draws the selected
 * background on one cell and the plain background on the rest.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.RoomIcon
import com.ralletia.android.ledlight.databinding.ItemRoomIconBinding

class IconAdapter(private val icons: ArrayList<RoomIcon>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is selected, and the owner can set this before attaching the adapter to
     * preselect an item.
     */
    var selectedPosition = -1
    var onItemClicked:  ((Int) -> Unit) = { _: Int -> }

    override fun getItemCount(): Int {
        return icons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IconItemViewHolder
        val icon = icons[position]
        holder.binding.viewRoom.layoutParams.width = holder.itemSize
        holder.binding.viewRoom.layoutParams.height = holder.itemSize
        holder.binding.icon.setImageResource(icon.icon)

        // Every click calls notifyDataSetChanged, so this branch also takes the highlight off the
        // cell that was selected before.
        holder.binding.viewRoom.background = if (selectedPosition != -1 && selectedPosition == holder.adapterPosition) {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.tab_track_selected)
        } else {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.tab_track)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return IconItemViewHolder(
            ItemRoomIconBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_room_icon, parent, false)
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class IconItemViewHolder(val binding: ItemRoomIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemSize: Int

        init {
            // The cell width is the screen width minus two edge margins and two column gaps, split
            // over three columns; with a 1080 px screen and 72 px and 60 px dimensions, (1080 -
            // 144 - 120) / 3 = 272 px.
            val itemSpacingH =
                binding.root.context.resources.getDimension(R.dimen.common_24)
            val itemSpacingV =
                binding.root.context.resources.getDimension(R.dimen.common_20)
            // Width of one cell in the three-column grid
            itemSize = ((itemView.context.getScreenWidth() - itemSpacingH * 2 - 2 * itemSpacingV) / 3).toInt()
            binding.viewRoom.onClick {
                // The callback gets the position before selectedPosition changes, and it fires
                // again when the same cell is tapped twice.
                onItemClicked.invoke(adapterPosition)
                selectedPosition = adapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
