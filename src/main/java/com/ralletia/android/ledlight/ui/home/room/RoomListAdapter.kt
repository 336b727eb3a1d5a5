/*
 * Shows one card per Room, with its icon and a derived on/off state. On each bind the state is
 * computed from the room's lights, or from its select-all flag when it has none. An on room gets
 * an animated background, a light count and a checked switch; an off room gets a plain background,
 * "Off" and an unchecked switch. Card taps and switch taps go back to the caller by adapter
 * position through two assignable callbacks.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.RoomIcon
import com.ralletia.android.ledlight.databinding.ItemRoomListBinding

class RoomListAdapter(val rooms: ArrayList<Room>, val icons: ArrayList<RoomIcon>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is RoomItemViewHolder) {

            val room = rooms[position]

            holder.binding.name.text = room.name
            // room.icon is used directly as an index, so it must lie in 0 until icons.size;
            // otherwise the bind throws.
            holder.binding.icon.setImageResource(icons[room.icon].icon)
            // A room with lights is on when any of its lights is on; otherwise its select-all flag decides
            val isSelected = if (room.lightsObj.isNullOrEmpty()) {
                room.isSelectAllLight
            } else {
                room.lightsObj?.any { it.status == LIGHT_STATUS.ON.ordinal } ?: false
            }
            if (isSelected)
            {
                // One light or none reads "light" and more read "lights": 3 lights gives "3
                // lights", and a select-all room with no lights gives "0 light".
                holder.binding.description.text = "${room.lightsObj?.size ?: 0}${if (room.lightsObj?.size?:0 <= 1) " light" else " lights"}"
                holder.binding.container.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_progress_room
                )
                (holder.binding.container.background as TransitionDrawable).startTransition(500)

                holder.binding.switchOnOff.isChecked = true
            }
            else {
                holder.binding.description.text = "Off"
                holder.binding.container.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_room
                )

                holder.binding.switchOnOff.isChecked = false

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding: ItemRoomListBinding = ItemRoomListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RoomItemViewHolder(
            itemBinding
        )
    }

    /**
     * Both callbacks default to no-ops and receive only the position, so the caller looks the room
     * up in rooms itself.
     */
    var onItemClicked: ((position: Int) -> Unit) = {}
    var onSwitchChanged: ((position: Int, checked: Boolean) -> Unit) = { _, _ -> }


    inner class RoomItemViewHolder(val binding: ItemRoomListBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.onClick {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(position)
            }
            // The Boolean passed on is the switch's isChecked at the moment the handler runs, not
            // a value computed from the room.
            binding.switchOnOff.onClick {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onSwitchChanged.invoke(position, binding.switchOnOff.isChecked)
            }
        }
    }
}
