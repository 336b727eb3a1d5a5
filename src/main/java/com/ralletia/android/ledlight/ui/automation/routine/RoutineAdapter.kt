/*
 * Shows each routine as a RecyclerView row with its name, enabled switch, time and repeat days,
 * and a count of scenarios and lights. Row and switch taps go out through the two callback
 * properties as the row's adapter position. The list passed in is stored as is, so later changes
 * to it appear only after the adapter is notified.
 */
package com.ralletia.android.ledlight.ui.automation.routine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.databinding.ItemRoutineBinding
import com.ralletia.android.ledlight.ui.automation.describeDays

class RoutineAdapter(private val routines: ArrayList<Routine>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both callbacks do nothing until assigned.
     */
    var onItemClicked: (Int) -> Unit = {}
    var onToggleClicked: (Int) -> Unit = {}

    override fun getItemCount() = routines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RoutineItemViewHolder(
            ItemRoutineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as RoutineItemViewHolder) {
            with(routines[position]) {
                with(binding) {
                    nameText.text = name
                    switchOnOff.isChecked = isEnable
                    // Use the item's title if set, otherwise format the time as HH:mm
                    val time = if (routineTimeItem?.title != null) {
                        routineTimeItem?.title
                    } else "${if (routineTimeItem?.hour!! < 10) "0" + routineTimeItem?.hour else routineTimeItem?.hour}:${if (routineTimeItem?.minute!! < 10) "0" + routineTimeItem?.minute else routineTimeItem?.minute}"
                    daysText.text =
                        "At $time, ${daysRepeat?.describeDays()}"
                    summaryText.text = buildString {
                        // Only "light" is pluralised, so 0 or 1 lights reads "2 scenario and 1
                        // light".
                        if (lights.size < 2) {
                            append("${scenarios.size} scenario and ${lights.size} light")
                        } else {
                            append("${scenarios.size} scenario and ${lights.size} lights")
                        }
                    }
                }
            }
        }
    }

    inner class RoutineItemViewHolder(val binding: ItemRoutineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Position is read at click time, so a recycled holder reports its current row.
            binding.root.onClick { onItemClicked.invoke(bindingAdapterPosition) }
            binding.switchOnOff.onClick { onToggleClicked.invoke(bindingAdapterPosition) }
        }
    }
}
