/*
 * Shows one flat list that mixes room headers and light rows in a RecyclerView, and picks each
 * row's kind by whether its item carries a room. Binding fills in the room name and a select-all
 * label, or the light name and a check icon. The selection-mode flag decides whether those
 * controls are visible. Taps go back to the caller as adapter positions through two callback
 * fields, so the caller changes the items and refreshes the list.
 */
package com.ralletia.android.ledlight.ui.music.zone

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.databinding.ItemLightAddBinding
import com.ralletia.android.ledlight.databinding.ItemRoomTitleBinding

class ZoneLightAdapter(val items: ArrayList<BaseLightItem>, private val selectionMode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An item with a non-null room is always a header, even if it also holds a light, so a
        // light is only read from items whose room is null.
        return if (items[position].room != null) ROOM_TITLE else LIGHT_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RoomItemViewHolder)?.run {
            val room = items[position].room
            // Both branches run on every bind, so a recycled header never keeps the visibility of
            // the row it showed before.
            if (selectionMode) binding.tvAction.show() else binding.tvAction.hide()
            binding.subtitle.text = room?.name
            // The text is set even when the action is hidden. A true isSelectAllLight gives
            // "unselect all"; false or a null room gives "select all".
            binding.tvAction.text =
                holder.itemView.context.getString(if (room?.isSelectAllLight == true) R.string.unselect_all else R.string.select_all)
        }
        (holder as? LightItemViewHolder)?.run {
            val light = items[position].light
            binding.tvStatus.hide()
            binding.nameText.text = light?.name
            if (selectionMode) {
                binding.imgSelected.show()
                // Only selected == 1 counts as checked; 0, a null light or any other value shows
                // the dark check.
                binding.imgSelected.setImageResource(if (light?.selected == 1) R.drawable.lib_ic_check_selected else R.drawable.lib_ic_check_dark)
            } else {
                binding.imgSelected.hide()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ROOM_TITLE builds a light row.
        return if (viewType == ROOM_TITLE) RoomItemViewHolder(
            ItemRoomTitleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        ) else LightItemViewHolder(ItemLightAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Both callbacks default to no-ops, so taps before a listener is assigned do nothing.
     */
    var onSelectedRoomClicked: (position: Int) -> Unit = {_ ->}
    var onItemClicked: (position: Int) -> Unit = {_ ->}

    inner class RoomItemViewHolder(val binding: ItemRoomTitleBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        init {
            binding.rootLayout.onClick {
                // The position is read at click time, so it follows later moves; it can be
                // RecyclerView.NO_POSITION (-1) while a layout is pending, and such taps are ignored.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@ZoneLightAdapter.onSelectedRoomClicked(it) }
            }
        }
    }

    inner class LightItemViewHolder(val binding: ItemLightAddBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        init {
            binding.rootLayout.onClick {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@ZoneLightAdapter.onItemClicked(it) }
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, because getItemViewType returns them
         * and onCreateViewHolder tells the row kinds apart by them.
         */
        const val ROOM_TITLE = 1

        const val LIGHT_ITEM = 2
    }
}
