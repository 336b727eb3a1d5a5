/*
 * Hosts one survey page. It reads the page index, page count and question from its arguments,
 * picks a child fragment by the question's layout type, and passes the same three values on. The
 * child is added into frameLayout only when none is there yet. Child pages reach the activity
 * through setNavigationEnabled.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Question
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity

class BaseSurveyFragment : BaseFragment(R.layout.fragment_base_survey) {

    companion object {
        /**
         * These keys match the string literals SurveyCheckboxFragment reads, so renaming one here
         * breaks that child.
         */
        private const val PAGE_INDEX = "page_index"
        private const val PAGE_SIZE = "page_size"
        private const val QUESTION = "question"
    }

    var pageSize = 0

    override val viewModel: BaseViewModel? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt yields 0 for a missing key, and the elvis operator covers null arguments.
        val pageIndex = arguments?.getInt(PAGE_INDEX) ?: 0
        pageSize = arguments?.getInt(PAGE_SIZE) ?: 0
        val question = arguments?.getParcelable<Question>(QUESTION)
        // Any layout type other than "FEATURE" or "CHECKBOX", including a null question, falls to
        // SurveyLabelFragment.
        val fragment: Fragment = when (question?.layoutType) {
            "FEATURE" -> {
                SurveyFeatureFragment().apply {
                    arguments = Bundle().apply {
                        putInt(PAGE_INDEX, pageIndex)
                        putInt(PAGE_SIZE, pageSize)
                        putParcelable(QUESTION, question)
                    }
                }
            }

            "CHECKBOX" -> {SurveyCheckboxFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX, pageIndex)
                    putInt(PAGE_SIZE, pageSize)
                    putParcelable(QUESTION, question)
                }
            }}

            else -> SurveyLabelFragment.newInstance(pageIndex, pageSize, question)
        }

        // If the view is recreated and a child is already restored in frameLayout, no second child
        // is added and the fragment built above is dropped.
        if (childFragmentManager.findFragmentById(R.id.frameLayout) == null) childFragmentManager.beginTransaction().apply {
            add(
                R.id.frameLayout,
                fragment,
                fragment.javaClass.name,
            )
            addToBackStack(fragment.javaClass.name)
            commit()
        }
    }

    /**
     * This does nothing when the host activity is not a TutorialActivity.
     */
    fun setNavigationEnabled(isEnabled: Boolean) {
        (activity as? TutorialActivity)?.eventBackClicked(isEnabled)
    }
}
