/*
 * Shows room names in a list with single selection. Tapping a row stores its position, reports it
 * through onItemClicked and rebinds every row, so only the selected row shows its icon.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.ItemRoomTextBinding

class RoomListAdapter(private val rooms: ArrayList<Room>) :
    RecyclerView.Adapter<RoomListAdapter.RoomItemViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    inner class RoomItemViewHolder(val binding: ItemRoomTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                // Stores the position before rebinding so onBindViewHolder sees the new choice;
                // the full refresh also hides the previous row's icon.
                selectedPosition = adapterPosition
                onItemClicked.invoke(adapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = rooms.size

    /**
     * -1 means nothing is selected, so every icon starts hidden.
     */
    var selectedPosition = -1
    /**
     * Defaults to a no-op so clicks work before a listener is set.
     */
    var onItemClicked: (position: Int) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: RoomItemViewHolder, position: Int) {
        val itemRoom = rooms[position]
        holder.binding.label.text = itemRoom.name
        holder.binding.icon.visibility =
            if (selectedPosition == holder.adapterPosition) View.VISIBLE
            else View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomItemViewHolder =
        RoomItemViewHolder(
            ItemRoomTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

}
