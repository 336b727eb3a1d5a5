/*
 * Handles clicks for two dialogs, chosen by kind. Kind 0 retries and then dismisses a
 * NoInternetFragmentDialog, and any other kind flips a MaterialDatePicker's input mode.
 */
package com.ralletia.android.ledlight.ui.customize

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.R

class DialogClickListener(private val fragment: DialogFragment, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (fragment as NoInternetFragmentDialog).apply {
                onRetryClick()
                dismiss()
            }
            else -> (fragment as MaterialDatePicker<*>).apply {
                // Switch between calendar (0) and text (1) input modes
                d1.isEnabled = r0().Y0()
                b1.toggle()
                // After this line U0 is always 1 or 0, and the accessibility description set below
                // is picked from its new value.
                U0 = if (U0 != 1) 1 else 0
                val description = b1.context.getString(
                    if (U0 == 1) R.string.mtrl_picker_toggle_to_calendar_input_mode
                    else R.string.mtrl_picker_toggle_to_text_input_mode
                )
                b1.contentDescription = description
                v0()
            }
        }
    }
}
