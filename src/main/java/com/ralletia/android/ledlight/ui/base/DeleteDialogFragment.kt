/*
 * A confirmation dialog that can be left three ways, and only one of them sends a result to a
 * listener.
 */
package com.ralletia.android.ledlight.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.setFragmentResult
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import dagger.hilt.android.AndroidEntryPoint
import android.widget.RelativeLayout

@AndroidEntryPoint
class DeleteDialogFragment : Hilt_DeleteDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside the buttons on the root layout dismisses without a result, just as
        // Cancel does.
        view.findViewById<RelativeLayout>(R.id.viewRoot).onClick {
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.btnCancel).onClick {
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.btnDelete).onClick {
            // Posted to the parent fragment manager under "request_rate" with result -1, so the
            // listener must register with that same key.
            setFragmentResult(
                "request_rate",
                Bundle().apply {
                    putInt("result", -1)
                }
            )
            dismiss()
        }
    }

    companion object {

    }
}
