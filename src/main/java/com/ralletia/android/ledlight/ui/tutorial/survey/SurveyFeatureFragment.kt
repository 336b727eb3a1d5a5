/*
 * Shows one survey question from the fragment arguments as a list of answers and reports whether
 * any answer is selected. The same answer objects go to AnswerFeatureAdapter, and taps change
 * their isSelected flags in place. After each tap, TutorialActivity's next button is updated.
 * Tapping the back image sends the same check to the parent BaseSurveyFragment.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.Question
import com.ralletia.android.ledlight.databinding.FragmentSurveyCheckboxBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity

class SurveyFeatureFragment: BaseFragment(R.layout.fragment_survey_checkbox) {

    private val binding by fragmentViewBinding(FragmentSurveyCheckboxBinding::bind)

    /**
     * No view model backs this page, so the base class gets null.
     */
    override val viewModel: BaseViewModel? get() {
        return null
    }

    private var question: Question? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays nullable when there are no arguments, and then null reaches the title format.
        val pageIndex = arguments?.getInt(ARG_PAGE_INDEX)
        // Falls back to 0 when the fragment has no arguments bundle.
        val pageSize = arguments?.getInt(ARG_PAGE_SIZE) ?: 0
        question = arguments?.getParcelable(ARG_QUESTION)

        val answers = question?.answers ?: emptyList()
        val multipleAnswer = question?.multipleAnswer ?: false
        val adapter = AnswerFeatureAdapter(answers, multipleAnswer)
        // The callback gets the tapped answer as it; the next button is enabled only while at
        // least one answer is selected.
        adapter.onItemClicked = {
            // Single-choice questions keep only the tapped answer selected
            if (question?.multipleAnswer == false) {
                question?.answers?.forEach { answer ->
                    answer.isSelected = false
                }
                it.isSelected = true
            } else {
                it.isSelected = !it.isSelected
            }

            val selectedAnswer = question?.answers?.firstOrNull { it.isSelected }

            (activity as? TutorialActivity)?.updateNextButton(selectedAnswer != null)
        }

        binding.imgBack.apply {
            // The back image is shown only on page 1; on other pages it keeps the layout's
            // visibility.
            if (pageIndex == 1) {
                show()
            }

        }

        binding.textView1.text = getString(R.string.title_feature_survey, pageIndex, pageSize)
        binding.textView2.text = question?.name
        binding.recyclerView.adapter = adapter
        binding.imgBack.onClick {
            // If the parent is not a BaseSurveyFragment, the tap does nothing.
            val fragment = (parentFragment as? BaseSurveyFragment)
            if (fragment != null) {
                val selectedAnswer = question?.answers?.firstOrNull { it.isSelected }
                fragment.setNavigationEnabled(selectedAnswer != null)
            }
        }
    }

    /**
     * Bundle keys that must match the ones used when the arguments are built.
     */
    companion object {
        private const val ARG_PAGE_INDEX = "page_index"
        private const val ARG_PAGE_SIZE = "page_size"
        private const val ARG_QUESTION = "question"
    }
}
