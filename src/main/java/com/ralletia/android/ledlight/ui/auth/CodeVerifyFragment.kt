/*
 * Runs the step where the user types a code sent to their email, either to finish registering by
 * email or to move on to a password reset. The mode comes from the fragment arguments: a
 * "password" argument means registering (code type 1), and its absence means resetting (type 3),
 * for both the check and the resend. Continue checks the code with the SDK. On success, a reset
 * opens ResetPasswordFragment with the email and code, while registration then creates the account
 * and opens ResetDeviceFragment. A VerifyCodeCountDownTimer that holds this fragment reads its
 * binding and countDownTimer to lock the resend link for thirty seconds.
 */
package com.ralletia.android.ledlight.ui.auth

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.findCountryCode
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentCodeVerifyBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.device.ResetDeviceFragment
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CodeVerifyFragment : Hilt_CodeVerifyFragment() {

    companion object {}

    /**
     * Assigned in onViewCreated and replaced on each resend. It must be set before onDestroyView() runs, since
     * reading an unset lateinit throws.
     */
    lateinit var countDownTimer: VerifyCodeCountDownTimer
    /**
     * Tied to the fragment's view by fragmentViewBinding; VerifyCodeCountDownTimer also updates
     * the resend link and hint through this property.
     */
    val binding by fragmentViewBinding(FragmentCodeVerifyBinding::bind)
    val authViewModel: AuthViewModel by viewModels()
    /**
     * Always null; the requests on this screen call the SDK directly from the click handlers.
     */
    override val viewModel: BaseViewModel? get() {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            imgBack.onClick {
                activity?.onBackPressed()
            }
            edtCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Continue stays enabled only while the field holds something other than
                    // whitespace; the text is trimmed again before it is checked.
                    binding.btnContinue.isEnabled = binding.edtCode.text.toString().isNotBlank()
                }
            })

            tvPaste.onClick {
                // With no activity, no clipboard service or an empty clipboard, the paste does
                // nothing.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                if (clipboard != null && clipboard.hasPrimaryClip()) {
                    val description = clipboard.primaryClipDescription
                    // If the primary clip description does NOT have the plain text MIME type, then return.
                    if (description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == false) {
                        return@onClick
                    }

                    // Only the first item of the clip is used, and it replaces the field text;
                    // setText fires the watcher above, so Continue updates too.
                    val item = clipboard.primaryClip?.getItemAt(0)
                    binding.edtCode.setText(item?.text.toString())
                }
            }

            btnContinue.onClick {
                activity?.let {
                    it.hideKeyboard(binding.root, requireActivity())
                }

                // Both values come from the arguments set by the screen that opened this one; a
                // non-null password picks registration for every call below.
                val email = arguments?.getString("email")
                val password = arguments?.getString("password")
                val code = binding.edtCode.text.toString().trim()

                // Falls back to an empty country when the configuration or locale is null, and
                // findCountryCode then gets that empty value.
                val country = resources.configuration?.locale?.country ?: ""
                // Verification type: 1 when registering, 3 when resetting the password
                ThingHomeSdk.getUserInstance().checkCodeWithUserName(email, null, resources.findCountryCode(country), code, if (password != null) { 1 } else { 3 }, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        // On the reset path a failed check shows one fixed message; on the
                        // registration path it shows the SDK's own error code and text.
                        if (password == null) {
                            context?.let { Toast.makeText(it, it.getString(2131952240), Toast.LENGTH_SHORT).show() }
                        } else {
                            context?.let { Toast.makeText(it, "$code $error", Toast.LENGTH_SHORT).show() }
                        }
                    }

                    override fun onSuccess() {
                        if (password == null) {
                            // If the host activity is not an AuthActivity, a successful reset
                            // check leaves the user on this screen.
                            val authActivity = activity as? AuthActivity
                            if (authActivity != null) {

                                val resetFragment = ResetPasswordFragment()

                                // The verified code goes along with the email so the next screen
                                // can read both from its arguments.
                                val bundle = Bundle().apply {
                                    putString("email", email)
                                    putString("code", code)
                                }
                                resetFragment.arguments = bundle
                                authActivity.addFragment(resetFragment, true) { it.applySlideInRightAnimation() }
                            }
                        } else {
                            // The account is created only after the check has passed, with the
                            // same country code, email and trimmed code, so a rejected code never
                            // reaches this call.
                            ThingHomeSdk.getUserInstance().registerAccountWithEmail(resources.findCountryCode(country), email, password, code, object : IRegisterCallback {
                                override fun onError(errorCode: String?, errorMessage: String?) {
                                    context?.let { Toast.makeText(it, "$errorCode $errorMessage", Toast.LENGTH_SHORT).show() }
                                }

                                override fun onSuccess(user: User?) {
                                    val authActivity = activity as? AuthActivity
                                    // The returned User is not read; success only moves the flow
                                    // on to ResetDeviceFragment.
                                    authActivity?.addFragment(ResetDeviceFragment(), true) { it.applySlideInRightAnimation() }
                                }
                            })
                        }
                    }
                })
            }

            binding.tvResend.onClick {
                val email = arguments?.getString("email")
                // The locale country is turned into a dialing code with findCountryCode, as
                // above.
                val country = requireContext().resources.configuration.locales[0].country
                // The same code type as the check below: 1 when registering, 3 when resetting.
                ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(email, "", resources.findCountryCode(country), if (arguments?.getString("password") != null) 1 else 3, object :
                    IResultCallback {
                    override fun onError(p0: String?, p1: String?) {

                        // Failure and success both start a new 30-second countdown and replace the
                        // stored timer, so the resend link is locked again either way.
                        countDownTimer = VerifyCodeCountDownTimer(this@CodeVerifyFragment)
                        countDownTimer.start()
                    }

                    override fun onSuccess() {
                        countDownTimer = VerifyCodeCountDownTimer(this@CodeVerifyFragment)
                        countDownTimer.start()
                    }
                })
            }
        }

        // Puts the email from the arguments into the prompt text.
        binding.messageText.text = getString(R.string.enter_the_6_digit_code_sent_to_you_at, arguments?.getString("email"))

        // Starts the first countdown as soon as the view exists, which also sets the lateinit
        // timer that onDestroyView cancels.
        countDownTimer = VerifyCodeCountDownTimer(this)
        countDownTimer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops further ticks so the timer does not write to the binding after the view has been
        // torn down.
        countDownTimer.cancel()
    }
}
