package com.ralletia.android.ledlight.ui.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.databinding.ItemWeekDayBinding

/**
 * The seven day chips of a routine; a tap reports its position, the screen toggles the day.
 */
class WeekDayAdapter(private val days: ArrayList<DayOfWeek>) :
    RecyclerView.Adapter<WeekDayAdapter.WeekDayViewHolder>() {

    var onItemClicked: (Int) -> Unit = {}

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekDayViewHolder =
        WeekDayViewHolder(ItemWeekDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WeekDayViewHolder, position: Int) {
        val day = days[position]
        holder.binding.name.text = day.title
        holder.binding.name.isSelected = day.isSelected
        // Unselected days are dimmed.
        holder.binding.name.alpha = if (day.isSelected) 1f else 0.4f
    }

    inner class WeekDayViewHolder(val binding: ItemWeekDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                onItemClicked(bindingAdapterPosition)
            }
        }
    }
}
