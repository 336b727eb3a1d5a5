/*
 * Handles a tap on a light row. It stores the tapped position on the fragment and opens a light
 * detail screen for that light inside the parent create dialog.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.os.Bundle
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightDetailFragment

internal class RoutinePreviewInitRecyclerViewLight1(
    private val receiver: RoutinePreviewFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        receiver.selectedPosition = position
        (receiver.parentFragment as? RoutineCreateDialogFragment)?.let {

            val lightDetail = receiver.lightItems[position].light
            it.addFragment(RoutineLightDetailFragment().apply {
                arguments = Bundle().apply {
                    // The light goes under the key "light_sc" and may be null. If the parent is
                    // not a RoutineCreateDialogFragment, nothing opens, but selectedPosition is
                    // still set.
                    putParcelable("light_sc", lightDetail)
                }
            }, true, RoutinePreviewFragmentInitListener6Transaction)
        }
    }
}
