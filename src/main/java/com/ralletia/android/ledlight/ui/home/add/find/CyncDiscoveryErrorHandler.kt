/*
 * Takes an ErrorModel and discards it, so calling it has no effect.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

internal class CyncDiscoveryErrorHandler {
    suspend operator fun invoke(it: ErrorModel) {
        // Errors are ignored.
    }
}
