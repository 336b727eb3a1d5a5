/*
 * On a successful version 1 Cync login, passes the response's user id and access token to the
 * fragment's openFindDevice step.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.network.response.CyncLoginResponse

/**
 * Helper to handle version 1 login success.
 */
internal class LoginVersion1Handler(
    private val fragment: LoginLightFragment,
) {

    suspend fun handle(response: CyncLoginResponse) {
        fragment.openFindDevice(response.userId, response.accessToken)
    }
}
