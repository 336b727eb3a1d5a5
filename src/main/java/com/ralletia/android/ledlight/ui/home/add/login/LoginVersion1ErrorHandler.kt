package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.error.ErrorModel

/**
 * Helper to handle version 1 login failure.
 */
internal class LoginVersion1ErrorHandler {

    /**
     * A null error is accepted and is ignored like any other.
     */
    suspend fun handle(error: ErrorModel?) {
        // Nothing to do on failure.
    }
}
