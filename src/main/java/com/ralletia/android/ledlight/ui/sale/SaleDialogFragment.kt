/*
 * Shows a borderless, cancelable dialog whose only action, the open button, posts a fragment
 * result and dismisses itself. The window is made transparent and titleless in onCreateDialog, and
 * is sized in onStart, when the dialog's window exists and can take new attributes.
 */
package com.ralletia.android.ledlight.ui.sale

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentDialogSaleBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SaleDialogFragment : Hilt_SaleDialogFragment() {

    private val binding by fragmentViewBinding(FragmentDialogSaleBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {}.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A window feature has to be requested before any content is set, so it is done on
                // the new dialog before the fragment adds its view.
                requestFeature(Window.FEATURE_NO_TITLE)
                this@SaleDialogFragment.isCancelable = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnOpen.onClick {
            // Listeners for "request_sale" get a bundle whose "result" is -1.
            setFragmentResult("request_sale", Bundle().apply { putInt("result", -1) })
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // Dialog spans the screen width minus side margins, keeping a 315:334 aspect ratio
        val width =
            requireContext().getScreenWidth() - resources.getDimensionPixelSize(R.dimen.grid_21) * 2
        dialog?.apply {
            window?.apply {
                // Assigning attributes back is what makes the window apply the new size. For
                // example, with a 1080 px screen and grid_21 at 48 px, the width is 984 and the
                // height is 984 * 334 / 315 = 1043, truncated.
                attributes = attributes.apply {
                    this.width = width
                    height = width * 334 / 315
                }
            }
        }
    }

    companion object
}
