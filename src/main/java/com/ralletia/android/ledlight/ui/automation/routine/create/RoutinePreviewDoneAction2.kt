/*
 * Same as the first done action: each call raises the view model's counter by one.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

internal class RoutinePreviewDoneAction2(
    private val fragment: RoutinePreviewFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.routineViewModel.incrementCounter()
    }
}
