/*
 * Sends a brightness update for one device by passing a BrightnessRequestNanoleaf body to
 * remoteDataSource.updateBrightnessNanoleaf, then emits the result to the collector: the raw
 * ResponseBody as FlowResult.Success, or a thrown failure as FlowResult.Error.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.BrightnessRequestNanoleaf
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.updateBrightnessNanoleafFlow(
    collector: FlowCollector<FlowResult<ResponseBody>>,
    authToken: String,
    deviceId: String,
    brightnessNanoleaf: BrightnessRequestNanoleaf
) {
    try {
        val data = remoteDataSource.updateBrightnessNanoleaf(
            authToken,
            deviceId,
            brightnessNanoleaf
        )
        collector.emit(FlowResult.Success(data))
    } catch (e: ErrorModel) {
        collector.emit(FlowResult.Error(e))
    } catch (e: Exception) {
        // Exceptions other than ErrorModel have their stack trace printed, then are converted with
        // toLocalError before they are emitted.
        e.printStackTrace()
        collector.emit(FlowResult.Error(e.toLocalError()))
    }
}
