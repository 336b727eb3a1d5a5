/*
 * Hosts the sign-in screen for one light brand inside a connect-light dialog, reading the brand
 * from the fragment arguments once the view exists. Each edit to the email or password field
 * re-checks whether the login button is enabled. A button click runs a click handler given this
 * fragment. The flow continues by having the parent dialog add a device-finding child fragment.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.addChildFragment
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.isValidEmail
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.databinding.FragmentLoginLightBinding
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginLightFragment : Hilt_LoginLightFragment() {

    companion object {}

    /**
     * Asks the parent dialog to add a FindDeviceFragment built from the origin value, brand name,
     * code and brand id, sliding in from the right. It returns silently when the parent is not a
     * BaseConnectLightDialogFragment.
     */
    fun openFindDevice(
        from: Int,
        code: String = ""
    ) {
        val parent =
            parentFragment as? BaseConnectLightDialogFragment ?: return
        parent.addChildFragment(
            FindDeviceFragment.newInstance(
                from,
                brand?.name,
                code,
                brand?.id
            ),
            "FindDeviceFragment"
        ) { it.applySlideInRightAnimation() }
    }

    // Login is only possible with a valid email and a non-empty password.
    fun updateLoginButton() {
        binding.btnLogin.isEnabled =
            binding.edtEmail.text.toString().isValidEmail() &&
                binding.edtPassword.text.isNotEmpty()
    }

    // A blank code makes the find step read the token the login saved.
    fun handleLoginSuccess(code: String = "") = openFindDevice(0, code)

    /**
     * The click handler is built with this fragment and then invoked with the login button.
     */
    private fun handleLogin() = LoginButtonClickHandler(this)(binding.btnLogin)

    /**
     * Runs in lifecycleScope because the hider suspends for a delay before it hides the email
     * keyboard.
     */
    private suspend fun loadInitialViews(binding: FragmentLoginLightBinding) =
        EmailKeyboardHider(this, binding).hideAfterDelay()

    var brand: Brand? = null
    val binding by fragmentViewBinding(FragmentLoginLightBinding::bind)
    override val viewModel by viewModels<LoginLightViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a brand argument, brand stays null, so the title formats a null name and the
        // find step gets a null brand name and id.
        brand = arguments?.getParcelable("brand")
        binding.textView.text = getString(
            R.string.loginToLightsOfTheBrand,
            brand?.name
        )
        lifecycleScope.launch {
            loadInitialViews(binding)
        }
        // The key-id/API-key group is for Wyze only; the match ignores case.
        if (brand?.name?.uppercase()?.contains("WYZE") != true) {
            binding.groupWyze.hide()
        }
        binding.imgBack.onClick { parentFragmentManager.popBackStack() }
        binding.edtEmail.addTextChangedListener { updateLoginButton() }
        binding.edtPassword.addTextChangedListener { updateLoginButton() }
        binding.btnLogin.onClick { handleLogin() }
        // Tapping the background takes focus from both fields.
        binding.rootView.onClick {
            binding.edtEmail.clearFocus()
            binding.edtPassword.clearFocus()
        }
    }

}
