/*
 * Shows zones as a list of rows, each with the zone name and a gray check icon at its end when the
 * zone is selected. Rows come from the item layout binding in onCreateViewHolder and get their
 * data by position in onBindViewHolder. A tap on a row sends that row's adapter position to
 * onItemClicked, which the owner sets.
 */
package com.ralletia.android.ledlight.ui.music.zone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.databinding.ItemZoneBinding

class ZoneAdapter(zones: ArrayList<Zone>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list that was passed in, not a copy, so the owner must notify the adapter
     * after changing it.
     */
    val zones: List<Zone> = zones

    /**
     * The default does nothing, so taps made before a listener is set are ignored. The Int is an
     * index into zones.
     */
    var onItemClicked: (Int) -> Unit = {}

    // Called when a new view holder is about to be created
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemZoneBinding.inflate(layoutInflater, parent, false)
        return ZoneItemViewHolder(binding)
    }

    // Called when a new view is being bound with data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only makes ZoneItemViewHolder.
        val viewHolder = holder as ZoneItemViewHolder
        val item = zones[position]
        viewHolder.binding.description.text = item.name
        if (item.isSelected) {
            val drawable = ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.ic_check_gray_18dp)
            viewHolder.binding.description.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            // Holders are recycled, so the icon must be cleared here, or a reused row would keep a
            // previous zone's check.
            viewHolder.binding.description.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    // Get the item count of the data
    override fun getItemCount(): Int = zones.size

    /**
     * It is inner so the click handler can reach the adapter's onItemClicked.
     */
    inner class ZoneItemViewHolder(
        val binding: ItemZoneBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Report the clicked holder's position to the adapter's listener
            itemView.onClick { bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClicked(it) } }
        }
    }
}
