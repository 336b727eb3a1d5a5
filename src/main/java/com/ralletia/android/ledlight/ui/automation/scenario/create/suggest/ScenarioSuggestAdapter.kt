/*
 * Shows the suggested scenarios as rows whose subtitle holds the scenario name, its icon on the
 * left and a fixed drawable on the right. onCreateViewHolder inflates each row, onBindViewHolder
 * fills it from the given list, and a tap passes the row's adapter position to onItemClicked so
 * the owner can index back into that same list.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.suggest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.databinding.ItemScenarioSuggestBinding

class ScenarioSuggestAdapter(private val items: ArrayList<Scenario>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Does nothing until the owner assigns it; the position it receives indexes items.
     */
    var onItemClicked: (position: Int) -> Unit = {}

    inner class ScenarioItemViewHolder(val binding: ItemScenarioSuggestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                // Read at tap time rather than at bind time, so it reflects the row's current
                // place in the adapter.
                onItemClicked.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScenarioItemViewHolder(
            ItemScenarioSuggestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only builds ScenarioItemViewHolder.
        with((holder as ScenarioItemViewHolder).binding) {
            subtitle.text = item.name

            val left = ContextCompat.getDrawable(
                holder.itemView.context,
                item.iconResource
            )
            val right = ContextCompat.getDrawable(
                holder.itemView.context,
                2131231119
            )
            subtitle.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
