/*
 * Shows a fixed list of drawable resource ids as square tiles sized so three fit across the
 * screen, and highlights at most one as selected. A tap reports the tapped position through
 * onItemClicked, stores it as selectedPosition and rebinds every item, so the old tile loses the
 * selected background and the new one gains it. Callers may preset selectedPosition before
 * attaching; -1 means nothing is highlighted.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.icon

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.databinding.ItemScenraioIconBinding

class ScenarioIconAdapter(
    private val icons: List<Int>
): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    var selectedPosition = -1
    var onItemClicked:(Int)->Unit = {}
    override fun getItemCount(): Int  = icons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        with(holder as IconItemViewHolder){
            val it:Int = icons[position]
            // The size computed once per holder is reapplied on every bind.
            binding.viewRoom.layoutParams.width = itemSize
            binding.viewRoom.layoutParams.height = itemSize
            binding.icon.setImageResource(it)

            binding.viewRoom.background = if (selectedPosition != -1 && selectedPosition == bindingAdapterPosition) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.add_list_item_selected_bg)
            } else {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.add_list_item_normal_bg)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ItemScenraioIconBinding = ItemScenraioIconBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        return IconItemViewHolder(
            binding
        )
    }
    @SuppressLint("NotifyDataSetChanged")
    inner class IconItemViewHolder(
        val binding: ItemScenraioIconBinding
    ): RecyclerView.ViewHolder(binding.root){
        var itemSize = 0
        init {
            val viewPadding = itemView.context.resources.getDimension(R.dimen.big_medium_spacing)
            val viewSpacing = itemView.context.resources.getDimension(R.dimen.small_spacing)
            // Three icons per row across the screen width
            itemSize = ((itemView.context.getScreenWidth() - (2 * viewPadding) - (2 * viewSpacing)) / 3).toInt()
            binding.viewRoom.onClick {
                // The callback sees the new position before the selection is stored and the whole
                // list is redrawn.
                onItemClicked(bindingAdapterPosition)
                selectedPosition = bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

}
