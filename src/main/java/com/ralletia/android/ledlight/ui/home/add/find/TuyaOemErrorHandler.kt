package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

/**
 * Holds no state, so the device lists stay unchanged when it is called.
 */
internal class TuyaOemErrorHandler() {
    suspend operator fun invoke(it: ErrorModel) {
        // Errors are ignored.
    }
}

/**
 * Does nothing, so Tuya OEM failures leave the device lists unchanged.
 */
internal suspend fun FindDeviceFragment.handleTuyaOemError(model: ErrorModel) {
    // Errors are ignored here.
}
