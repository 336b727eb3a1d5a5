/*
 * Lists routine time items and draws the item at selectedPosition as chosen, with a checkmark, its
 * time and an optional description. Tapping a row reports it through onItemClicked, moves the
 * selection and redraws every row. Tapping the time text reports the row through onTimeClicked.
 * The adapter reads the caller's list directly, so the caller's edits appear after a notify call.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.invisible
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.RoutineTimeItem
import com.ralletia.android.ledlight.databinding.ItemRoutineTimeBinding

/**
 * selectedPosition is the index of the chosen row; a value outside 0 until items.size leaves every
 * row unchecked.
 */
class TimeAdapter(
    private val items: ArrayList<RoutineTimeItem>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClicked: (index: Int) -> Unit = {}
    var onTimeClicked: (index: Int) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimeItemViewHolder(
            ItemRoutineTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TimeItemViewHolder) {
            val element = items[position]

            with(binding) {
                tvTitle.text = element.title ?: "Day of time"
                tvDescription.text = element.additionTime?.title

                // Only the selected row shows its checkmark, time and description; every other row
                // hides them.
                if (selectedPosition == bindingAdapterPosition) {
                    imgCheckmark.show()

                    if (element.additionTime != null) {
                        tvDescription.show()
                    } else {
                        tvDescription.invisible()
                    }

                    // Addition items show no clock time; other items pad each part to two digits,
                    // so hour 7, minute 5 gives 07:05 and 14, 30 gives 14:30.
                    if (!element.isAddition) {
                        tvTime.show()

                        val hour = if (element.hour < 10) {
                            "0${element.hour}"
                        } else {
                            element.hour
                        }

                        val minute = if (element.minute < 10) {
                            "0${element.minute}"
                        } else {
                            element.minute
                        }

                        tvTime.text = "$hour:$minute"
                    } else {
                        tvTime.hide()
                    }
                } else {
                    imgCheckmark.hide()
                    tvTime.hide()
                    tvDescription.invisible()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class TimeItemViewHolder(val binding: ItemRoutineTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                // The callback runs before selectedPosition changes, so the listener gets the new
                // index while the adapter still holds the old one; the full redraw then clears the
                // old checkmark.
                onItemClicked.invoke(bindingAdapterPosition)
                selectedPosition = bindingAdapterPosition
                notifyDataSetChanged()
            }

            binding.tvTime.onClick {
                val hour = items[bindingAdapterPosition].hour
                val minute = items[bindingAdapterPosition].minute

                // Passes only the row index, leaving the time change to the callback's receiver.
                onTimeClicked.invoke(bindingAdapterPosition)
            }
        }
    }
}
