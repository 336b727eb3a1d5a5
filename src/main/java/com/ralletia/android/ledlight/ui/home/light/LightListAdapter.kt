/*
 * Binds room headers and lights to list-style rows, using the same view-type split, on/off drawing
 * and callbacks as the grid adapter but without resizing the cells. A tap on a light row reports
 * its adapter position to onSwitchChanged, and a long press reports it to onItemClicked. Room
 * title rows get no listeners.
 */
package com.ralletia.android.ledlight.ui.home.light

import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.disableSwitchAnimation
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.databinding.ItemHomeRoomTitleBinding
import com.ralletia.android.ledlight.databinding.ItemLightListBinding

class LightListAdapter(private val items: ArrayList<BaseLightItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the row's position on a long press, through LightLongClickListener with kind 1.
     */
    var onItemClicked: (Int) -> Unit = {}
    /**
     * Called with the row's position when a light row is tapped; it does nothing until the host
     * assigns it.
     */
    var onSwitchChanged: (Int) -> Unit = {}

    companion object {
        const val VIEW_TYPE_LIGHT = 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Items carrying a room are shown as room titles (view type 1)
    override fun getItemViewType(position: Int): Int {
        // An entry that carries both a room and a light is shown only as a room title.
        return if (items[position].room != null) 1 else VIEW_TYPE_LIGHT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LIGHT) {
            val binding = ItemLightListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LightItemViewHolder(binding)
        } else {
            val binding = ItemHomeRoomTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RoomItemViewHolder(binding)
        }
    }




    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LightItemViewHolder) {
            val lightItem = items[position].light
            if (lightItem != null) {
                holder.binding.switchOnOff.disableSwitchAnimation()
                holder.binding.nameText.text = lightItem.name
                // Only the ON ordinal counts as lit, and every other status value is drawn as off.
                if (lightItem.status == LIGHT_STATUS.ON.ordinal) {
                    // bg_effect_blue must inflate to a TransitionDrawable for the cast below,
                    // whose transition plays for 500 milliseconds on every bind.
                    holder.binding.contentLayout.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_effect_blue)
                    (holder.binding.contentLayout.background as TransitionDrawable).startTransition(500)
                    holder.binding.lightIcon.setImageResource(R.drawable.ic_light_on)
                    holder.binding.switchOnOff.isChecked = true
                    // toInt drops any fraction of the brightness before the percent text is added.
                    holder.binding.statusText.text =
                        "${lightItem.brightness.toInt()}% Brightness"

                } else {
                    holder.binding.contentLayout.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_effect_disable)
                    holder.binding.lightIcon.setImageResource(R.drawable.ic_light_off)
                    holder.binding.switchOnOff.isChecked = false
                    holder.binding.statusText.text = "Off"
                }

            }
        }
        if (holder is RoomItemViewHolder) {
            val roomItem = items[position].room
            // getItemViewType sends only entries with a non-null room to this holder.
            holder.binding.roomTitleText.text = roomItem?.name
        }
        if (holder is LightItemViewHolder) {
            // Any kind other than 0 makes the listener cast its adapter to LightListAdapter, and
            // the position stays fixed from bind time.
            holder.itemView.setOnLongClickListener(LightLongClickListener(this, position, 1))
            holder.itemView.onClick {
                onSwitchChanged(position)
            }
        }
    }

    inner class LightItemViewHolder(val binding: ItemLightListBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RoomItemViewHolder(val binding: ItemHomeRoomTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
