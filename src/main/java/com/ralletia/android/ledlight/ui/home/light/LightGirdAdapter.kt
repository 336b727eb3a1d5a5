/*
 * Binds a mixed list of room headers and lights to square cells sized for three per screen width.
 * An entry with a room becomes a title row, and every other entry becomes a light cell drawn as on
 * or off with its brightness. Taps and long presses on light cells report only the adapter
 * position, through the two callback properties the host assigns after construction.
 */
package com.ralletia.android.ledlight.ui.home.light

import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.disableSwitchAnimation
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.databinding.ItemHomeRoomTitleBinding
import com.ralletia.android.ledlight.databinding.ItemLightGirdBinding

class LightGirdAdapter(private val items: ArrayList<BaseLightItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with the position on a long press, by way of LightLongClickListener; the default
     * does nothing.
     */
    var onItemClicked: (Int) -> Unit = {}
    /**
     * Invoked with the position on a plain tap of a light cell; the default does nothing.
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
            val binding = ItemLightGirdBinding.inflate(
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
                // Width and height both take itemSize, so the cell stays square no matter what the
                // layout file declares.
                holder.binding.contentLayout.layoutParams.width = holder.itemSize
                holder.binding.contentLayout.layoutParams.height = holder.itemSize
                holder.binding.switchOnOff.disableSwitchAnimation()
                holder.binding.nameText.text = lightItem.name
                if (lightItem.status == LIGHT_STATUS.ON.ordinal) {
                    // bg_effect_blue must inflate to a TransitionDrawable for the cast below, and
                    // its transition plays for 500 milliseconds on every bind of a light that is
                    // on.
                    holder.binding.contentLayout.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_effect_blue)
                    (holder.binding.contentLayout.background as TransitionDrawable).startTransition(500)

                    holder.binding.lightIcon.setImageResource(R.drawable.ic_light_on)
                    holder.binding.switchOnOff.isChecked = true
                    // toInt drops any fraction, so 72.9 shows as 72% Brightness.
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
            holder.binding.roomTitleText.text = roomItem?.name
        }
        if (holder is LightItemViewHolder) {
            // The position is captured at bind time. Kind 0 (VIEW_TYPE_LIGHT) makes the listener
            // call this adapter's onItemClicked, and room titles get neither listener.
            holder.itemView.setOnLongClickListener(LightLongClickListener(this, position, VIEW_TYPE_LIGHT))
            holder.itemView.onClick {
                onSwitchChanged(position)
            }
        }
    }

    inner class LightItemViewHolder(val binding: ItemLightGirdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemSize: Int = 0

        init {
            val margin =
                itemView.context.resources.getDimension(R.dimen.margin_normal_2).toInt()
            // Three square items per row, each with a margin on both sides
            val maxSpace = margin * 6
            // Integer division drops any remainder: a 1080-pixel screen with a 16-pixel margin
            // gives (1080 - 96) / 3 = 328 pixels per side. The size is computed once per holder.
            itemSize = (itemView.context.getScreenWidth() - maxSpace) / 3
        }
    }

    inner class RoomItemViewHolder(val binding: ItemHomeRoomTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
