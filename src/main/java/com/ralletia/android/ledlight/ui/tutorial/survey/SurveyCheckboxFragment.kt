/*
 * Shows one single-choice question from the arguments BaseSurveyFragment passes. Clicking an
 * answer enables the activity's next button and leaves only that answer marked as selected on the
 * question. The back image asks the parent survey fragment to call setNavigationEnabled(false).
 */
package com.ralletia.android.ledlight.ui.tutorial.survey

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Question
import com.ralletia.android.ledlight.databinding.FragmentSurveyCheckboxBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity

class SurveyCheckboxFragment : BaseFragment(R.layout.fragment_survey_checkbox) {

    private val binding by fragmentViewBinding(FragmentSurveyCheckboxBinding::bind)

    override val viewModel: BaseViewModel? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are null when arguments are missing.
        val pageIndex = arguments?.getInt("page_index")
        val pageSize = arguments?.getInt("page_size")
        val question = arguments?.getParcelable<Question>("question")
        val answers = question?.answers ?: listOf()
        // When the question has answers, the adapter gets that same list, so flags set in the
        // callback are visible through the question.
        val answerCheckboxAdapter = AnswerCheckboxAdapter(answers).also {
            // Every answer is cleared before the clicked one is set, so exactly one stays
            // selected. Clicking position 2 after position 0 leaves only index 2 selected.
            it.onItemClicked = { _, position ->
                (activity as? TutorialActivity)?.updateNextButton(true)
                question?.answers?.onEach { answer ->
                    answer.isSelected = false
                }
                question?.answers?.get(position)?.isSelected = true
            }
        }
        // Page indexes start at 1 here, so the first page has no back control.
        if (pageIndex == 1) binding.imgBack.hide()
        // For example, index 2 and size 5 are formatted into problem_no.
        binding.textView1.text = getString(R.string.problem_no, pageIndex, pageSize)
        binding.textView2.text = question?.name
        binding.recyclerView.adapter = answerCheckboxAdapter
        binding.imgBack.onClick {
            (parentFragment as? BaseSurveyFragment)?.setNavigationEnabled(false)
        }
    }
}
