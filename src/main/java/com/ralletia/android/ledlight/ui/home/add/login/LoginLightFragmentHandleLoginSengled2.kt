/*
 * When the Sengled login fails, shows the error's message in a short toast; requireContext throws
 * if the fragment is not attached.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.widget.Toast
import com.ralletia.android.ledlight.data.error.ErrorModel

class LoginLightFragmentHandleLoginSengled2(
    private val fragment: LoginLightFragment
) : suspend (ErrorModel) -> Unit {

    override suspend fun invoke(response: ErrorModel) {
        Toast.makeText(fragment.requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }
}
