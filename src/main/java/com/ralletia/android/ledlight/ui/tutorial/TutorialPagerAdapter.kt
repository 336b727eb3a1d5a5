package com.ralletia.android.ledlight.ui.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralletia.android.ledlight.data.models.TutorialModel

/**
 * Pages of the onboarding pager, one per TutorialModel. The list is read on every call, so
 * pages added to it appear after notifyDataSetChanged.
 */
class TutorialPagerAdapter(
    fragmentManager: FragmentManager,
    private val tutorialModels: List<TutorialModel>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tutorialModels.size

    override fun getItem(position: Int): Fragment = tutorialModels[position].fragment
}
