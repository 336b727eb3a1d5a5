/*
 * Lists survey answers as a single-choice list, with a tick icon on each row and a selection
 * background on the chosen one. A tap redraws the previously chosen row and the tapped row, then
 * reports the answer and its position through onItemClicked. Selection lives only in
 * selectedPosition, not in the Answer objects, so a new adapter starts with nothing chosen.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Answer
import com.ralletia.android.ledlight.databinding.ItemSurveyCheckboxBinding

class AnswerCheckboxAdapter(
    private val answers: List<Answer>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to a no-op; the host assigns it to receive the tapped answer and its adapter
     * position.
     */
    var onItemClicked: (Answer, Int) -> Unit = { _, _ -> }

    // set position of answer is selected
    private var selectedPosition = -1

    override fun getItemCount() = answers.size

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnswerCheckboxViewHolder).let {
            val currentObject = answers[position]
            it.binding.description.let { tvDescription ->
                tvDescription.text = currentObject.name

                // Compares against the holder's current adapter position; the starting value of -1
                // matches no row, so nothing is drawn selected at first.
                val drawableRes = if (selectedPosition == holder.bindingAdapterPosition) {
                    tvDescription.isSelected = true
                    R.drawable.bg_survey_item_selection
                } else {
                    tvDescription.isSelected = false
                    R.drawable.ic_check
                }

                tvDescription.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawableRes,
                    0,
                    0,
                    0
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSurveyCheckboxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AnswerCheckboxViewHolder(binding)
    }

    inner class AnswerCheckboxViewHolder(val binding: ItemSurveyCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                // Redraws the old row so it loses its highlight, then records and redraws the
                // tapped one; tapping the chosen row again keeps it chosen and reports it again.
                notifyItemChanged(selectedPosition)
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(bindingAdapterPosition)
                onItemClicked(answers[bindingAdapterPosition], bindingAdapterPosition)
            }
        }
    }
}
