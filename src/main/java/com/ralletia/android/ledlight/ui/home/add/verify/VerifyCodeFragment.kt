/*
 * Shows a screen where the user types a verification code, then sends it with account details from
 * the fragment arguments to log in. The arguments carry a brand and an optional parcelable account
 * request. The message text, the login call and the resend call each read that request again from
 * the arguments, and do nothing when it is absent. A 30-second countdown starts when the view is
 * created and restarts after each successful resend, keeping the resend link disabled while it
 * runs. A successful login cancels the countdown and adds a device search screen to the parent
 * dialog.
 */
package com.ralletia.android.ledlight.ui.home.add.verify

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.addChildFragment
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.data.network.request.CyncLoginV2Request
import com.ralletia.android.ledlight.data.network.request.CyncVerifyRequest
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import com.ralletia.android.ledlight.databinding.FragmentCodeVerifyBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class VerifyCodeFragment : Hilt_VerifyCodeFragment() {

    /**
     * Read from the arguments in onViewCreated. It is null when no brand was passed, and then the
     * next screen receives a null brand name and id.
     */
    private var brand: Brand?=null

    override val viewModel by viewModels<VerifyCodeViewModel>()

    private val binding by fragmentViewBinding(FragmentCodeVerifyBinding::bind)

    /**
     * Assigned by startCountDown, which runs from onViewCreated, so it is set before any click
     * handler or onDestroyView cancels it. Each successful resend replaces it with a new timer.
     */
    private lateinit var countDownTimer: CountDownTimer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brand = arguments?.getParcelable(ARG_BRAND)

        // The message names the account only when the request was passed. A request with no
        // account shows an empty string in its place.
        arguments?.let {
            if (it.containsKey(CYNC_BUNDLE)) {
                val cyncVersionRequest: CyncVersionRequest? =
                    it.getParcelable(CYNC_BUNDLE)
                binding.messageText.text = getString(R.string.txt_find_cync_message,
                    cyncVersionRequest?.account ?: "")
            }
        }

        initListeners()
        startCountDown()
    }

    private fun initListeners() {
        binding.apply {
            imgBack.onClick {
                parentFragmentManager.popBackStack()
            }

            // Only afterTextChanged acts: every edit, including a paste, re-checks whether
            // Continue may be pressed.
            edtCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    updateButtonState()
                }
            })

            tvPaste.onClick {
                pasteCode()
            }

            btnContinue.onClick {
                activity?.hideKeyboard(binding.root, requireActivity())
                loginCyncWithEmail()
            }

            tvResend.onClick {
                sendVerifyCyncWithEmail()
            }
        }
    }

    private fun startCountDown() {
        // Thirty seconds, with a tick each second. Each tick keeps resend disabled and shows the
        // remaining whole seconds; for example, 29500 ms left becomes 29500 / 1000 = 29. When it
        // finishes, resend is enabled again and the hint is cleared.
        countDownTimer = object : CountDownTimer(30 * 1000, 1 * 1000) {
            override fun onFinish() {
                binding.tvResend.isEnabled = true
                binding.tvResend.setTextColor(resources.getColor(R.color.txt_main, null))
                binding.hintText.text = ""
                countDownTimer.cancel()
            }
            override fun onTick(p0: Long) {
                binding.tvResend.isEnabled = false
                binding.tvResend.setTextColor(resources.getColor(R.color.txt_unselection, null))
                binding.hintText.text = getString(R.string.code_login_re_send_hint, (p0 / 1000).toString())

            }
        }
        countDownTimer.start()
    }

    private fun updateButtonState() {
        binding.apply {
            // Any non-blank text enables Continue, with no check of length or digits here. Text
            // made only of spaces keeps the button disabled.
            btnContinue.isEnabled =
                !edtCode.text.toString().isNullOrBlank()
        }
    }

    private fun pasteCode() {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            val description = clipboard.primaryClipDescription
            // A clip without a description is treated as plain text
            if (description == null || description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // Only the first item of the clip is used, and setText replaces whatever was
                // already typed.
                val item = clipboard.primaryClip?.getItemAt(0)
                binding.edtCode.setText(item?.text.toString())
            }
        }
    }

    private fun loginCyncWithEmail() {
        // Without the request in the arguments, pressing Continue does nothing and shows no
        // message.
        if (arguments?.containsKey(CYNC_BUNDLE) == true) {
            val cyncVersionRequest: CyncVersionRequest? = arguments?.getParcelable(CYNC_BUNDLE)
            if (cyncVersionRequest != null) {
                // The typed code is sent together with the account, password and corpId from the
                // arguments; the fourth argument is a fixed string.
                val request = CyncLoginV2Request(
                    cyncVersionRequest.account,
                    cyncVersionRequest.password,
                    binding.edtCode.text.toString(),
                    "abcdefghijklmnop",
                    cyncVersionRequest.corpId
                )
                // On success the countdown is cancelled, and the device search screen is added
                // with the userId and accessToken from the response plus the brand's name and id.
                // If the parent is not a BaseConnectLightDialogFragment, nothing is added. Any
                // error shows the invalid-code toast.
                viewModel.loginCyncVersion2(request)
                    .onSuccess { response ->
                        countDownTimer.cancel()
                        (parentFragment as? BaseConnectLightDialogFragment)?.addChildFragment(
                            FindDeviceFragment.newInstance(
                                response.userId,
                                brand?.name,
                                response.accessToken,
                                brand?.id
                            ),
                            "FindDeviceFragment"
                        ) { it.applySlideInRightAnimation() }
                    }
                    .onError({
                        Toast.makeText(requireContext(), getString(R.string.msg_verify_code_invalid), Toast.LENGTH_SHORT).show()
                    })
                    .launchIn(lifecycleScope)
            }
        }
    }

    private fun sendVerifyCyncWithEmail() {
        // Resending needs only the account and corpId. A success cancels the running timer and
        // starts a fresh 30-second one, which disables the link again.
        if (arguments?.containsKey(CYNC_BUNDLE) == true) {
            val cyncVersionRequest: CyncVersionRequest? = arguments?.getParcelable(CYNC_BUNDLE)
            if (cyncVersionRequest != null) {
                val request = CyncVerifyRequest(cyncVersionRequest.account, cyncVersionRequest.corpId)
                viewModel.verifyCodeCyncVersion2(request)
                    .onSuccess {
                        countDownTimer.cancel()
                        startCountDown()
                    }
                    .onError {
                        Toast.makeText(requireContext(), "Could not send the code. Please try again.", Toast.LENGTH_SHORT).show()
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled here so that no tick or finish callback touches the binding after the view is
        // gone.
        countDownTimer.cancel()
    }

    /**
     * The brand and the account request must be stored in the arguments under these keys to be
     * found.
     */
    companion object {
        private const val ARG_BRAND = "brand"
        private const val CYNC_BUNDLE = "cync bundle"
    }
}
