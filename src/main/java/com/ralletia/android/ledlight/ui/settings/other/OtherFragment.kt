/*
 * Shows either the terms of use or the privacy policy in a WebView under a matching title, picked
 * by an int argument that newInstance stores. onViewCreated reads that argument, sets the title,
 * then configures the WebView and loads the chosen page. The back image forwards the tap to the
 * host activity's back handling. This screen supplies no view model.
 */
package com.ralletia.android.ledlight.ui.settings.other

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentOtherSettingBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.settings.SettingType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtherFragment : Hilt_OtherFragment() {

    companion object {
        /**
         * Stores a SettingType ordinal under the same key that onViewCreated compares. Any value
         * other than TERMS_OF_USE's ordinal leads to the privacy policy.
         */
        fun newInstance(supportType: Int) = OtherFragment().apply {
            arguments = Bundle().apply {
                putInt("support_type", supportType)
            }
        }
    }

    override val viewModel: BaseViewModel?
        get() = null

    val binding: FragmentOtherSettingBinding by fragmentViewBinding(
        FragmentOtherSettingBinding::bind
    )

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(url: String) {
        // The client and settings are applied before loadUrl, so they already hold for the first
        // page load.
        binding.webView.webViewClient = OtherWebViewClient()
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.loadUrl(url)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url: String
        // Without arguments the privacy policy is shown
        if (arguments?.getInt("support_type") == SettingType.TERMS_OF_USE.ordinal) {
            binding.textView.text = getString(R.string.terms_of_use)
            url = "http://company.example/terms"
        } else {
            binding.textView.text = getString(R.string.privacy_policy)
            url = "http://company.example/privacy-policy"
        }
        initWebView(url)
        binding.imgBack.onClick {
            // The tap only acts when the host is a ComponentActivity; with any other host it does
            // nothing.
            if (activity is ComponentActivity) {
                (activity as ComponentActivity).onBackPressed()
            }
        }
    }

}
