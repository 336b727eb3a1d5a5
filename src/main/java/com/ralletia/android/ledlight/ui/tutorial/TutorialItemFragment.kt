/*
 * Shows one onboarding page from a TutorialItem passed in the fragment arguments. newInstance puts
 * the item in a Bundle, and onViewCreated reads it back under the same key to fill the picture and
 * both texts.
 */
package com.ralletia.android.ledlight.ui.tutorial

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.TutorialItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * One intro page of the onboarding pager: picture, headline and subtitle of its TutorialItem.
 */
@AndroidEntryPoint
class TutorialItemFragment : Hilt_TutorialItemFragment() {

    override val viewModel: TutorialItemViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument the page keeps its layout as inflated. The key has to match the one
        // newInstance writes.
        val item = arguments?.getParcelable<TutorialItem>("tutorial_item") ?: return
        view.findViewById<ImageView>(R.id.imgOnboarding).setImageResource(item.backgroundResourceId)
        view.findViewById<TextView>(R.id.tvHeadline).text = item.title
        view.findViewById<TextView>(R.id.tvSubtitle).text = item.description
    }

    companion object {
        fun newInstance(tutorialItem: TutorialItem): TutorialItemFragment {
            return TutorialItemFragment().apply {
                // The system restores arguments when it recreates the fragment, so the page can
                // rebuild itself from them.
                arguments = Bundle().apply {
                    putParcelable("tutorial_item", tutorialItem)
                }
            }
        }
    }
}
