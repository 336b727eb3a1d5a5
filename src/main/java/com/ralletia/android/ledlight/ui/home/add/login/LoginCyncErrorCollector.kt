/*
 * Shows a short generic error toast when a Cync login fails, without using the error model's
 * contents.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.widget.Toast
import com.ralletia.android.ledlight.data.error.ErrorModel

internal suspend fun LoginLightFragment.showLoginCyncError(model: ErrorModel) {
    Toast.makeText(
        requireContext(),
        getString(com.ralletia.android.ledlight.R.string.error),
        Toast.LENGTH_SHORT
    ).show()
}
