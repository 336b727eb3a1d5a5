/*
 * Handles a successful Wyze login. It saves the access token under the Wyze type, writes the
 * refresh token to shared preferences, then passes the access token to the fragment.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.WyzeLoginResponse

class LoginLightFragmentHandleLoginWyze1(
    private val fragment: LoginLightFragment
) : suspend (WyzeLoginResponse) -> Unit {

    override suspend fun invoke(response: WyzeLoginResponse) {
        val type = LightType.WYZE
        fragment.viewModel.saveSetting(type.ordinal, response.accessToken)
        val ordinal = type.ordinal
        val refreshToken = response.refreshToken
        // The refresh token is stored under the Wyze key only.
        val editor = fragment.viewModel.localRepository.sharedPreferences.edit()
        editor.putString(if (ordinal == type.ordinal) "KEY_REFRESH_TOKEN_WYZE" else "", refreshToken)
        // commit writes synchronously, so the refresh token is stored before handleLoginSuccess
        // runs.
        editor.commit()
        fragment.handleLoginSuccess(response.accessToken)
    }
}
