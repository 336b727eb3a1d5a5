/*
 * Fragment hook for discovery errors; its empty body leaves the device list untouched.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

internal suspend fun FindDeviceFragment.handleDiscoveryError(model: ErrorModel) {
    // Errors are ignored here.
}
