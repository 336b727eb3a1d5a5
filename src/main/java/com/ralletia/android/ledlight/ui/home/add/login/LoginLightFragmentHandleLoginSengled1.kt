/*
 * Handles a Sengled login result by saving its jsessionId under the Sengled type's ordinal, or
 * null if the response is null, and then telling the fragment that login succeeded.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.SengledLoginResponse

class LoginLightFragmentHandleLoginSengled1(
    private val fragment: LoginLightFragment
) : suspend (SengledLoginResponse?) -> Unit {

    override suspend fun invoke(response: SengledLoginResponse?) {
        fragment.viewModel.saveSetting(LightType.SENGLED.ordinal, response?.jsessionId)
        fragment.handleLoginSuccess()
    }
}
