/*
 * Exposes the app's light and account network operations as cold Kotlin flows of FlowResult, all
 * built over the injected LedRemoteDataSource. Some methods wrap one data source call themselves:
 * inside a flow builder they make the call, emit Success with the reply, and turn anything thrown
 * into Error. The others pass the flow's collector or the repository to helper functions or
 * invokable objects, or return a helper's result as is. Nothing runs until a caller collects the
 * returned flow, and each new collection repeats the request.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.data.Repository
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.LedRemoteDataSource
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.ColorRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.ColorRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.CyncLoginV2Request
import com.ralletia.android.ledlight.data.network.request.CyncVerifyRequest
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import com.ralletia.android.ledlight.data.network.request.LightDetailRequestTpLink
import com.ralletia.android.ledlight.data.network.request.LightsRequestTpLink
import com.ralletia.android.ledlight.data.network.request.LoginRequest
import com.ralletia.android.ledlight.data.network.request.ReportIssueRequest
import com.ralletia.android.ledlight.data.network.request.SengledLoginRequest
import com.ralletia.android.ledlight.data.network.request.SignUpRequest
import com.ralletia.android.ledlight.data.network.request.StateRequestNanoleaf
import com.ralletia.android.ledlight.data.network.request.StateRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.SurveyRequest
import com.ralletia.android.ledlight.data.network.request.TokenRequestPhilipsHue
import com.ralletia.android.ledlight.data.network.request.TpLinkCloudRequest
import com.ralletia.android.ledlight.data.network.request.TpLinkStateRequest
import com.ralletia.android.ledlight.data.network.request.WyzeControlRequest
import com.ralletia.android.ledlight.data.network.request.WyzeListRequest
import com.ralletia.android.ledlight.data.network.request.WyzeLoginRequest
import com.ralletia.android.ledlight.data.network.request.WyzeRefreshTokenRequest
import com.ralletia.android.ledlight.data.network.response.AuthResponse
import com.ralletia.android.ledlight.data.network.response.CyncDeviceProperty
import com.ralletia.android.ledlight.data.network.response.CyncDeviceResponse
import com.ralletia.android.ledlight.data.network.response.CyncLoginResponse
import com.ralletia.android.ledlight.data.network.response.CyncVersionResponse
import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse
import com.ralletia.android.ledlight.data.network.response.HueLightResponse
import com.ralletia.android.ledlight.data.network.response.SengledDeviceResponse
import com.ralletia.android.ledlight.data.network.response.SengledLoginResponse
import com.ralletia.android.ledlight.data.network.response.TuyaOEMGroupResponse
import com.ralletia.android.ledlight.data.network.response.WyzeListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import javax.inject.Inject

class LedRepository
/**
 * The data source is internal rather than private, so other code in the module that is handed this
 * repository can call it directly.
 */
