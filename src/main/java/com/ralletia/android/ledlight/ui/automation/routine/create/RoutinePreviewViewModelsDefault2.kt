/*
 * Turns the fragment from RoutinePreviewViewModelsDefault1 into a ViewModelStoreOwner. An androidx
 * Fragment implements that interface, so the cast holds.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import androidx.lifecycle.ViewModelStoreOwner

class RoutinePreviewViewModelsDefault2(
    private val receiver: RoutinePreviewViewModelsDefault1
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return receiver.invoke() as ViewModelStoreOwner
    }
}
