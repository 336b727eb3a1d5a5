/*
 * Serves as the onError handler for the Tuya OEM login request started in
 * LoginLightFragmentHandleLoginTuyaOEM1.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.error.ErrorModel

class LoginLightFragmentHandleLoginTuyaOEM12 : suspend (ErrorModel) -> Unit {

    override suspend fun invoke(model: ErrorModel) {
        // Errors are ignored here.
    }
}
