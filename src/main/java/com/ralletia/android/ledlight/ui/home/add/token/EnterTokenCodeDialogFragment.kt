/*
 * Lets the user enter a token code for the brand passed in the fragment arguments and then opens
 * device search. When the view is created, it reads the brand, swaps in email-related texts for
 * Yeelight, and raises the keyboard after a short pause. Continue with a non-blank token checks a
 * LIFX token through the repository before opening search, while Yeelight opens search directly.
 * The two tutorial links log a tracking event and show the how-to dialog.
 */
package com.ralletia.android.ledlight.ui.home.add.token

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.addChildFragment
import com.ralletia.android.ledlight.arch.extensions.findLightType
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.showKeyboard
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.databinding.FragmentDialogEnterTokenCodeBinding
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnterTokenCodeDialogFragment : Hilt_EnterTokenCodeDialogFragment() {

    private val binding by fragmentViewBinding(FragmentDialogEnterTokenCodeBinding::bind)
    private val viewModelDelegate: EnterTokenCodeViewModel by viewModels()
    /**
     * Set in onViewCreated and stays null if the arguments lack a "brand" parcelable, so every use
     * goes through safe calls.
     */
    private var brand: Brand? = null

    /**
     * Hands the base class the same instance created by the viewModels delegate.
     */
    override val viewModel: EnterTokenCodeViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brand = arguments?.getParcelable("brand")
        lifecycleScope.launch {
            // Compares names case-insensitively, so a brand named "yeelight" matches; a null brand
            // never matches and keeps the layout's default texts.
            if (brand?.name?.uppercase() == LightType.YEELIGHT.title.uppercase()) {
                binding.messageText.text = getString(R.string.did_not_receive_any_email)
                binding.hintText.text = getString(R.string.you_can_find_code_in_your_inbox)
                binding.tvHowToGetToken.text = getString(R.string.did_not_receive_confirm_email)
            }
            // The pause runs in lifecycleScope, so the keyboard request is dropped if that scope
            // is cancelled during the 500 ms.
            delay(500)
            activity?.showKeyboard(binding.edtToken)
        }

        with(binding) {
            tvBack.onClick {
                parentFragmentManager.popBackStack()
            }
            btnContinue.onClick {
                // Blank input starts no lookup, but the keyboard is still hidden below.
                if (binding.edtToken.text.toString().isNotBlank()) {
                    val token = edtToken.text.toString()
                    // Rereads the brand from the arguments rather than using the field; brands
                    // other than LIFX and Yeelight do nothing on Continue.
                    if (arguments?.getParcelable<Brand>("brand")?.name?.uppercase() == LightType.LIFX.title.uppercase()) {
                        // The token is sent to the LIFX lookup first, and device search opens only
                        // once that flow reports success.
                        viewModelDelegate.ledRepository.getLightsLifx(token)
                            .bindLoading(viewModelDelegate)
                            .bindError(viewModelDelegate)
                            .onSuccess { showFindDevice(token) }
                            .onError({
                                // A failed lookup shows the resend text and does not open device
                                // search.
                                binding.resendText.visibility = View.VISIBLE
                            }).launchIn(lifecycleScope)
                    } else if (arguments?.getParcelable<Brand>("brand")?.name?.uppercase() == LightType.YEELIGHT.title.uppercase()) {
                        // For Yeelight the token is not checked; the overload passes the field's
                        // current text.
                        showFindDevice()
                    }
                }
                // Runs on every tap, whether or not the token was accepted.
                activity?.hideKeyboard(binding.edtToken)
            }
            tvViewTutorial.onClick {
                openTutorial()
            }
            tvHowToGetToken.onClick {
                openTutorial()
            }
        }
    }

    private fun showFindDevice() {
        showFindDevice(binding.edtToken.text.toString())
    }

    /**
     * Opens device search with the given token. Does nothing unless the parent is a
     * BaseConnectLightDialogFragment.
     */
    private fun showFindDevice(token: String) {
        (parentFragment as? BaseConnectLightDialogFragment)?.addChildFragment(
            containerId = R.id.fl_fragment_container,
            fragment = FindDeviceFragment.newInstance(brand?.name, token, brand?.id),
            tag = "FindDeviceFragment",
            t = {
                it.applySlideInRightAnimation()
            }
        )
    }

    /**
     * A null brand is logged with an empty brand name.
     */
    private fun openTutorial() {
        FirebaseTrackingHelper.getInstance(requireContext()).trackEventWithParam(
            "view_tutorial",
            "brand_name",
            brand?.name ?: ""
        )
        // The light type's ordinal is passed as an Int, and the dialog is shown through
        // childFragmentManager so this fragment owns it.
        HowToConnectDialogFragment.newInstance(
            lightType = findLightType(brand?.name).ordinal,
            brand = brand?.id
        ).show(childFragmentManager, "HowToConnectDialogFragment")
    }

    companion object
}
