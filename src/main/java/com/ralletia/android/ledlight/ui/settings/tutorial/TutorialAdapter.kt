/*
 * Shows Tutorial titles as RecyclerView rows and reports taps through a replaceable callback. Each
 * holder binds a row's title and divider by position, and on click passes its current adapter
 * position to onItemClicked.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Tutorial
import com.ralletia.android.ledlight.databinding.ItemTutorialBinding

class TutorialAdapter(tutorials: ArrayList<Tutorial>) : RecyclerView.Adapter<TutorialAdapter.TutorialItemViewHolder>() {

    /**
     * Holds the same ArrayList the caller passed, viewed as read-only, not a copy.
     */
    private val tutorials: List<Tutorial> = tutorials

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onItemClicked: (Int) -> Unit = {}

    override fun getItemCount(): Int = tutorials.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialItemViewHolder =
        TutorialItemViewHolder(
            ItemTutorialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: TutorialItemViewHolder, position: Int) {
        val tutorial = tutorials[position]
        holder.binding.apply {
            // Only row 0 hides its divider, so lines sit between rows, not above the list.
            divider.isGone = position == 0
            text.text = tutorial.title
        }
    }

    /**
     * Declared inner so each holder can reach the adapter's onItemClicked.
     */
    inner class TutorialItemViewHolder(val binding: ItemTutorialBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.onClick {
                // The position is read at click time, so a recycled holder reports its current
                // row; it can be RecyclerView.NO_POSITION while the item is being removed.
                onItemClicked(absoluteAdapterPosition)
            }
        }
    }
}
