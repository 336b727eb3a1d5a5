/*
 * Lists survey answers whose highlight comes from each Answer's own isSelected flag rather than
 * from the adapter. A tap reports the answer through onItemClicked first and then redraws the
 * tapped row, so any change the listener makes to isSelected shows when the row is rebound. When
 * singleSelection is false, the row tapped before is redrawn as well.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Answer
import com.ralletia.android.ledlight.databinding.ItemSurveyFeatureBinding

class AnswerFeatureAdapter(
    private val list: List<Answer>,
    private val singleSelection: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Runs before any row is redrawn; defaults to a no-op.
     */
    var onItemClicked: (Answer) -> Unit = {}

    // set position of answer is selected
    private var selectedPosition = -1

    override fun getItemCount() = list.size

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnswerFeatureViewHolder).binding.let {
            val currentObject = list[position]
            // Drawing reads only the model flag, so selectedPosition does not affect how a row
            // looks.
            val isSelected = currentObject.isSelected
            it.title.let { tvDescription ->
                tvDescription.text = currentObject.name
                tvDescription.isSelected = isSelected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSurveyFeatureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AnswerFeatureViewHolder(binding)
    }

    inner class AnswerFeatureViewHolder(val binding: ItemSurveyFeatureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                onItemClicked(list[bindingAdapterPosition])
                // With singleSelection false, the previously tapped row is also redrawn and
                // selectedPosition moves to this row; with it true, only the tapped row is
                // redrawn.
                if (!singleSelection) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = bindingAdapterPosition
                }
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }
}
