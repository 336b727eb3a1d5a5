/*
 * Sign-up screen that enables its button only for a valid email and a password of at least six
 * characters, then asks the home SDK to email a verification code. On success it opens
 * CodeVerifyFragment carrying the typed email and password. Both text fields re-run the same check
 * after every edit, and the click handler reads the fields again at click time. Loading state from
 * authViewModel drives the progress indicator, and three controls return to the previous screen.
 */
package com.ralletia.android.ledlight.ui.auth

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.baseLoadingFlow
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.findCountryCode
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.isValidEmail
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentSignupBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    private val binding by fragmentViewBinding(FragmentSignupBinding::bind)
    private val authViewModel by viewModels<AuthViewModel>()

    /**
     * The base view model is left null here, and authViewModel is used only for its loading flow.
     */
    override val viewModel: BaseViewModel? get() = null

    companion object {}

    // Hàm tiện ích để kiểm tra và bật/tắt nút
    private fun updateSignUpButton() {
        // Example: a valid email with a five-character password leaves the button disabled, and
        // typing a sixth character enables it.
        val email = binding.edtEmail.text.toString()
        val password = binding.edtPassword.text.toString()

        // Điều kiện để kích hoạt nút:
        // 1. Email không rỗng VÀ hợp lệ
        // 2. Mật khẩu không rỗng VÀ có ít nhất 6 ký tự (bạn có thể tùy chỉnh số lượng này)
        binding.btnSignup.isEnabled = email.isValidEmail() && password.length >= 6
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            imgBack.onClick {
                activity?.onBackPressed()
            }
            // Both listeners fire after each text change, so the button state always follows the
            // current contents of both fields.
            this.edtEmail.addTextChangedListener(afterTextChanged = {
                updateSignUpButton()
            })
            this.edtPassword.addTextChangedListener(afterTextChanged = {
                updateSignUpButton()
            })
            this.tvTopLogin.onClick {
                activity?.onBackPressed()
            }
            this.btnSignup.onClick {
                activity?.hideKeyboard(binding.root, requireActivity())

                // On API 34 and above, only a message is shown and no verification code is
                // requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Toast.makeText(
                        requireContext(),
                        "Tuya does not support for SDK 34",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val email = edtEmail.text.toString()
                    val password = edtPassword.text.toString()
                    // The locale's country falls back to an empty string when the configuration or
                    // locale is null, and it is passed through findCountryCode before the SDK
                    // call.
                    val countryCode = resources.configuration?.locale?.country ?: ""
                    val callbackSignUp = object : IResultCallback {

                        // The next screen is pushed only when the host activity is an
                        // AuthActivity; any other host gets no navigation.
                        override fun onSuccess() {
                            (activity as? AuthActivity)?.apply {
                                addFragment(CodeVerifyFragment().apply {
                                    // Khởi tạo Bundle để chứa tham số
                                    val args = Bundle().apply {
                                        // CodeVerifyFragment receives the values under these two
                                        // keys, captured when the button was clicked.
                                        putString("email", email)
                                        putString("password", password)
                                    }
                                    // Đặt (gán) gói hàng này cho Fragment mới
                                    this.arguments = args
                                }, true) {
                                    it.applySlideInRightAnimation()
                                }
                            }
                        }

                        // The error text is shown only while the fragment still has a context, and
                        // the error code is ignored.
                        override fun onError(code: String?, error: String?) {
                            context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                        }
                    }
                    ThingHomeSdk.getUserInstance().sendBindVerifyCodeWithEmail(
                        resources.findCountryCode(countryCode),
                        email, callbackSignUp
                    )
                }
            }
            tvBotLogin.onClick {
                activity?.onBackPressed()
            }
            this.tvViewTutorial.onClick {
                HowToConnectDialogFragment.newInstance()
                    .show(childFragmentManager, "SignUpFragment")
            }
        }
        // Each loading value emitted by the view model is forwarded to showProgress.
        collectFlow(authViewModel.baseLoadingFlow) {
            showProgress(it)
        }
    }

}
