package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

/**
 * Ignores errors of the LIFX light discovery.
 *
 */
class LifxLightsError : suspend (ErrorModel) -> Unit {

    /**
     * Invoke LIFX error.
     *
     * @param model - [ErrorModel].
     */
    override suspend fun invoke(model: ErrorModel) {
    }
}
