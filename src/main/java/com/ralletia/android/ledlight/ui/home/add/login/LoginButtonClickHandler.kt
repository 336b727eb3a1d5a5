/*
 * Starts the brand-specific login when the login button is clicked. It reads the selected brand,
 * builds that brand's request from the form fields, and sends it through the view model's
 * repository. Each branch gets back a flow, attaches result handlers to it, and launches it in the
 * fragment's lifecycle scope, so the request stops when that scope ends. Success and failure go
 * back to the fragment or to dedicated handler classes for the next step.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.view.View
import androidx.lifecycle.bindCommonError
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.md5
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import com.ralletia.android.ledlight.data.network.request.SengledLoginRequest
import com.ralletia.android.ledlight.data.network.request.TpLinkCloudRequest
import com.ralletia.android.ledlight.data.network.request.TpLinkParams
import com.ralletia.android.ledlight.data.network.request.WyzeLoginRequest
import com.ralletia.android.ledlight.data.network.response.CyncVersionResponse
import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse
import com.ralletia.android.ledlight.utils.OEMAction
import com.ralletia.android.ledlight.utils.TuyaOEMUtils
import kotlinx.coroutines.flow.launchIn

/**
 * Handles click events for the login button.
 */
internal class LoginButtonClickHandler(
    private val fragment: LoginLightFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // This is null when no brand is selected or the brand has no name; null and unlisted
        // brands match no branch, so the click does nothing.
        val brand = fragment.brand?.name?.uppercase()

        // Cases are compared after uppercasing, so each literal or title must equal the uppercased
        // brand name exactly.
        when (brand) {
            "SENGLED" -> {
                val model = fragment.viewModel
                // The uuid is sent as the current epoch milliseconds in decimal text.
                val request = SengledLoginRequest(
                    osType = "android",
                    pwd = fragment.binding.secondaryEditText.text.toString(),
                    user = fragment.binding.edtEmail.text.toString(),
                    uuid = System.currentTimeMillis().toString(),
                    productCode = "life",
                    appCode = "life",
                )
                // The flow is bound to the view model's loading and common-error state before the
                // Sengled success and error handlers are attached.
                model.ledRepository.sengledLogin(request)
                    .bindLoading(model)
                    .bindCommonError(model)
                    .onSuccess(LoginLightFragmentHandleLoginSengled1(fragment))
                    .onError(LoginLightFragmentHandleLoginSengled2(fragment))
                    .launchIn(fragment.lifecycleScope)
            }
            LightType.CYNC.title.uppercase() -> {
                val email = fragment.binding.edtEmail.text.toString()
                val password = fragment.binding.secondaryEditText.text.toString()
                // Email and password are sent with a fixed corp id, and the success callback also
                // gets this same request so the next step can reuse it.
                val cyncRequest = CyncVersionRequest(email, password, "YOUR_CYNC_CORP_ID")
                val versionModel = fragment.viewModel
                versionModel.ledRepository.checkCyncVersion(cyncRequest)
                    .bindLoading(versionModel)
                    .bindError(versionModel)
                    .onSuccess { fragment.handleLoginCyncVersion(it as CyncVersionResponse, cyncRequest) }
                    .onError({ fragment.showLoginCyncError(it) })
                    .launchIn(fragment.lifecycleScope)
            }
            "SYLVANIA" -> {
                // The name is passed in its stored case, not uppercased, and becomes an empty
                // string if the brand is gone.
                val brandName = fragment.brand?.name ?: ""
                val email = fragment.binding.edtEmail.text.toString()
                // Only the email is needed here, and the token URL is built for the create-token
                // action.
                val tokenUrl = TuyaOEMUtils.emailCodeUrl(
                    OEMAction.CREATE_TOKEN,
                    brandName,
                    email,
                )
                val oemModel = fragment.viewModel
                oemModel.ledRepository.createTokenTuyaOEM(tokenUrl)
                    .bindLoading(oemModel)
                    .bindError(oemModel)
                    .onSuccess { LoginLightFragmentHandleLoginTuyaOEM1(fragment)(it as TuyaOEMTokenResponse) }
                    .onError(LoginLightFragmentHandleLoginTuyaOEM2())
                    .launchIn(fragment.lifecycleScope)
            }
            LightType.KASA_TP_LINK.title.uppercase() -> {
                val model = fragment.viewModel
                // As with Sengled, the terminal id is the current epoch time in milliseconds,
                // written as text.
                val request = TpLinkCloudRequest(
                    method = "login",
                    params = TpLinkParams(
                        appType = "Android",
                        cloudUserName = fragment.binding.edtEmail.text.toString(),
                        cloudPassword = fragment.binding.secondaryEditText.text.toString(),
                        terminalUUID = System.currentTimeMillis().toString(),
                    ),
                )
                model.ledRepository.loginTpLinkCloud(request)
                    .bindLoading(model)
                    .bindError(model)
                    .onSuccess { fragment.handleLoginKasaTpLink(it) }
                    .onError({ fragment.handleKasaTpLinkError(it) })
                    .launchIn(fragment.lifecycleScope)
            }
            "WYZE" -> {
                val email = fragment.binding.edtEmail.text.toString()
                val password = fragment.binding.secondaryEditText.text.toString()
                // The key id comes from the secondary input and the API key from the primary
                // input.
                val keyId = fragment.binding.secondaryInput.text.toString()
                val apiKey = fragment.binding.primaryInput.text.toString()
                val model = fragment.viewModel
                // The password goes through the md5 extension three times, and each pass hashes
                // the result of the one before.
                val request = WyzeLoginRequest(
                    email = email,
                    password = password.md5().md5().md5(),
                )
                // This chain has no loading or error binding, so only the Wyze handlers react to
                // the result.
                model.ledRepository.loginWyze(keyId, apiKey, request)
                    .onSuccess(LoginLightFragmentHandleLoginWyze1(fragment))
                    .onError(LoginLightFragmentHandleLoginWyze2(fragment))
                    .launchIn(fragment.lifecycleScope)
            }
        }
    }
}
