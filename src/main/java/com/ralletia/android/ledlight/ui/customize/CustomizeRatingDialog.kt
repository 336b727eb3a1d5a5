package com.ralletia.android.ledlight.ui.customize

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks for a store rating after a light is connected. Close runs onCallback; Rate opens the store
 * listing, then runs onCallback and onRated (RatingDialogClickListener kinds 0 and 1).
 */
class CustomizeRatingDialog : DialogFragment() {
    var onCallback: () -> Unit = {}
    var onRated: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Enjoying the app?")
            .setMessage("Please rate us on Google Play.")
            .setPositiveButton("Rate", null)
            .setNegativeButton("Close", null)
            .create()

    override fun onStart() {
        super.onStart()
        val alertDialog = dialog as? AlertDialog ?: return
        listOf(AlertDialog.BUTTON_NEGATIVE to 0, AlertDialog.BUTTON_POSITIVE to 1).forEach { (button, kind) ->
            val listener = RatingDialogClickListener(this, kind)
            alertDialog.getButton(button)?.setOnClickListener {
                listener.onClick(it)
                dismissAllowingStateLoss()
            }
        }
    }
}
