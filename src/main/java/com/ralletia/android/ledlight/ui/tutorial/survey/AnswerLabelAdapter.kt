/*
 * Shows a list of answers as selectable labels and narrows them with a text filter that keeps the
 * "others" answer pinned last. The filter reads allAnswers on each run, and publishResults
 * replaces visibleAnswers and redraws every row. Binding and item count both read visibleAnswers,
 * so rows always match the latest published result. Each holder gets one AnswerClickListener,
 * built with the adapter and that holder, when it is created.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.data.models.Answer
import com.ralletia.android.ledlight.databinding.ItemLightTutorialBinding

class AnswerLabelAdapter(val allAnswers: MutableList<Answer>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * This starts as the same list instance as allAnswers, so until a filter result is published,
     * changes made through either reference are seen by both.
     */
    var visibleAnswers: MutableList<Answer> = allAnswers

    /**
     * This is an empty handler by default, so nothing runs through it until a caller assigns one.
     */
    var onItemClicked: (Answer) -> Unit = {}

    override fun getItemCount(): Int = visibleAnswers.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // For example, the query "Red" becomes "red" and matches an answer named "Dark red".
            val query = constraint.toString().lowercase()
            // An empty query keeps every answer but "others". Otherwise names and the query are both
            // lowercased, and answers with a null name never match.
            val filteredAnswers = allAnswers
                .filter { answer -> answer.name?.lowercase() != "others" && (query.isEmpty() || answer.name?.lowercase()?.contains(query) == true) }
                .toMutableList()
            // Others 항목은 별도 검색
            val othersAnswer = allAnswers.find { it.name?.lowercase() == "others" }
            val filtered = FilterResults().apply {
                // The "others" answer is appended after the filtering, so it stays last whatever
                // the query. With the query "zzz" and no other match, the list holds only it. Only
                // the first "others" answer found is re-added.
                othersAnswer?.let { filteredAnswers.add(it) }
                values = filteredAnswers
            }
            return filtered
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            visibleAnswers = results?.values as MutableList<Answer>
            // The whole list is redrawn because a new result can differ from the old one at any
            // position.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LightViewHolder(
        binding = ItemLightTutorialBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as LightViewHolder).binding) {
            // getOrNull leaves the row's views untouched when the position is past the end of
            // visibleAnswers.
            visibleAnswers.getOrNull(position)?.let { answer ->
                titleText.text = answer.name
                titleText.isSelected = answer.isSelected
            }
        }
    }

    inner class LightViewHolder(val binding: ItemLightTutorialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is created once per holder at inflation, not on each bind.
            binding.root.setOnClickListener(
                AnswerClickListener(this@AnswerLabelAdapter, this)
            )
        }
    }

}
