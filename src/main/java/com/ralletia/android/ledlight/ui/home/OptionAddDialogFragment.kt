/*
 * Add-option dialog: tapping the backdrop or close icon just dismisses it, while the light and
 * area rows post a fragment result under request_type_option_add before dismissing.
 */
package com.ralletia.android.ledlight.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.setFragmentResult
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OptionAddDialogFragment : Hilt_OptionAddDialogFragment() {
    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_option_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<ImageView>(R.id.rootView).onClick {
            dismiss()
        }

        view.findViewById<ImageView>(R.id.imgClose).onClick {
            dismiss()
        }

        // option_type 1 means add a light; the result reaches whatever listener is registered for
        // this request key on the parent fragment manager.
        view.findViewById<RelativeLayout>(R.id.tvAddLight).onClick {
            val bundle = Bundle()
            bundle.putInt("option_type", 1)
            setFragmentResult("request_type_option_add", bundle)
            dismiss()
        }

        // option_type 2 means add an area, sent through the same request key so one listener
        // handles both rows.
        view.findViewById<RelativeLayout>(R.id.tvAddArea).onClick {
            val bundle = Bundle()
            bundle.putInt("option_type", 2)
            setFragmentResult("request_type_option_add", bundle)
            dismiss()
        }
    }
}