@Inject
constructor(
  internal val remoteDataSource: LedRemoteDataSource,
) : Repository() {

    // Each collection emits exactly one value: Success wrapping the raw ResponseBody, or Error.
    // The url goes to the data source unchanged, and nothing is added to it here.
    fun controlTuyaOEMDevice(url: String): Flow<FlowResult<ResponseBody>> = flow<FlowResult<ResponseBody>> {

        try {
            val response = remoteDataSource.controlTuyaOEMDevice(url)
            emit(FlowResult.Success(response))
        } catch (remoteError: ErrorModel) {
            // A thrown ErrorModel is emitted unchanged. This clause is checked before the general
            // Exception one, so remote errors never pass through toLocalError.
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            // printStackTrace only logs. After the Error is emitted the flow still completes
            // normally, so collectors see a failure as a value, not as a thrown exception.
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // Follows the same call-and-catch shape as controlTuyaOEMDevice, typed to CyncVersionResponse.
    // The request object is forwarded without checks.
    fun checkCyncVersion(request: CyncVersionRequest): Flow<FlowResult<CyncVersionResponse>> = flow<FlowResult<CyncVersionResponse>> {

        try {
            val response = remoteDataSource.checkCyncVersion(request)
            emit(FlowResult.Success(response))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // The reply body is returned unparsed, so reading and closing the OkHttp ResponseBody is left
    // to the collector.
    fun controlWyzeLight(request: WyzeControlRequest): Flow<FlowResult<ResponseBody>> = flow<FlowResult<ResponseBody>> {

        try {
            val response = remoteDataSource.controlWyzeLight(request)
            emit(FlowResult.Success(response))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // Typed as the data source's reply; a failed or empty reply arrives as Error.
    fun createTokenTuyaOEM(requestValue: String): Flow<FlowResult<TuyaOEMTokenResponse>> = flow<FlowResult<TuyaOEMTokenResponse>> {

        try {
            val response = remoteDataSource.createTokenTuyaOEM(requestValue)
            emit(FlowResult.Success(response))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // The operations below hand the work to the flow fragments of this package.

    fun login(request: LoginRequest): Flow<FlowResult<AuthResponse>> = flow { LoginFlow(this@LedRepository, request)(this) }

    // Unlike login, signup does its own call and error mapping here, and emits the data source's
    // AuthResponse as Success.
    fun signup(request: SignUpRequest): Flow<FlowResult<AuthResponse>> = flow {
        try {
            emit(FlowResult.Success(remoteDataSource.signup(request)))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // Survey submission yields the raw body rather than a typed response.
    fun surveys(request: SurveyRequest): Flow<FlowResult<ResponseBody>> = flow {
        try {
            emit(FlowResult.Success(remoteDataSource.surveys(request)))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // Inside a flow builder `this` is the FlowCollector, so this@LedRepository is needed to hand
    // over the repository itself.
    fun reportIssue(request: ReportIssueRequest) = flow { reportIssueFlow(this@LedRepository, request) }

    // Here `this` is the collector, so each helper emits directly into the flow returned by these
    // three methods. The collector is the only argument each receives.
    fun getQuestions() = flow { questionsFlow(this) }

    fun getMusicCategories() = flow { musicCategoriesFlow(this) }

    fun getScenes() = flow { scenesFlow(this) }

    // These return whatever the named helper returns, with no flow builder or try/catch added in
    // this file, so any wrapping and error mapping is up to that helper.
    fun getBrands(brand: String?) = brandsFlow(brand)

    fun getTutorials(featured: Boolean, fields: String) = tutorialsFlow(featured, fields)

    fun getTutorialDetailByBrand(brand: String) = tutorialDetailByBrandFlow(brand)

    fun getTutorialDetailById(id: String) = tutorialDetailByIdFlow(id)

    fun getAudios(category: String) = audiosFlow(category)

    fun getAudioAnalysis(audioId: String, token: String) = audioAnalysisFlow(audioId, token)

    // lightType is nullable and passed through as is. How null is handled is left to
    // discoveryFlow.
    fun discovery(lightType: Int?) = discoveryFlow(lightType)

    // The bridge ip travels with the token request. The reply stays a raw body, so the caller has
    // to parse what the bridge returns.
    fun requestTokenPhilipsHue(ip: String, request: TokenRequestPhilipsHue): Flow<FlowResult<ResponseBody>> = flow {
        try {
            emit(FlowResult.Success(remoteDataSource.requestTokenPhilipsHue(ip, request)))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // Like reportIssue, this passes the repository rather than the collector to its helper.
    fun requestTokenNanoleaf(ip: String) = flow { requestTokenNanoleafFlow(this@LedRepository, ip) }

    fun getLightsNanoleaf(ip: String, token: String) = getLightsNanoleafFlow(ip, token)

    fun getLightsPhilipsHue(ip: String, key: String) = getLightsPhilipsHueFlow(ip, key)

    fun getLightsLifx(token: String) = getLightsLifxFlow(token)

    fun getLightDetailTpLink(request: LightDetailRequestTpLink) = getLightDetailTpLinkFlow(request)

    // The helper gets the collector together with the token and request, so it emits into the flow
    // built here.
    fun getLightsTpLink(token: String, request: LightsRequestTpLink) = flow { lightsTpLinkFlow(this, token, request) }

    fun loginTpLinkCloud(request: TpLinkCloudRequest) = loginTpLinkCloudFlow(request)

    fun loginWyze(keyId: String, apiKey: String, request: WyzeLoginRequest) = loginWyzeFlow(keyId, apiKey, request)

    fun refreshWyzeToken(request: WyzeRefreshTokenRequest) = flow { refreshWyzeTokenFlow(this@LedRepository, request) }

    // Uses the same invokable-object pattern as login. The declared return type fixes what that
    // object may emit to WyzeListResponse results.
    fun getWyzeDeviceList(request: WyzeListRequest): Flow<FlowResult<WyzeListResponse>> = flow { WyzeDeviceListFlow(this@LedRepository, request)(this) }

    fun loginTuyaOEM(url: String) = loginTuyaOEMFlow(url)

    fun manageTuyaOEMAlarm(url: String) = flow { manageTuyaOEMAlarmFlow(this@LedRepository, url) }

    fun getTuyaOEMDeviceGroup(url: String): Flow<FlowResult<TuyaOEMGroupResponse>> = flow { TuyaOEMDeviceGroupFlow(this@LedRepository, url)(this) }

    // Version 1 Cync login takes a CyncVersionRequest and runs through an invokable object.
    // Version 2 login and verification below return their helpers' flows directly.
    fun loginCyncVersion1(request: CyncVersionRequest): Flow<FlowResult<CyncLoginResponse>> = flow { LoginCyncVersion1Flow(this@LedRepository, request)(this) }

    fun loginCyncVersion2(request: CyncLoginV2Request) = loginCyncVersion2Flow(request)

    fun verifyCodeCyncVersion2(request: CyncVerifyRequest) = verifyCodeCyncVersion2Flow(request)

    // The token and the Int userId are forwarded together. Success carries the whole list, so an
    // empty list counts as success, not as an error.
    fun getCyncConnectedDeviceList(token: String, userId: Int): Flow<FlowResult<List<CyncDeviceResponse>>> = flow {
        try {
            emit(FlowResult.Success(remoteDataSource.getCyncConnectedDeviceList(token, userId)))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // productId is a String and deviceId an Int, and both reach the data source unchanged with the
    // token.
    fun getDeviceProperty(token: String, productId: String, deviceId: Int): Flow<FlowResult<CyncDeviceProperty>> = flow {
        try {
            emit(FlowResult.Success(remoteDataSource.getDeviceProperty(token, productId, deviceId)))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // Sengled login wraps its call here with the same error mapping as signup. Server lookup is
    // delegated to serverSengledFlow.
    fun sengledLogin(request: SengledLoginRequest): Flow<FlowResult<SengledLoginResponse>> = flow {
        try {
            emit(FlowResult.Success(remoteDataSource.sengledLogin(request)))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    fun getServerSengled(token: String) = serverSengledFlow(token)

    // Unlike getServerSengled, which returns its helper's flow, this method wraps the device call
    // itself.
    fun getDevicesSengled(token: String): Flow<FlowResult<SengledDeviceResponse>> = flow {
        try {
            emit(FlowResult.Success(remoteDataSource.getDevicesSengled(token)))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(error = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(error = e.toLocalError()))
        }
    }

    // LIFX state switching hands over the repository. The brightness and color calls that follow
    // pass the collector instead.
    fun switchStateLifx(token: String, id: String, state: String) = flow { emitSwitchStateLifx(this@LedRepository, token, id, state) }

    // brightness is a Float passed on unchanged, and this file enforces no range on it.
    fun updateBrightnessLifx(token: String, id: String, brightness: Float) = flow { updateBrightnessLifxFlow(this, token, id, brightness) }

    fun updateColorLifx(token: String, id: String, color: String) = flow { updateColorLifxFlow(this, token, id, color) }

    fun switchStateNanoleaf(ipAddress: String, token: String, request: StateRequestNanoleaf) =
        flow { emitSwitchStateNanoleaf(this@LedRepository, ipAddress, token, request) }

    fun updateBrightnessNanoleaf(ipAddress: String, token: String, request: BrightnessRequestNanoleaf) =
        flow { updateBrightnessNanoleafFlow(this, ipAddress, token, request) }

    // Color updates for Nanoleaf and Philips Hue return the helper's result directly, while the
    // state and brightness calls next to them build a flow here.
    fun updateColorNanoleaf(ipAddress: String, token: String, request: ColorRequestNanoleaf) =
        updateColorNanoleafFlow(ipAddress, token, request)

    fun switchStatePhilipsHue(ipAddress: String, token: String, id: String, request: StateRequestPhilipsHue) =
        flow { emitSwitchStatePhilipsHue(this@LedRepository, ipAddress, token, id, request) }

    fun updateBrightnessPhilipsHue(ipAddress: String, token: String, id: String, request: BrightnessRequestPhilipsHue) =
        flow { updateBrightnessPhilipsHueFlow(this, ipAddress, token, id, request) }

    fun updateColorPhilipsHue(ipAddress: String, token: String, id: String, request: ColorRequestPhilipsHue) =
        updateColorPhilipsHueFlow(ipAddress, token, id, request)

    // TP-Link state switching needs only the request, which carries everything passed on with the
    // repository.
    fun switchStateTpLink(request: TpLinkStateRequest) = flow { emitSwitchStateTpLink(this@LedRepository, request) }

    // The companion has no body, so it adds no members here. It still exists as
    // LedRepository.Companion for extension functions to target.
    companion object
}
