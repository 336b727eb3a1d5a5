/*
 * Shows a mixed list of room headers and lights for a scenario, picking the row type by whether an
 * item carries a room. Room headers show the room name and a label that depends on
 * isSelectAllLight; light rows show name, icon, background and brightness by status. A tap on a
 * light row reports its adapter position through onSwitchChanged, and a long press goes to
 * ItemLongClickListener with this adapter and holder.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.light

import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.ScenarioLightItem
import com.ralletia.android.ledlight.databinding.ItemLightAddBinding
import com.ralletia.android.ledlight.databinding.ItemRoomTitleBinding
import com.ralletia.android.ledlight.ui.automation.routine.create.ItemLongClickListener

class ScenarioLightListAdapter(
    val items: ArrayList<ScenarioLightItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    var onItemClicked: (Int) -> Unit = {

    }
    var onSwitchChanged: (Int) -> Unit = {

    }
    var onItemLongClicked: (Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 is a room header, type 2 a light row; an item with both a room and a light is treated
     * as a header.
     */
    override fun getItemViewType(position: Int): Int = when {
        (items[position].room != null) -> 1
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RoomItemViewHolder)?.let {
            val room = items[position].room
            it.binding.tvAction.show()
            it.binding.subtitle.text = room?.name
            // Label is ALL_LIGHTS when the room's isSelectAllLight is true, select_all when it is
            // false or the room is null.
            it.binding.tvAction.text = holder.itemView.context.getString(if (room?.isSelectAllLight ?: false) R.string.ALL_LIGHTS else R.string.select_all)
        }

        (holder as? LightItemViewHolder)?.let {
            val light = items[position].light

            it.binding.nameText.text = light?.name

            it.binding.imgSelected.hide()
            it.binding.tvStatus.show()

            // A null light or status, and any value other than the ON ordinal, renders the Off
            // style.
            when (light?.status) {
                LIGHT_STATUS.ON.ordinal -> {
                    it.binding.viewRoot.background = ContextCompat.getDrawable(
                        it.itemView.context,
                        R.drawable.widget_rounded_light_default
                    )
                    (it.binding.viewRoot.background as TransitionDrawable).startTransition(500)
                    it.binding.lightIcon.setImageResource(R.drawable.img_light_on)
                    it.binding.tvStatus.text = "${light?.brightness?.toInt()}% Brightness"
                }
                else -> {
                    it.binding.viewRoot.background = ContextCompat.getDrawable(
                        it.itemView.context,
                        R.drawable.widget_rounded_light_off
                    )
                    it.binding.lightIcon.setImageResource(R.drawable.img_light_off)
                    it.binding.tvStatus.text = "Off"
                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemViewType: Int
    ): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        // Any type other than 1 gets a light row holder.
        if (itemViewType == 1) {
            val binding = ItemRoomTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = RoomItemViewHolder(binding)
        } else {
            val binding = ItemLightAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = LightItemViewHolder(binding)
        }

        return viewHolder
    }

    inner class LightItemViewHolder(val binding: ItemLightAddBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.viewRoot.onClick {
                // bindingAdapterPosition is read at tap time, so the reported index follows the
                // row's current place in items.
                this@ScenarioLightListAdapter.onSwitchChanged(this@LightItemViewHolder.bindingAdapterPosition)
            }
            binding.viewRoot.setOnLongClickListener(ItemLongClickListener(1, this@ScenarioLightListAdapter, this))
        }


    }

    inner class RoomItemViewHolder(val binding: ItemRoomTitleBinding): RecyclerView.ViewHolder(binding.root) {

    }
}
