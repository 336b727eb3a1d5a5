/*
 * Fragment hook for Wyze list errors; its empty body leaves both device lists unchanged.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

internal suspend fun FindDeviceFragment.handleWyzeError(model: ErrorModel) {
    // Errors are ignored here.
}
