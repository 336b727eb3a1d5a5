/*
 * On a Wyze login failure, shows a short toast from a fixed string resource instead of the error's
 * own message.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.widget.Toast
import com.ralletia.android.ledlight.data.error.ErrorModel

class LoginLightFragmentHandleLoginWyze2(
    private val fragment: LoginLightFragment
) : suspend (ErrorModel) -> Unit {

    override suspend fun invoke(response: ErrorModel) {
        Toast.makeText(fragment.requireContext(), fragment.getString(2131951918), Toast.LENGTH_SHORT).show()
    }
}
