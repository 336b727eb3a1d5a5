/*
 * Shows a flat list that mixes room headers with light rows so lights can be picked for an
 * automation. Each BaseLightItem with a room becomes a header, and every other item becomes a
 * light row. onCreateViewHolder builds the row for the type that getItemViewType returns, and
 * onBindViewHolder fills it from the item at that position. Taps are passed out only as positions
 * through the two callbacks, so whoever owns the list acts on them.
 */
package com.ralletia.android.ledlight.ui.automation

import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.invisible
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.databinding.ItemLightAddBinding
import com.ralletia.android.ledlight.databinding.ItemRoomTitleBinding

/**
 * The adapter reads items by position and never edits the list itself, so the owner must notify
 * the adapter after changing it.
 */
class AutomationLightAdapter(val items: ArrayList<BaseLightItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks get an adapter position, not an item, so the listener looks the item up in
     * items itself. They default to doing nothing, so taps are dropped until a caller sets them.
     */
    var onSelectedRoomClicked: (Int) -> Unit = {}
    var onItemClicked: (Int) -> Unit = {}
    /**
     * Fixed at true, so every light row is bound through the selection branch below.
     */
    val selectionMode = true

    override fun getItemCount(): Int = items.size

    // 1 = room header, 2 = light row
    override fun getItemViewType(position: Int) = if (items[position].room != null) 1 else 2

    /**
     * The branch follows the holder class that onCreateViewHolder chose from the view type, so a
     * RoomItemViewHolder is only bound at a position whose room is non-null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomItemViewHolder -> {
                val room = items[position].room
                if (selectionMode)
                    holder.binding.tvAction.show()
                else
                    holder.binding.tvAction.invisible()
                holder.binding.subtitle.text = room?.name
                // The label depends on the room's isSelectAllLight flag: true shows any_light and
                // false shows all_lights.
                holder.binding.tvAction.text = holder.itemView.context.getString(
                    if (room != null && room.isSelectAllLight) R.string.any_light else R.string.all_lights
                )
            }
            is LightItemViewHolder -> {
                val light = items[position].light
                holder.binding.nameText.text = light?.name
                if (selectionMode) {
                    holder.binding.imgSelected.show()
                    // selected is compared with 1, so any other value, including a null light,
                    // shows the empty check.
                    holder.binding.imgSelected.setImageResource(
                        if (light?.selected == 1) R.drawable.ic_check_filled else R.drawable.ic_check_empty
                    )
                    holder.binding.tvStatus.hide()
                    // The background is set on every bind because holders are recycled, so a
                    // reused row could still carry a drawable from its earlier item.
                    holder.binding.contentLayout.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.drawable_light_status_off)
                } else {
                    holder.binding.imgSelected.hide()
                    holder.binding.tvStatus.show()
                    if (light?.status == LIGHT_STATUS.ON.ordinal) {
                        holder.binding.contentLayout.background =
                            ContextCompat.getDrawable(holder.itemView.context, R.drawable.drawable_light_status_on)
                        (holder.binding.contentLayout.background as TransitionDrawable).startTransition(500)
                        holder.binding.lightIcon.setImageResource(R.drawable.ic_light_status_flash)
                        holder.binding.tvStatus.text = "${light?.brightness?.toInt()}% Brightness"
                    } else {
                        holder.binding.contentLayout.background =
                            ContextCompat.getDrawable(holder.itemView.context, R.drawable.drawable_light_status_off)
                        holder.binding.lightIcon.setImageResource(R.drawable.ic_light_status)
                        holder.binding.tvStatus.text = "Off"
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 inflates a light row, which matches the 2 that
        // getItemViewType returns.
        if (viewType == 1) {
            val binding = ItemRoomTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RoomItemViewHolder(binding)
        } else {
            val binding = ItemLightAddBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LightItemViewHolder(binding)
        }
    }

    /**
     * The holder is an inner class so its click handler can reach the adapter's callback
     * properties.
     */
    inner class RoomItemViewHolder(val binding: ItemRoomTitleBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.onClick {
                // bindingAdapterPosition is NO_POSITION (-1) if the item was removed before the
                // click, and such clicks are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onSelectedRoomClicked.invoke(position)
            }
        }
    }

    inner class LightItemViewHolder(val binding: ItemLightAddBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            // The lambda reads onItemClicked when the tap happens, not when the holder is built,
            // so a callback assigned later still reaches rows already on screen.
            binding.rootLayout.onClick {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(position)
            }
        }
    }

    companion object

}
