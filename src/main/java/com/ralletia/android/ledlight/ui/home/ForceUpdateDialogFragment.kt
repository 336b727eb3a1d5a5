/*
 * Force-update dialog that shows its Not now button only when the can_skip argument is true, and
 * wires both buttons to ForceUpdateClickListener with the matching mode.
 */
package com.ralletia.android.ledlight.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.show

class ForceUpdateDialogFragment : DialogFragment() {
    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_force_update, container, false)
    }

    /**
     * Set here because the dialog's window exists once the fragment resumes; width spans the
     * screen and height wraps the content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle or key counts as false, so skipping needs can_skip = true.
        if (arguments?.getBoolean("can_skip") == true) {
            view.findViewById<Button>(R.id.tvNotNow).show()
        } else {
            view.findViewById<Button>(R.id.tvNotNow).hide()
        }
        view.findViewById<Button>(R.id.btn_continue).setOnClickListener(
            ForceUpdateClickListener(this, ForceUpdateClickListener.UPDATE)
        )
        view.findViewById<TextView>(R.id.tvNotNow).setOnClickListener(
            ForceUpdateClickListener(this, ForceUpdateClickListener.NOT_NOW)
        )
    }
}
