/*
 * Shows the reset-device step. Checkbox changes go to a CheckedChangeDispatcher built with kind 0
 * and the binding. The close button cancels and finishes the host activity with a slide-out, the
 * next button pushes WifiFragment, and a link opens the connection tutorial dialog. The fragment
 * has no view model and keeps no state beyond its view binding.
 */
package com.ralletia.android.ledlight.ui.device

import com.ralletia.android.ledlight.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentResetDeviceBinding
import com.ralletia.android.ledlight.ui.auth.AuthActivity
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetDeviceFragment : Hilt_ResetDeviceFragment() {

    companion object {
    }

    override val viewModel: BaseViewModel? get() {
        return null
    }

    private val binding by fragmentViewBinding(FragmentResetDeviceBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(0, this))
            imgClose.onClick {
                activity?.run {
                    // An empty Intent with RESULT_CANCELED reports a cancel to whoever started the
                    // activity for a result.
                    setResult(Activity.RESULT_CANCELED, Intent())
                    finish()
                    // Exit transition animations
                    overridePendingTransition(R.anim.no_slide, R.anim.slide_out_right)
                }
            }
            btnNext.onClick {
                (activity as? AuthActivity)?.apply {
                    addFragment(WifiFragment(), true) {
                        it.applySlideInRightAnimation()
                    }
                }
            }
            tvViewTutorial.onClick {
                // The dialog is shown on the child fragment manager, so it is tied to this
                // fragment's lifecycle.
                HowToConnectDialogFragment.newInstance()
                    .show(childFragmentManager, "HowToConnectDialogFragment")
            }
        }
    }
}
