/*
 * Shows one survey page of answer chips in a tutorial flow and passes each click back to the
 * hosting TutorialActivity. newInstance packs the page index, page size and question into
 * arguments, and onViewCreated reads them back under the same keys. Those values fill the header,
 * a flexbox answer list and a search filter. Each answer click updates the activity's selected
 * brand, next button and id list, and logs an analytics event.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.data.models.Answer
import com.ralletia.android.ledlight.data.models.Question
import com.ralletia.android.ledlight.databinding.FragmentSurveyBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.tutorial.BrandInputDialogFragment
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SurveyLabelFragment : Hilt_SurveyLabelFragment() {
    var answers: List<Answer> = mutableListOf()
    override val viewModel: BaseViewModel? = null

    companion object {
        /**
         * The bundle keys used here must match those read in onViewCreated; a null question gives
         * a page with no answers.
         */
        fun newInstance(pageIndex: Int, pageSize: Int, question: Question?): SurveyLabelFragment {
            val surveyFragment1 = SurveyLabelFragment()
            val args = Bundle()
            args.putInt("page_index", pageIndex)
            args.putInt("page_size", pageSize)
            args.putParcelable("question", question)
            surveyFragment1.arguments = args
            return surveyFragment1
        }
    }

    val binding: FragmentSurveyBinding by fragmentViewBinding(FragmentSurveyBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val pageIndex = arguments?.getInt("page_index")
        val pageSize = arguments?.getInt("page_size")
        val question = arguments?.getParcelable<Question>("question")
        // If the arguments or the question are missing, the list is empty and the adapter shows
        // nothing.
        answers = question?.answers ?: mutableListOf()
        // The adapter gets its own list copy, while the next-button checks below search this
        // field.
        val adapter = AnswerLabelAdapter(answers.toMutableList())
        // This runs after the click listener has flipped isSelected, so answer already shows its
        // new state.
        adapter.onItemClicked = { answer ->
            val tutorialActivity = activity as? TutorialActivity
            if(tutorialActivity?.brandSelected.isNullOrEmpty() || tutorialActivity?.brandSelected?.isBlank() == true) {
                tutorialActivity?.brandSelected = answer.name
            }

            (activity as? TutorialActivity)?.updateNextButton(answers.find { it.isSelected} != null)
            FirebaseTrackingHelper.getInstance(requireContext()).run {
                FirebaseTrackingHelper.trackEventWithParam("brand_survey", "brand_name", answer.name ?: "")
            }
            (activity as? TutorialActivity)?.apply {
                // Deselecting removes the first matching id; indexOf gives -1 when the id is
                // absent, and the range check skips that.
                if(!answer.isSelected) {
                    val index = fragmentList.indexOf(answer.id)
                    if(index in fragmentList.indices){
                        fragmentList.removeAt(index)
                    }
                } else {
                    // Each selection appends the id, and choosing an answer named "others" in any
                    // letter case also opens the brand input dialog.
                    fragmentList.add(answer.id)
                    if(answer.name?.lowercase() == "others") {
                        BrandInputDialogFragment().show(childFragmentManager, "BrandInputDialogFragment")
                    }
                }
            }
        }

        val manager = FlexboxLayoutManager(binding.recyclerView.context)
        manager.setFlexDirection(0)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter

        // pageIndex is null when the arguments are missing, so the back button then stays visible.
        if (pageIndex == 1) {
            binding.imgBack.hide()
        }
        // For example, pageIndex 2 and pageSize 5 are passed to the indicator string in that
        // order.
        binding.textView1.text = getString(R.string.brands_scan_tutorial_page_indicator, pageIndex, pageSize)
        binding.textView2.text = question?.name
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every edit refilters the adapter with the whole current text.
                adapter.filter.filter(s.toString())
            }

        })

        binding.imgBack.onClick {
            // Only a BaseSurveyFragment parent reacts, enabling navigation when any answer on this
            // page is selected.
            when(val parentFragment = parentFragment) {
                is BaseSurveyFragment -> {
                    parentFragment.setNavigationEnabled(answers.find { it.isSelected } != null)
                }
            }
        }

        activity?.apply {
            this.setupTouchHideKeyboard(binding.root)
        }

    }
}
