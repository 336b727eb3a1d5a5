/*
 * Calls remoteDataSource.updateBrightnessLifx with the token, device id and brightness, then emits
 * the response body to the collector as FlowResult.Success or, if the call throws, a
 * FlowResult.Error.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.updateBrightnessLifxFlow(
    collector: FlowCollector<FlowResult<ResponseBody>>,
    authToken: String,
    deviceId: String,
    brightness: Float
) {
    try {
        val data = remoteDataSource.updateBrightnessLifx(
            authToken,
            deviceId,
            brightness
        )
        collector.emit(FlowResult.Success(data))
    } catch (e: ErrorModel) {
        // ErrorModel is caught before Exception, so it reaches the collector unchanged.
        collector.emit(FlowResult.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        collector.emit(FlowResult.Error(e.toLocalError()))
    }
}
