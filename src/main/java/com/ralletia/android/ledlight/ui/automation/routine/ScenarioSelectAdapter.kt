/*
 * Shows a list of scenarios, each row with its name and icon and, when selectionMode is on, a
 * check image that reflects the scenario's isSelected flag. Row clicks are passed to onItemClicked
 * with the adapter position, and the adapter never changes isSelected itself. For the check to
 * change, the caller must toggle the flag in the shared list and notify the adapter.
 */
package com.ralletia.android.ledlight.ui.automation.routine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.databinding.ItemScenarioSelectBinding

class ScenarioSelectAdapter(private val scenarios: ArrayList<Scenario>, private val selectionMode: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This starts as a no-op, so clicks before a listener is set do nothing; it is read at click
     * time, so it can be reassigned later.
     */
    var onItemClicked: (Int) -> Unit = {}
    override fun getItemCount(): Int {
        return scenarios.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemScenarioSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ScenarioItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scenario = scenarios[position]

        // The cast holds because onCreateViewHolder only creates ScenarioItemViewHolder.
        with(holder as ScenarioItemViewHolder) {
            with(binding) {
                label.text = scenario.name
                label.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        scenario.iconResource
                    ), null, null, null
                )

                if (selectionMode) {
                    imgCheck.show()
                    imgCheck.setImageResource(if (scenario.isSelected) R.drawable.circle_background_purple else R.drawable.ic_checkbox_unchecked)
                } else {
                    imgCheck.hide()
                }
            }

        }
    }

    inner class ScenarioItemViewHolder(val binding: ItemScenarioSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                // bindingAdapterPosition is read at click time, so it follows moves made after
                // binding; during layout changes it can be RecyclerView.NO_POSITION.
                onItemClicked(bindingAdapterPosition)
            }
        }
    }
}
