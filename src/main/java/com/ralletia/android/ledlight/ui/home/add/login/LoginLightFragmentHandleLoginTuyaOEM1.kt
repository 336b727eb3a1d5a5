/*
 * Turns a Tuya OEM token response into a login request. It builds the login payload from the
 * brand, the typed username and password, and the token's result, then runs the request in the
 * fragment's lifecycle scope.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse
import com.ralletia.android.ledlight.utils.OEMAction
import com.ralletia.android.ledlight.utils.TuyaOEMUtils
import kotlinx.coroutines.flow.launchIn

class LoginLightFragmentHandleLoginTuyaOEM1(
    private val fragment: LoginLightFragment
) : suspend (TuyaOEMTokenResponse) -> Unit {

    override suspend fun invoke(response: TuyaOEMTokenResponse) {
        // A null brand gives an empty brand name here instead of failing.
        val encrypt = TuyaOEMUtils.loginUrl(
            OEMAction.LOGIN,
            fragment.brand?.name ?: "",
            fragment.binding.editTextUsername.text.toString(),
            fragment.binding.editTextPassword.text.toString(),
            response.result
        )
        val model = fragment.viewModel
        val flow = model.ledRepository.loginTuyaOEM(encrypt).bindLoading(model).bindError(model)
        // launchIn starts the flow in lifecycleScope, so the request is cancelled when the
        // fragment's lifecycle is destroyed; results go to the two handler classes.
        flow.onSuccess(LoginLightFragmentHandleLoginTuyaOEM11(fragment))
            .onError(LoginLightFragmentHandleLoginTuyaOEM12())
            .launchIn(fragment.lifecycleScope)
    }
}
