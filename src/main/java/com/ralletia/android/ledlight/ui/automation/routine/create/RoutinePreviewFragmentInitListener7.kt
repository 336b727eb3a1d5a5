/*
 * Opens RoutineLightAddFragment inside the parent RoutineCreateDialogFragment with a slide-up
 * transition. It hands over the lights currently selected on the preview and the preview's
 * scenarios.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightAddFragment

class RoutinePreviewFragmentInitListener7(
    private val previewFragment: RoutinePreviewFragment
) : () -> Unit {

    override fun invoke() {
        // The same selection rule as the save path: only present, selected lights are kept, so an
        // empty list is passed when nothing is selected.
        val lightList = ArrayList<RoutineLight>().apply {
            addAll(
                previewFragment.lightItems
                    .filter { it.light?.isSelected == true }
                    .mapNotNull { it.light }
            )
        }
        (previewFragment.parentFragment as? RoutineCreateDialogFragment)?.apply {
            val lightAddFragment: Fragment = RoutineLightAddFragment()
            // The lights and scenarios go under the keys lights and scenarios.
            lightAddFragment.arguments = Bundle().apply {
                putParcelableArrayList("lights", lightList)
                putParcelableArrayList("scenarios", previewFragment.scenarios)
            }
            addFragment(
                lightAddFragment,
                true,
                RoutinePreviewFragmentInitListener7Transaction
            )
        }
    }
}
