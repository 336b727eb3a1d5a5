package com.ralletia.android.ledlight.ui.home.add.find

import com.ralletia.android.ledlight.data.error.ErrorModel

/**
 * Ignores errors of the IP address discovery.
 *
 */
class DiscoveryIpError : suspend (ErrorModel) -> Unit {

    /**
     * Invoke discovery error.
     *
     * @param model - [ErrorModel].
     */
    override suspend fun invoke(model: ErrorModel) {
    }
}
