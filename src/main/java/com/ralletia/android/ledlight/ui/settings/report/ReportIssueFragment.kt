/*
 * Shows a form for reporting an issue, keeps its send button enabled only while the inputs pass
 * validation, and submits them through the view model's repository. Four text watchers call
 * updateSendButton after every edit, so the button tracks the current field contents. A send tap
 * builds a request from the fields and runs it as a flow bound to the view model's loading and
 * error handling. On success it shows a non-cancelable confirmation dialog, and the loading flow
 * collected at the end of onViewCreated drives the progress indicator.
 */
package com.ralletia.android.ledlight.ui.settings.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindCommonError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.baseLoadingFlow
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.isValidEmail
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.network.request.ReportIssueRequest
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class ReportIssueFragment: Hilt_ReportIssueFragment() {


    /**
     * The views come from ReportIssueBinding, so every view reached through binding must exist in
     * the layout.
     */
    private val binding by fragmentViewBinding(ReportIssueBinding)

    // Sending is allowed only when every field is filled in and the e-mail is valid
    private fun updateSendButton() {
        // Example: with description, name and e-mail set but brand cleared, the last isNotEmpty is
        // false and btnSend is disabled. Whitespace-only text still counts as filled, since only
        // emptiness is checked.
        binding.run {
            btnSend.isEnabled = edtDes.text.toString().isNotEmpty() && edtYourName.text.toString()
                .isNotEmpty() && edtYourEmail.text.toString().isValidEmail() && edtBrand.text.toString()
                .isNotEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Adjust-resize makes the window shrink when the soft keyboard opens, so the scroll view
        // can bring the lower fields into view. The mode is set on the host activity's window, not
        // on the fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setupTouchHideKeyboard(binding.scrollView)
        binding.run {
            imgBack.onClick {
                activity?.onBackPressed()
            }
            btnSend.onClick {
                // The request takes name, e-mail, brand and description, then the fixed platform
                // string, matching ReportIssueRequest's parameter order. Values are read at tap
                // time.
                val request = ReportIssueRequest(
                    binding.edtYourName.text.toString(),
                    binding.edtYourEmail.text.toString(),
                    binding.edtBrand.text.toString(),
                    binding.edtDes.text.toString(),
                    "android"
                )
                // Each tap builds a new flow, and launchIn collects it in lifecycleScope, so
                // collection is cancelled when the fragment's lifecycle ends. Repeated taps start
                // separate requests.
                viewModel.ledRepository.reportIssue(request)
                    .bindLoading(viewModel)
                    .bindCommonError(viewModel)
                    .onSuccess {
                        // The result can arrive after the fragment has detached, when context is
                        // null; in that case no dialog is shown.
                        val context = context
                        if (context != null) {
                            val builder = AlertDialog.Builder(context)
                            builder.setMessage(getString(2131952166))
                            // Because the dialog is not cancelable, it closes only through its
                            // positive button, whose listener receives this fragment.
                            builder.setCancelable(false)
                            builder.setPositiveButton(
                                getString(2131952066),
                                ExitReportClickListener(this@ReportIssueFragment)
                            )
                            val alertDialog = builder.create()
                            // The listener is registered before show() so that it runs once the
                            // dialog is displayed and its buttons exist.
                            alertDialog.setOnShowListener(
                                ReportButtonColorListener(
                                    alertDialog,
                                    this@ReportIssueFragment
                                )
                            )
                            alertDialog.show()
                        }
                    }
                    .onError({
                        // A failure shows the error's message in a short toast, and the fields
                        // keep their contents.
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()

                    })
                    .launchIn(lifecycleScope)
            }

            binding.edtDes.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    updateSendButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            binding.edtYourName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            binding.edtYourEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            binding.edtBrand.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The Boolean from viewModel.baseLoadingFlow drives the progress indicator for the whole screen.
            this@ReportIssueFragment.collectFlow(viewModel.baseLoadingFlow) { loading: Boolean ->
                showProgress(
                    loading
                )
            }

        }
    }

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment.
     */
    override val viewModel: ReportIssueViewModel by viewModels()

    companion object {

    }




}
