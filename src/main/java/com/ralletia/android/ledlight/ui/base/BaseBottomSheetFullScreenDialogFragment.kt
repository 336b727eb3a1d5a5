/*
 * Base for bottom sheets that fill the screen below the status bar. The dialog is built by the
 * superclass; FullScreenShowListener then resizes and locks it when it is shown.
 */
package com.ralletia.android.ledlight.ui.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseBottomSheetFullScreenDialogFragment : Hilt_BaseBottomSheetFullScreenDialogFragment() {

    companion object {
        const val defaultState = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Final, so subclasses can't replace the show listener. The cast holds only while super
     * returns a BottomSheetDialog, as BottomSheetDialogFragment does.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheetDialog.setOnShowListener(FullScreenShowListener(this, bottomSheetDialog))
        return bottomSheetDialog
    }
}
