/*
 * Sends a Philips Hue color change through the remote data source when collected, passing the ip,
 * username, deviceId and color request unchanged. It emits the response body as Success, or an
 * Error if the call throws.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.ColorRequestPhilipsHue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun LedRepository.updateColorPhilipsHueFlow(
    ip: String,
    username: String,
    deviceId: String,
    colorRequest: ColorRequestPhilipsHue
): Flow<FlowResult<ResponseBody>> = flow {
    try {
        val request = remoteDataSource.updateColorPhilipsHue(ip, username, deviceId, colorRequest)
        emit(FlowResult.Success(request))
    } catch (e: ErrorModel) {
        emit(FlowResult.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(FlowResult.Error(e.toLocalError()))
    }
}
