/*
 * Lets the user set a new password by enabling the submit button only when two matching entries
 * meet the length rule, then sending the email, code and password to the Thing home SDK. Text
 * watchers on both fields re-run the button check on every edit. The submit handler shows the host
 * activity's progress indicator, and the SDK callback hides it, toasts the result and, on success,
 * pops the auth back stack.
 */
package com.ralletia.android.ledlight.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import com.ralletia.android.ledlight.arch.extensions.findCountryCode
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentResetPasswordBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.calverex.smart.android.user.api.IResetPasswordCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment: Hilt_ResetPasswordFragment() {

    private val binding by fragmentViewBinding(FragmentResetPasswordBinding::bind)

    override val viewModel: BaseViewModel? get() = null

    // The button is enabled only when both passwords have at least 6 characters and match
    private fun updateButtonState() {
        // Both fields are trimmed, so surrounding spaces don't count toward the length, and the
        // submit handler trims the same way.
        val password = binding.edtPassword.text.toString().trim()
        val confirmPassword = binding.edtConfirmPassword.text.toString().trim()
        // For example, "abc123" and "abc124" both reach 6 characters but differ, so the button
        // stays disabled.
        binding.btnSetPassword.isEnabled = password.length >= 6 && confirmPassword.length >= 6 && password == confirmPassword
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.onClick {
            activity?.onBackPressed()
        }

        binding.edtPassword.addTextChangedListener(
            afterTextChanged = {
                updateButtonState()
            }
        )

        binding.edtConfirmPassword.addTextChangedListener(
            afterTextChanged = {
                updateButtonState()
            }
        )

        binding.btnSetPassword.onClick {
            // Email and code come from the fragment arguments; if a key is absent, null is passed
            // to the SDK.
            val email = arguments?.getString("email")
            val code = arguments?.getString("code")
            val password = binding.edtPassword.text.toString().trim()
            (activity as? BaseActivity)?.showProgress(true)
            // The locale's country is turned into the dialing code, as when the code was sent.
            ThingHomeSdk.getUserInstance().resetEmailPassword(resources.findCountryCode(resources.configuration?.locale?.country ?: ""), email, code, password, object : IResetPasswordCallback {
                override fun onError(code: String?, error: String?) {
                    (activity as? BaseActivity)?.showProgress(false)
                    // The callback may arrive after the fragment has detached, so the toast is
                    // skipped when there is no context.
                    context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                }

                override fun onSuccess() {
                    (activity as? BaseActivity)?.showProgress(false)
                    context?.let { Toast.makeText(it, "Reset password success!", Toast.LENGTH_SHORT).show() }
                    (activity as? AuthActivity)?.run {
                        supportFragmentManager.run {
                            // The range is fixed from the count before any pop; flags 0 pops the
                            // entries above each entry, and an exception at any step is caught so
                            // the loop carries on.
                            for (i in 0 until backStackEntryCount) {
                                try {
                                    popBackStackImmediate(getBackStackEntryAt(i).id, 0)
                                } catch (e: Exception) {
                                    e.message
                                }
                            }
                        }
                    }
                }
            })
        }
    }


}
