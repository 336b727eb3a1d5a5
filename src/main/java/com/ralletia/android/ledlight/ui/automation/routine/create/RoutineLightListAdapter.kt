/*
 * Feeds a RecyclerView with a mixed list of room headers and light rows for a routine.
 * getItemViewType picks the row kind from whether an item has a room, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it from the same index. Taps and long presses
 * on light rows are passed back to the owner as adapter positions through the two assignable
 * callbacks.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.drawable.TransitionDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.RoutineLightItem
import com.ralletia.android.ledlight.databinding.ItemLightAddBinding
import com.ralletia.android.ledlight.databinding.ItemRoomTitleBinding

class RoutineLightListAdapter(items : ArrayList<RoutineLightItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds the caller's list itself rather than a copy, so the owner's later changes show
     * only after it notifies the adapter.
     */
    val items : List<RoutineLightItem> = items
    var onItemClicked : (Int) -> Unit = {  }
    var onSwitchChanged : (Int) -> Unit = {  }
    /** The long press handler under the name ItemLongClickListener calls. */
    val onItemLongClicked : (Int) -> Unit get() = onItemClicked

    companion object{

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Type 1 is a room header, and any item without a room is type 2 and is drawn as a light row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.room != null){
            1
        }else{
            2
        }
    }

    inner class RoomItemViewHolder(val binding : ItemRoomTitleBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LightItemViewHolder(val binding : ItemLightAddBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * A tap reports the row to onSwitchChanged and a long press reports it to onItemClicked;
         * returning true consumes the long press so no tap follows it.
         */
        init {
            binding.viewRoot.onClick {
                onSwitchChanged.invoke(adapterPosition)
            }
            binding.viewRoot.setOnLongClickListener {
                onItemClicked.invoke(adapterPosition)
                true
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoomItemViewHolder) {
            val room: Room? = items[position].room
            // The action label is hidden but still gets its text: select_all when the room has
            // isSelectAllLight set, and select_none otherwise, including for a null room.
            holder.binding.tvAction.hide()
            holder.binding.subtitle.text = room?.name
            holder.binding.tvAction.text =
                holder.itemView.context.getString(
                    if (room != null && room.isSelectAllLight) R.string.select_all else R.string.select_none
                )
        }
        if (holder is LightItemViewHolder) {
            val light: RoutineLight? = items[position].light
            holder.binding.nameText.text = light?.name
            holder.binding.imgSelected.hide()
            holder.binding.tvStatus.show()
            // Only a status equal to the ON ordinal counts as lit; a null light or any other
            // status falls to the off look.
            if (light != null && light.status == LIGHT_STATUS.ON.ordinal) {
                holder.binding.viewRoot.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_rect_light_on)
                (holder.binding.viewRoot.background as TransitionDrawable).startTransition(500)
                holder.binding.lightIcon.setImageResource(R.drawable.ic_light_on)
                // If brightness has a fraction, toInt drops it, so 74.9 shows as 74% Brightness.
                holder.binding.tvStatus.text = "${light.brightness.toInt()}% Brightness"
            } else {
                holder.binding.viewRoot.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_rect_light_off)
                holder.binding.lightIcon.setImageResource(R.drawable.ic_light_off)
                holder.binding.tvStatus.text = "Off"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1){
            val binding = ItemRoomTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RoomItemViewHolder(binding)
        }else{
            val binding = ItemLightAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LightItemViewHolder(binding)
        }
    }
}
