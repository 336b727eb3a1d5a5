/*
 * Screen for signing in by email and password: text watchers keep the login button enabled only
 * while both fields pass their checks. Login builds a region from the device locale and calls the
 * home SDK user instance. Success pushes the type-selection screen and failure shows the SDK's
 * message. Other links push the forgot-password or sign-up screens onto the hosting auth
 * activity's back stack, and back cancels the whole activity.
 */
package com.ralletia.android.ledlight.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.baseLoadingFlow
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.findCountryCode
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.isValidEmail
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentLoginBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    private val authViewModel: AuthViewModel by viewModels()
    private val binding: FragmentLoginBinding by fragmentViewBinding(FragmentLoginBinding::bind)

    /**
     * The base view model slot is left null; loading state comes from authViewModel through the
     * collection at the end of onViewCreated instead.
     */
    override val viewModel: BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imgBack.onClick {
                // The activity reports a cancelled result with an empty intent before finishing,
                // and the transition override follows finish so the exit slides out to the right.
                activity?.setResult(Activity.RESULT_CANCELED, Intent())
                activity?.finish()
                activity?.overridePendingTransition(
                    R.anim.slide_in_left,
                    com.ralletia.android.ledlight.R.anim.slide_out_right
                )
            }
            // Both fields call the same check, because the button state depends on the pair, so a
            // change to either one must re-evaluate both.
            edtEmail.addTextChangedListener(afterTextChanged = {
                updateLoginButton()
            })
            edtPassword.addTextChangedListener(afterTextChanged = {
                updateLoginButton()
            })

            // The keyboard is dismissed before the forgot screen is pushed; the cast means nothing
            // is pushed unless the host is an AuthActivity.
            tvForgot.onClick {
                activity?.let {
                    it.hideKeyboard(binding.root, requireActivity())
                }

                (activity as? AuthActivity)?.addFragment(
                    ForgotFragment(),
                    addToBackStack = true
                ) { it.applySlideInRightAnimation() }
            }

            btnLogin.onClick {
                activity?.let {
                    it.hideKeyboard(binding.root, requireActivity())
                }

                val username = edtEmail.text.toString()
                val password = edtPassword.text.toString()

                // On API level 34 and above the attempt stops with a toast before the progress
                // indicator is shown, so no spinner is left running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Toast.makeText(
                        requireContext(),
                        "Tuya does not support for SDK 34",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@onClick
                }

                (activity as? BaseActivity)?.showProgress(true)
                // The country comes from the configuration locale and falls back to an empty
                // string when any part is null; findCountryCode then maps it to the region
                // argument.
                val countryCode = resources?.configuration?.locale?.country ?: ""
                val region = resources.findCountryCode(countryCode)
                val user = ThingHomeSdk.getUserInstance()
                // Both callbacks hide the progress indicator, and their nullable activity and
                // context lookups make them do nothing once the fragment is detached.
                user.loginWithEmail(region, username, password, object : ILoginCallback {
                    override fun onSuccess(user: User?) {
                        (activity as? BaseActivity)?.showProgress(false)

                        (activity as? AuthActivity)?.addFragment(
                            SelectTuyaTypeFragment(),
                            addToBackStack = true
                        ) { it.applySlideInRightAnimation() }
                    }

                    override fun onError(code: String?, error: String?) {
                        (activity as? BaseActivity)?.showProgress(false)
                        // The error text is passed to the toast as received and may be null.
                        context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                    }

                })
            }

            // The sign-up link and the create-account link push the same screen with the same
            // animation.
            tvSignup.onClick {
                (activity as? AuthActivity)?.addFragment(
                    SignUpFragment(),
                    addToBackStack = true
                ) { it.applySlideInRightAnimation() }
            }

            tvCreateAccount.onClick {
                (activity as? AuthActivity)?.addFragment(
                    SignUpFragment(),
                    addToBackStack = true
                ) { it.applySlideInRightAnimation() }
            }
        }

        collectFlow(authViewModel.baseLoadingFlow) { showProgress(it) }
    }

    private fun updateLoginButton() {
        with(binding) {
            val emailValid = edtEmail.text.toString().isValidEmail()
            val passwordValid = edtPassword.text.toString().length >= 6
            btnLogin.isEnabled = emailValid && passwordValid
        }
    }

    companion object
}
