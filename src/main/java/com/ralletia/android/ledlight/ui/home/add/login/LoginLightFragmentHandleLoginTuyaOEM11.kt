/*
 * Finishes the Tuya OEM login. Only success == true passes the result's sid (empty if missing) to
 * the fragment; false or null shows a short toast.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.widget.Toast
import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse

class LoginLightFragmentHandleLoginTuyaOEM11(
    private val fragment: LoginLightFragment
) : suspend (TuyaOEMTokenResponse) -> Unit {

    override suspend fun invoke(response: TuyaOEMTokenResponse) {
        if (response.success == true) {
            val sid = response.result?.sid ?: ""
            fragment.handleLoginSuccess(sid)
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(2131951918), Toast.LENGTH_SHORT).show()
        }
    }
}
