/*
 * Handles the clear button of the routine name field by hiding the clear icon and emptying the
 * text.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.view.View

import com.ralletia.android.ledlight.arch.extensions.hide

class RoutinePreviewFragmentInitListener5(
    private val previewFragment: RoutinePreviewFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        previewFragment.binding.imgClearText.hide()
        previewFragment.binding.etRoutineName.setText("")
    }
}
