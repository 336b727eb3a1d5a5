/*
 * Result listener handed to AppsFlyerLib.start in LedRemoteApp; both callbacks have empty bodies.
 */
package com.ralletia.android.ledlight

import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerInitListener : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorDesc: String) {
    }
}
