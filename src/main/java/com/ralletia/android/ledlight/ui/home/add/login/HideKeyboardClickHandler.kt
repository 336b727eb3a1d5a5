/*
 * Acts as a click listener that hides the soft keyboard tied to the login email field whenever a
 * view it is attached to is clicked.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.view.View
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.databinding.FragmentLoginLightBinding

/**
 * Handles click events for hide keyboard.
 */
internal class HideKeyboardClickHandler(
    private val fragment: LoginLightFragment,
    private val binding: FragmentLoginLightBinding,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // With no attached activity, the click does nothing.
        fragment.activity?.let { fragmentActivity ->
            fragmentActivity.hideKeyboard(binding.edtEmail, null)
        }
    }
}
