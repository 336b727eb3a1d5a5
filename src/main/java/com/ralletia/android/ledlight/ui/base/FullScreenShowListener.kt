package com.ralletia.android.ledlight.ui.base

import android.content.DialogInterface
import android.widget.FrameLayout
import com.ralletia.android.ledlight.arch.extensions.getScreenHeight
import com.ralletia.android.ledlight.arch.extensions.getStatusBarHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class FullScreenShowListener(
    private val fragment: BaseBottomSheetFullScreenDialogFragment,
    private val bottomSheetDialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    /**
     * Sizes the sheet to the screen height less the status bar, then expands it and locks it. The
     * dialog passed in is ignored; the one given at construction is used.
     */
    override fun onShow(dialog: DialogInterface?) {
        val initialState = BaseBottomSheetFullScreenDialogFragment.defaultState
        // A fragment that is no longer attached has no activity, and then the show changes
        // nothing.
        fragment.activity?.let { activity ->
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams
                // For example, a 2400 px screen with an 80 px status bar gives a 2320 px sheet.
                val bottomSheetHeight = activity.getScreenHeight() - activity.getStatusBarHeight()
                // If there are no layout params, the size is left alone, but the state and lock
                // are still applied below.
                if (layoutParams != null) {
                    layoutParams.height = bottomSheetHeight
                    it.layoutParams = layoutParams
                }
                behavior.state = initialState
                behavior.isHideable = false
            }
        }
    }
}
