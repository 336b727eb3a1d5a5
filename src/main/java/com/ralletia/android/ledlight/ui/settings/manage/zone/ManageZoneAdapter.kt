/*
 * Lists Zone names in a RecyclerView and reports taps by position. It keeps the ArrayList it is
 * given, not a copy, so a caller that edits that list and then calls notifyDataSetChanged changes
 * the rows shown.
 */
package com.ralletia.android.ledlight.ui.settings.manage.zone

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.databinding.ItemZoneManageBinding

class ManageZoneAdapter(zones: ArrayList<Zone>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val zones: List<Zone> = zones

    /**
     * Set by the owner after construction; until then taps do nothing.
     */
    var onItemClicked: (position: Int) -> Unit = { }

    override fun getItemCount(): Int = zones.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds this holder type.
        val viewHolder = holder as RoomItemViewHolder
        val zone = zones[position]
        viewHolder.binding.countView.text = zone.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemZoneManageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class RoomItemViewHolder(val binding: ItemZoneManageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.onClick {
                // adapterPosition is NO_POSITION while the row has no bound position, and such
                // taps are dropped instead of being used to index zones.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(position)
            }
        }

    }
}
