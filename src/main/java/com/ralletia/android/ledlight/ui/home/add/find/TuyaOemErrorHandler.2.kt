package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

/**
 * Does nothing, so Tuya OEM failures leave the device lists unchanged.
 */
internal suspend fun FindDeviceFragment.handleTuyaOemError(model: ErrorModel) {
    // Errors are ignored here.
}
