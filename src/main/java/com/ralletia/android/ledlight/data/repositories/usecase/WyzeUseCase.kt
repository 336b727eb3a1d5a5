/*
 * Controls Wyze lights through LedRepository by wrapping one property change in a
 * set_mesh_property request, and refreshes the stored access token. The three control methods
 * differ only in property id and value, and they return the repository Flow without collecting it
 * or calling doneCallback. notifyDone starts the token refresh on a Main-dispatcher scope held by
 * this instance. A successful refresh stores both new tokens and then calls doneCallback, so later
 * control requests carry the new access token.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import android.graphics.Color
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.WyzeAction
import com.ralletia.android.ledlight.data.network.request.WyzeControlParam
import com.ralletia.android.ledlight.data.network.request.WyzeControlRequest
import com.ralletia.android.ledlight.data.network.request.WyzeParam
import com.ralletia.android.ledlight.data.network.request.WyzeParamList
import com.ralletia.android.ledlight.data.network.request.WyzeRefreshTokenRequest
import com.ralletia.android.ledlight.data.network.response.WyzeRefreshResponse
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import okhttp3.ResponseBody

class WyzeUseCase @Inject constructor(
    private val remoteRepository: LedRepository,
    private val localRepository: LocalRepository
) : BaseLightUseCase() {
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Power maps to property "P3" with value "1" or "0"; this path never calls doneCallback.
     */
    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        isOn: Boolean,
        doneCallback: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>> =
        controlWyzeLightInternal(
            light = light,
            propertyId = "P3",
            propertyValue = if (isOn) "1" else "0"
        )

    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light,
        brightness: Int,
        valueInPercentage: Int,
        doneCallback: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>> =
        controlWyzeLightInternal(
            light = light,
            propertyId = "P1501",
            propertyValue = brightness.toString()
        )

    /**
     * Colour is sent as six lowercase, zero-padded hex digits without alpha, so 0xFFFF8000 becomes
     * "ff8000".
     */
    override fun changeColor(color: Int, application: LedRemoteApp, light: Light, doneCallback: (() -> Unit)?): Flow<*> =
        controlWyzeLightInternal(
            light = light,
            propertyId = "P1507",
            propertyValue = "%02x%02x%02x".format(Color.red(color), Color.green(color), Color.blue(color))
        )

    override fun notifyDone(doneCallback: (() -> Unit)?) {
        scope.refreshWyzeTokenInternal(doneCallback)
    }

    /**
     * Builds one action holding one parameter entry, keyed by the light's MAC, with a single
     * property id and value. The access token is read from LocalRepository at call time, so a
     * token saved by refreshWyzeTokenInternal applies to the next call. The client constants match
     * those in the refresh request.
     */
    private fun controlWyzeLightInternal(
        light: Light,
        propertyId: String,
        propertyValue: String
    ): Flow<FlowResult<ResponseBody>> =
        remoteRepository.controlWyzeLight(
            WyzeControlRequest(
                "WYZE_APP_ID_PLACEHOLDER",
                "WYZE_APP_KEY_PLACEHOLDER",
                "2.19.14",
                1607365842374L,
                "WYZE_SV_PLACEHOLDER",
                localRepository.getLightToken(LightType.WYZE.ordinal),
                listOf(
                    WyzeAction(
                        "set_mesh_property",
                        light.mac,
                        light.idLight,
                        WyzeParamList(
                            listOf(
                                WyzeParam(
                                    light.mac,
                                    listOf(
                                        WyzeControlParam(
                                            propertyId,
                                            propertyValue
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        )

    /**
     * Sends the saved refresh token, or an empty string when none is stored, and launches
     * collection of the Flow in the receiver scope, so this returns before the network call
     * finishes.
     */
    private fun CoroutineScope.refreshWyzeTokenInternal(doneCallback: (() -> Unit)?) {
        val refreshWyzeTokenFlow = remoteRepository.refreshWyzeToken(
            WyzeRefreshTokenRequest(
                "WYZE_APP_ID_PLACEHOLDER",
                "WYZE_APP_KEY_PLACEHOLDER",
                "2.19.14",
                1607365842374L,
                "WYZE_SV_PLACEHOLDER",
                localRepository.sharedPreferences.getString("KEY_REFRESH_TOKEN_WYZE", "") ?: ""
            )
        )
        // Store the new tokens on success; errors are ignored
        refreshWyzeTokenFlow.onSuccess({ response: WyzeRefreshResponse ->
            localRepository.setLightToken(
                LightType.WYZE.ordinal,
                response.data.accessToken
            )
            // commit writes the new refresh token synchronously, so it is stored before
            // doneCallback runs and is used by the next refresh.
            localRepository.sharedPreferences.edit()
                .putString("KEY_REFRESH_TOKEN_WYZE", response.data.refreshToken)
                .commit()
            // Reached only after both tokens are stored, so a failed refresh leaves doneCallback
            // uncalled.
            doneCallback?.invoke()
        }).onError { _ ->
        }.launchIn(this)
    }
}
