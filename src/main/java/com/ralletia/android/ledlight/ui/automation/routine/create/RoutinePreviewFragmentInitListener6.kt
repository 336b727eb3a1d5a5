/*
 * Opens RoutineCreateFragment on top of the parent RoutineCreateDialogFragment with a slide-up
 * transition, and does nothing when the parent is of another type.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.os.Bundle

import androidx.fragment.app.Fragment

class RoutinePreviewFragmentInitListener6(
    private val previewFragment: RoutinePreviewFragment
) : () -> Unit {

    override fun invoke() {
        (previewFragment.parentFragment as? RoutineCreateDialogFragment)?.let { dialogFragment ->
            val createFragment: Fragment = RoutineCreateFragment()
            // The dialog's current time and repeat days are handed on under the keys routine_time
            // and days_repeat.
            createFragment.arguments = Bundle().apply {
                putParcelable("routine_time", dialogFragment.routineTime)
                putParcelableArrayList("days_repeat", dialogFragment.daysRepeat)
            }
            dialogFragment.addFragment(
                createFragment,
                true,
                RoutinePreviewFragmentInitListener6Transaction
            )
        }
    }
}
