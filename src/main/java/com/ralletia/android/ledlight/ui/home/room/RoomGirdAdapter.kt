/*
 * Binds each Room to a fixed-size grid card whose size comes from the screen width. Each card
 * shows the room's name, an icon looked up by index in the icons list, and an on/off state derived
 * from the room's lights. Taps on the card and its switch are reported by adapter position through
 * the two callback properties.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.annotation.SuppressLint
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.RoomIcon
import com.ralletia.android.ledlight.databinding.ItemRoomGirdBinding

class RoomGirdAdapter(private val rooms: ArrayList<Room>, private val icons: ArrayList<RoomIcon>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks default to no-ops, so clicks do nothing until a caller assigns them.
     */
    var onItemClicked: (Int) -> Unit = { }
    var onSwitchChanged: (Int, Boolean) -> Unit = { _, _ -> }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RoomItemViewHolder
        // instances.
        val itemView = holder as RoomItemViewHolder
        with(rooms[position]) {
            itemView.binding.container.layoutParams.width = itemView.itemWidth
            itemView.binding.container.layoutParams.height = itemView.itemHeight
            itemView.binding.name.text = name
            // The room's icon field is used as an index into icons, so it must lie within that
            // list's bounds.
            itemView.binding.icon.setImageResource(icons[icon].icon)


            // With no lights the room's isSelectAllLight flag decides the state. Otherwise one
            // light whose status equals ON.ordinal is enough, so three lights with one on still
            // count as on.
            val isOn = if (lightsObj.isNullOrEmpty())
                isSelectAllLight
            else
                lightsObj?.any { it.status == LIGHT_STATUS.ON.ordinal } == true
            if (isOn) {
                itemView.binding.description.text =
                    if (lightsObj.isNullOrEmpty()) "No Light"
                    else if (lightsObj?.size ?: 0 <= 1) "${lightsObj?.size} light" else "${lightsObj?.size} lights"
                // A fresh drawable is fetched on each bind, and the cast requires bg_light_on to
                // be a TransitionDrawable so it can animate over 500 ms.
                itemView.binding.container.background =
                    ContextCompat.getDrawable(itemView.itemView.context, R.drawable.bg_light_on)
                (itemView.binding.container.background as TransitionDrawable).startTransition(500)
                itemView.binding.switchOnOff.isChecked = true
            } else {
                // Rooms without lights read "No Light" whether on or off, and rooms with lights
                // read "Off".
                itemView.binding.description.text = if (lightsObj.isNullOrEmpty()) "No Light" else "Off"
                itemView.binding.container.background =
                    ContextCompat.getDrawable(itemView.itemView.context, R.drawable.bg_light_off)
                itemView.binding.switchOnOff.isChecked = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomItemViewHolder(
            ItemRoomGirdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = rooms.size

    inner class RoomItemViewHolder(
        val binding: ItemRoomGirdBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both sizes are computed once per holder in init and then applied on every bind.
         */
        var itemWidth: Int = 0
        var itemHeight: Int = 0

        init {
            val padding =
                itemView.context.resources.getDimension(R.dimen.margin_standard).toInt()
            // This leaves room for two and a half paddings across the screen and halves the rest.
            // For example, a 1080 px screen with 40 px padding gives (1080 − 100) / 2 = 490.
            itemWidth = ((itemView.context.getScreenWidth().minus(padding * 2.5)) / 2).toInt()
            // Height keeps a 160:109 ratio with integer division, so a width of 490 gives a height
            // of 333.
            itemHeight = itemWidth * 109 / 160
            itemView.onClick {
                // The NO_POSITION check skips clicks on a holder that is not bound to a current
                // position.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(position)
            }
            binding.switchOnOff.onClick {
                val position = adapterPosition
                // The callback receives the switch's checked state as read at click time.
                if (position != RecyclerView.NO_POSITION) onSwitchChanged(position, binding.switchOnOff.isChecked)
            }
        }
    }
}
