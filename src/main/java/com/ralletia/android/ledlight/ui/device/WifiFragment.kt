/*
 * Collects a Wi-Fi SSID and password and passes them, with a home id, to a new SearcherFragment.
 * The password field gates the Next button, a toggle switches it between hidden and visible, and
 * another button opens the system Wi-Fi settings. Location permissions are requested when the view
 * is created. Next first queries the home list asynchronously and only then adds the next fragment
 * to the host AuthActivity.
 */
package com.ralletia.android.ledlight.ui.device

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentWifiBinding
import com.ralletia.android.ledlight.ui.auth.AuthActivity
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.utils.PermissionUtils
import com.ralletia.android.ledlight.utils.TuyaUtils
import com.calverex.smart.home.sdk.ThingHomeSdk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WifiFragment : Hilt_WifiFragment() {
    
    companion object {}
    
    private val binding by fragmentViewBinding(FragmentWifiBinding::bind)
    
    /**
     * No view model is supplied; the base type accepts null.
     */
    override val viewModel: BaseViewModel? = null
    
    
    /**
     * Registered during construction, since the Activity Result API needs registration before the
     * fragment starts. The empty callback means the grant outcome is not acted on here.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),{})
    
    /**
     * Handed to PermissionUtils as its action; each launch asks for fine and coarse location
     * together.
     */
    private val permissionAction ={
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The soft input mode is set on the host activity's window, so resizing for the keyboard
        // also applies to that activity's other screens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        
        binding.imgClose.onClick {
            activity?.onBackPressed()
        }
        
        binding.edtWifiPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text keeps Next disabled: "   " is blank, "a b" is not.
                binding.btnNext.isEnabled = binding.edtWifiPassword.text.toString().isNotBlank()
            }
        })
        
        binding.btnNext.onClick {
            // A tap while the fragment is detached does nothing.
            context?.let { context ->
                TuyaUtils.queryHomeList(context) { homeId ->
                    // The view may already be gone when the home id arrives
                    if (this@WifiFragment.view != null) {
                        ThingHomeSdk.newHomeInstance(homeId)
                        // SSID and password are read when the home id arrives, not at tap time, so
                        // edits made while the home list loads are included.
                        val ssid = binding.ssidInput.text.toString()
                        val password = binding.edtWifiPassword.text.toString()
                        (activity as? AuthActivity)?.apply {
                            // If the host is not an AuthActivity, the as? cast yields null and no
                            // navigation happens.
                            val bundle = Bundle().apply {
                                putString("ssid", ssid)
                                putString("password", password)
                                putLong("home_id", homeId)
                            }
                            // SearcherFragment receives the three values only through this
                            // arguments bundle, under the keys ssid, password and home_id.
                            val fragment = SearcherFragment().apply {
                                arguments = bundle
                            }
                            // The lambda applies the slide-in-right animation to the value
                            // addFragment hands it.
                            addFragment(fragment, true) {
                                it.applySlideInRightAnimation()
                            }
                        }
                    }
                }
            }
        }
        
        binding.imgSwitchWifi.onClick {
            val wifiIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            // Opens the system Wi-Fi settings. Nothing here refreshes the SSID field on return.
            startActivity(wifiIntent)
        }
        
        binding.imgShowPassword.onClick {
            val inputType = binding.edtWifiPassword.inputType
            // The check is an exact match against the visible variation. Hidden sets
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x01 | 0x80 = 0x81), which never
            // equals 0x91, so the next tap shows the text. Any other starting type also switches
            // to visible first.
            binding.edtWifiPassword.inputType =
                if (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        
        // Touches on contentLayout outside the inputs hide the keyboard. This is skipped when the
        // fragment has no activity.
        activity?.let { hostActivity ->
            hostActivity.setupTouchHideKeyboard(binding.contentLayout)
        }
        // Both arguments launch the same fine-and-coarse request, so either path PermissionUtils
        // takes ends in the same dialog, and the launcher's empty callback ignores the outcome.
        PermissionUtils.runWithLocationPermission(requireContext(), permissionAction) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}
