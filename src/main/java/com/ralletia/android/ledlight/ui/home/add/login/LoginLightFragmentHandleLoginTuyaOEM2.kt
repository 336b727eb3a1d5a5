/*
 * Takes an ErrorModel as a suspend callback, which is the shape that onError expects.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.error.ErrorModel

class LoginLightFragmentHandleLoginTuyaOEM2 : suspend (ErrorModel) -> Unit {

    override suspend fun invoke(model: ErrorModel) {
        // Errors are ignored here.
    }
}
