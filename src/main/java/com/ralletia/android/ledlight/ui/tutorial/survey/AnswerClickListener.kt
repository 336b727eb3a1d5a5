package com.ralletia.android.ledlight.ui.tutorial.survey

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AnswerClickListener(private val adapter: AnswerLabelAdapter, private val holder: AnswerLabelAdapter.LightViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // toggle the clicked answer, redraw its item and report it; a click while the item is
        // being removed is ignored
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        adapter.visibleAnswers[holder.bindingAdapterPosition].isSelected = !adapter.visibleAnswers[holder.bindingAdapterPosition].isSelected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
        // The callback gets the answer after its flag is flipped, so isSelected holds the new
        // state.
        adapter.visibleAnswers.getOrNull(holder.bindingAdapterPosition)?.let { adapter.onItemClicked(it) }

    }
}
