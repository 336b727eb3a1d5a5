/*
 * Shows a dialog that confirms moving the selected lights. Tapping the background or Cancel only
 * closes it, while Move closes it and then asks the parent AddLightFragment to return the selected
 * lights. The dialog keeps no state of its own, so the result depends entirely on its hosting
 * parent fragment.
 */
package com.ralletia.android.ledlight.ui.home.room.create

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveLightDialogFragment : Hilt_MoveLightDialogFragment() {

    companion object {
        fun newInstance() = MoveLightDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_move_lights, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val root: RelativeLayout = view.findViewById(R.id.viewRoot)
        // Taps on the root layout outside the buttons also dismiss, so the backdrop works like
        // Cancel.
        root.onClick { dismiss() }
        val cancelButton: Button = view.findViewById(R.id.btnCancel)
        cancelButton.onClick { dismiss() }

        val moveButton: Button = view.findViewById(R.id.btnMove)
        moveButton.onClick {
            dismiss()
            (parentFragment as? AddLightFragment)?.returnSelectedLights()
        }

    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Asks for the soft keyboard to stay visible while this dialog's window is shown.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
