/*
 * Base for bottom sheets that open expanded and can't be dragged closed: the dialog gets a
 * frameless sheet theme and a show listener. On show, that listener reads matchParentHeight to
 * size the sheet.
 */
package com.ralletia.android.ledlight.ui.base

import android.app.Dialog
import android.os.Bundle
import com.ralletia.android.ledlight.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseBottomSheetDialogFragment : Hilt_BaseBottomSheetDialogFragment() {
    companion object {
        const val initialSheetState = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Read by BottomSheetShowListener when the dialog is shown, so set it before showing: true
     * gives full height, false wraps the content.
     */
    var matchParentHeight = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super because super builds the dialog with the theme set here.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetDialogFragment))
        }
    }
}
