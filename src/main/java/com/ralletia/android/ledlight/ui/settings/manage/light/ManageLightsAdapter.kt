/*
 * Shows room titles and lights from one BaseLightItem list. getItemViewType picks the row kind for
 * each item, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in.
 * Light rows report taps by position through onItemClick, which the owner replaces.
 */
package com.ralletia.android.ledlight.ui.settings.manage.light

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.databinding.ItemHomeRoomTitleBinding
import com.ralletia.android.ledlight.databinding.ItemLightListBinding

class ManageLightsAdapter(private val items: ArrayList<BaseLightItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the adapter position of a tapped light row and does nothing by default.
     */
    var onItemClick: (Int) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // An item with a room becomes a title row (1), even if it also has a light; otherwise it
        // becomes a light row (0). For items [room, light, light] the types are 1, 0, 0.
        return if (items[position].room != null) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LightItemViewHolder) {
            val light = items.get(position).light
            light?.let {
                // Hiding the status text and the switch leaves a row with only the light's name
                // and icon.
                holder.binding.tvStatus.hide()
                holder.binding.switchOnOff.hide()

                holder.binding.nameText.text = light.name
                holder.binding.lightIcon.setImageResource(R.drawable.ic_light)
                holder.binding.contentLayout.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_item_white
                )

            }
        }
        if (holder is RoomItemViewHolder) {
            val room = items.get(position).room
            holder.binding.roomTitleText.text = room?.name
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 0 gets a room-title holder.
        return if (viewType == 0) {
            val binding = ItemLightListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LightItemViewHolder(binding)
        } else {
            val binding =
                ItemHomeRoomTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RoomItemViewHolder(binding)
        }
    }

    inner class LightItemViewHolder(val binding: ItemLightListBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        init {
            binding.rootLayout.onClick {
                // bindingAdapterPosition indexes into items, so the owner can look up the tapped
                // BaseLightItem.
                onItemClick.invoke(bindingAdapterPosition)
            }
        }
    }

    inner class RoomItemViewHolder(val binding: ItemHomeRoomTitleBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

}
