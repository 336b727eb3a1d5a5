/*
 * Click handler that makes the preview's parent dialog go back, and does nothing if the parent is
 * another type.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.view.View

internal class GoBackClickAction1(
    private val fragment: RoutinePreviewFragment,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        (fragment.parentFragment as? RoutineCreateDialogFragment)?.goBack()
    }
}
