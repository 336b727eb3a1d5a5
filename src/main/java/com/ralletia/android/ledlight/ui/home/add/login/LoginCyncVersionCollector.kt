/*
 * Continues a Cync login once the account's version is known, choosing either a direct login or a
 * first step that requests a verification code. Each branch takes a repository flow, binds its
 * loading and error state to the view model, and attaches success and error handlers. It then
 * launches the flow in the fragment's lifecycle scope, so collection ends with the fragment.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.network.request.CyncVerifyRequest
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import com.ralletia.android.ledlight.data.network.response.CyncVersionResponse
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.launchIn

// Accounts on user version 1 log in directly; all others first request a verification code.
internal suspend fun LoginLightFragment.handleLoginCyncVersion(
    response: CyncVersionResponse,
    request: CyncVersionRequest
) {
    if (response.userVersion == 1) {
        viewModel.ledRepository.loginCyncVersion1(request)
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess { LoginVersion1Handler(this@handleLoginCyncVersion).handle(it) }
            .onError({ LoginVersion1ErrorHandler().handle(it) })
            .launchIn(lifecycleScope)
    } else {
        // The verification request carries only the account and corp id, while the full original
        // request goes to the first-step handler with the response.
        val verifyRequest = CyncVerifyRequest(request.account, request.corpId)
        // The success value is cast to ResponseBody before the first-step handler sees it, so a
        // value of any other type throws a ClassCastException.
        viewModel.ledRepository.verifyCodeCyncVersion2(verifyRequest)
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess { LoginVersion2FirstStepHandler(this@handleLoginCyncVersion, request).handle(it as ResponseBody) }
            .onError(LoginVersion2ErrorHandler())
            .launchIn(lifecycleScope)
    }
}
