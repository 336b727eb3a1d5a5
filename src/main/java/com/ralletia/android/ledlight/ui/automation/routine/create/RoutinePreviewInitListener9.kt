/*
 * Asks the user to confirm through a dialog in the fragment's child fragment manager, handing it
 * RoutinePreviewInitListener9_1 as the action.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import com.ralletia.android.ledlight.utils.Utils

internal class RoutinePreviewInitListener9(private val receiver: RoutinePreviewFragment) :
    Function0<Unit> {
    override fun invoke() {
        Utils.showDialogConfirm(
            receiver.childFragmentManager,
            receiver,
            RoutinePreviewInitListener9_1(
                receiver
            ))
    }
}
