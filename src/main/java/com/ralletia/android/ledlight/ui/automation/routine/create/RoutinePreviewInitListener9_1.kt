/*
 * Asks the view model to delete the fragment's routine, passing RoutinePreviewInitListener9_1_1 as
 * the callback given to deleteRoutine.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

internal class RoutinePreviewInitListener9_1(private val receiver: RoutinePreviewFragment) :
    Function0<Unit> {
    override fun invoke() {
        receiver.routineViewModel.deleteRoutine(
            receiver.routine,
            RoutinePreviewInitListener9_1_1(
                receiver
            ))
    }
}
