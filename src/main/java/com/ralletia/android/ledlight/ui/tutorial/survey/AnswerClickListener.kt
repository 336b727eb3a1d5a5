package com.ralletia.android.ledlight.ui.tutorial.survey

import android.view.View

class AnswerClickListener(private val adapter: AnswerLabelAdapter, private val holder: AnswerLabelAdapter.LightViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // toggle the clicked answer, redraw its item and report it
        adapter.visibleAnswers[holder.bindingAdapterPosition].isSelected = !adapter.visibleAnswers[holder.bindingAdapterPosition].isSelected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
        // The callback gets the answer after its flag is flipped, so isSelected holds the new
        // state.
        adapter.visibleAnswers.getOrNull(holder.bindingAdapterPosition)?.let { adapter.onItemClicked(it) }

    }
}
