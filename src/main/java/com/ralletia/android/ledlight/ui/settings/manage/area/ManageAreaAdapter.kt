/*
 * Shows each room's name as a list row and reports taps back as the row's position through a
 * settable callback. The room list is held by reference, so the owner changes its contents and
 * notifies the adapter itself.
 */
package com.ralletia.android.ledlight.ui.settings.manage.area

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.ItemRoomManageBinding

class ManageAreaAdapter(
    private val rooms: ArrayList<Room>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to a no-op, so taps before a listener is assigned do nothing.
     */
    var onItemClicked: ((position: Int) -> Unit) = {}

    @SuppressLint("NotifyDataSetChanged")
    inner class RoomItemViewHolder(val binding: ItemRoomManageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                val position = this.adapterPosition
                // NO_POSITION comes up while a row is being removed or the data changed before the
                // next layout; skipping it keeps the callback from indexing the list with -1.
                if (position != RecyclerView.NO_POSITION) onItemClicked(position)
            }
        }
    }

    override fun getItemCount(): Int = rooms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RoomItemViewHolder(ItemRoomManageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RoomItemViewHolder).apply {
            val room = rooms[position]
            binding.title.text = room.name
        }
    }
}
