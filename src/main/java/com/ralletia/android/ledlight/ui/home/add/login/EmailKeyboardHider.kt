/*
 * Hides the soft keyboard for the login email field from a coroutine after a fixed delay, using
 * the shared hideKeyboard extension.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.databinding.FragmentLoginLightBinding
import kotlinx.coroutines.delay

internal class EmailKeyboardHider(
    private val fragment: LoginLightFragment,
    private val binding: FragmentLoginLightBinding,
) {

    suspend fun hideAfterDelay() {
        // Waits half a second before acting on the email field
        delay(500)
        // The fragment may be detached by the end of the delay, so a null activity skips the
        // hiding.
        val activity = fragment.activity ?: return
        activity.hideKeyboard(binding.edtEmail)
    }
}
