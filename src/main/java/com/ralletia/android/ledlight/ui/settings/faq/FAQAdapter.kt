/*
 * Shows a list of FAQ entries in a RecyclerView, inflating one ItemFaqBinding row per entry. The
 * adapter holds the list it is given, so the item count always follows that list's current size.
 */
package com.ralletia.android.ledlight.ui.settings.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.data.models.FAQ
import com.ralletia.android.ledlight.databinding.ItemFaqBinding

class FAQAdapter(private val faqs: ArrayList<FAQ>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFaqBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FAQViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return faqs.size
    }

    /**
     * The cast cannot fail because onCreateViewHolder only ever returns FAQViewHolder, whatever
     * the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val faq = faqs[position]
        (holder as FAQViewHolder).binding.apply {
            // Each row prefixes the question with "Q: " and the answer with "A: ", so the question
            // "Reset?" shows as "Q: Reset?".
            questionText.text = "Q: " + faq.question

            answerText.text = "A: " + faq.answer
        }
    }

    inner class FAQViewHolder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root)
}
