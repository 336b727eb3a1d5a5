/*
 * Configures a BaseBottomSheetDialogFragment's sheet when its dialog shows: it sets the height,
 * expands the sheet and stops it from being dragged down or hidden.
 */
package com.ralletia.android.ledlight.ui.base

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetShowListener(
    private val fragment: BaseBottomSheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Throws ClassCastException if the dialog isn't a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val initialState = BaseBottomSheetDialogFragment.initialSheetState
        // If the Material sheet view isn't found, nothing is changed.
        val it = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        it?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            layoutParams.height =
                if (fragment.matchParentHeight) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            it.layoutParams = layoutParams
            behavior.state = initialState
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Each drag is met by forcing the state back to expanded, so the user can't pull
                // the sheet down.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // Also stops the sheet from reaching the hidden state.
            behavior.isHideable = false
        }
    }
}
