/*
 * Lets a user request a reset code by email. The reset button is enabled only while the typed text
 * passes isValidEmail. Tapping it hides the keyboard, asks the SDK user instance to send a
 * verification code, and on success pushes CodeVerifyFragment with that email onto the back stack.
 * The hosting BaseActivity shows progress while the request is pending, and both callbacks turn it
 * off. The screen has no view model, so all of this runs from listeners set up in onViewCreated.
 */
package com.ralletia.android.ledlight.ui.auth

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.findCountryCode
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.isValidEmail
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.databinding.FragmentForgotBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotFragment : Hilt_ForgotFragment() {

    private val bindingDelegate = fragmentViewBinding(FragmentForgotBinding::bind)
    private val binding: FragmentForgotBinding by bindingDelegate

    override val viewModel: BaseViewModel? get() {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.onClick {
            (activity)?.onBackPressed()
        }
        binding.btnResetPassword.onClick {
            (activity)?.hideKeyboard(binding.root, requireActivity())
            val email = binding.edtEmail.text.toString()
            val baseActivity = activity as? BaseActivity
            // On API level 34 (UPSIDE_DOWN_CAKE) and above, the handler shows a short toast and
            // returns before turning progress on, so no code request is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Toast.makeText(
                    requireContext(),
                    "Tuya does not support for SDK 34",
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@onClick
            }
            baseActivity?.showProgress(true)
            // Uses the typed email as the user name and passes a country code that findCountryCode
            // looks up from the configuration locale's country. The result comes back through the
            // callback object below.
            ThingHomeSdk.getUserInstance()
                .sendVerifyCodeWithUserName(
                    email,
                    "",
                    resources.findCountryCode(resources.configuration?.locale?.country ?: ""),
                    3,
                    object : IResultCallback {
                        // Turns progress off and shows the SDK's error text. Activity and context
                        // are read through nullable accessors, so nothing is shown if the fragment
                        // has been detached when the callback arrives.
                        override fun onError(code: String?, error: String?) {
                            (activity as? BaseActivity)?.showProgress(false)
                            context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                        }

                        override fun onSuccess() {
                            // Code sent successfully
                            val baseActivity = activity as? BaseActivity
                            baseActivity?.showProgress(false)
                            (activity as? AuthActivity)?.addFragment(
                                CodeVerifyFragment().apply {
                                    arguments = Bundle().apply {
                                        // This is the email read when the button was tapped, which
                                        // may differ from the field's current text.
                                        putString("email", email)
                                        putString("password", null)
                                    }
                                },
                                true
                            ) {
                                // The slide-in animation is applied inside addFragment before the
                                // add. The back-stack flag passed above means back returns to this
                                // screen.
                                it.applySlideInRightAnimation()
                            }
                        }
                    }
                )

        }
        activity?.setupTouchHideKeyboard(binding.formLayout)
        val bindingL = binding
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The enabled state is recomputed only after an edit, so until the first change
                // the button keeps whatever state the layout gives it.
                bindingL.btnResetPassword.isEnabled = bindingL.edtEmail.text.toString().isValidEmail()
            }
        })
    }

    companion object {
    }
}
