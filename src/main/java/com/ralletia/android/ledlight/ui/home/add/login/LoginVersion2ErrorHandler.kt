package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.error.ErrorModel

/**
 * Every call returns at once, so any ErrorModel passed here is dropped.
 */
internal class LoginVersion2ErrorHandler : suspend (ErrorModel) -> Unit {

    // The error reported by the first login step is ignored.
    override suspend fun invoke(model: ErrorModel) {
    }
}
