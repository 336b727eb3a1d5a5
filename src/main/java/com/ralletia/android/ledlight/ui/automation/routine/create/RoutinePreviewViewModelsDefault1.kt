/*
 * Returns the fragment it was given. RoutinePreviewViewModelsDefault2 reads the view model store
 * owner from it.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import androidx.fragment.app.Fragment

class RoutinePreviewViewModelsDefault1(
    private val receiver: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return receiver
    }
}
