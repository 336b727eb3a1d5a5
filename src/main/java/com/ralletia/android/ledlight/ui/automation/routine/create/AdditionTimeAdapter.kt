/*
 * Shows a list of time offsets as rows and puts a check icon at the end of the label of the row at
 * selectedPosition. A value of -1, or any index outside the list, shows no check. A tap on a row
 * whose type is set reports the row index through onItemClicked. It then moves selectedPosition to
 * that row and rebinds every row, so the icon leaves the old row and appears on the new one.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.AdditionTime
import com.ralletia.android.ledlight.databinding.ItemTimeAdditionBinding

class AdditionTimeAdapter(private val items: ArrayList<AdditionTime>, private var selectedPosition: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the tapped index before selectedPosition changes; the default does nothing.
     */
    var onItemClicked: (position: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimeItemViewHolder(
            ItemTimeAdditionBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_time_addition,
                            parent,
                            false
                    )
            )
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AdditionTimeAdapter.TimeItemViewHolder
        val item = items[position]
        val binding = holder.binding

        binding.label.text = item.title
        val icon = if (selectedPosition == holder.bindingAdapterPosition)
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_check_text) else null
        binding.label.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class TimeItemViewHolder(val binding: ItemTimeAdditionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                val adapterPos = bindingAdapterPosition
                // Taps while the row has no adapter position, or on an item with a null type, are
                // ignored and leave the selection as it was.
                if (adapterPos != RecyclerView.NO_POSITION) items[adapterPos].type?.let {
                    onItemClicked(adapterPos)
                    selectedPosition = adapterPos
                    notifyDataSetChanged()
                }
            }
        }
    }
}
