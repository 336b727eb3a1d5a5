/*
 * Forwards a brightness request for one device, identified by deviceId together with userId, to
 * remoteDataSource.updateBrightnessPhilipsHue, then emits the outcome to the collector as
 * FlowResult.Success holding the ResponseBody or as FlowResult.Error.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestPhilipsHue
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.updateBrightnessPhilipsHueFlow(
    collector: FlowCollector<FlowResult<ResponseBody>>,
    authToken: String,
    deviceId: String,
    userId: String,
    brightnessPhilipsHue: BrightnessRequestPhilipsHue
) {
    try {
        // The arguments go through in the order token, device, user, request; swapping deviceId
        // and userId would still compile, because both are String.
        val data = remoteDataSource.updateBrightnessPhilipsHue(
            authToken,
            deviceId,
            userId,
            brightnessPhilipsHue
        )
        collector.emit(FlowResult.Success(data))
    } catch (e: ErrorModel) {
        collector.emit(FlowResult.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        collector.emit(FlowResult.Error(e.toLocalError()))
    }
}
