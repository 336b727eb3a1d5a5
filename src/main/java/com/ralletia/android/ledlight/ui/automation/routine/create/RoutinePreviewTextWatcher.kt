/*
 * Watches the preview's title field: after each edit it copies the text to the parent dialog's
 * title, if the parent is that dialog, and always refreshes the clear button; the other two hooks
 * do nothing.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.text.Editable
import android.text.TextWatcher

internal class RoutinePreviewTextWatcher(
    private val fragment: RoutinePreviewFragment,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    /**
     * A null editable is written as the string "null", because toString is called on the nullable
     * value.
     */
    override fun afterTextChanged(editable: Editable?) {
        (fragment.parentFragment as? RoutineCreateDialogFragment)?.title = editable.toString()
        fragment.updateClearButton()
    }
}
