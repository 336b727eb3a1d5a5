/*
 * Sends a color change for one device through remoteDataSource.updateColorLifx and emits the
 * result to the collector, wrapping the ResponseBody in FlowResult.Success or a thrown failure in
 * FlowResult.Error.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.updateColorLifxFlow(
    collector: FlowCollector<FlowResult<ResponseBody>>,
    authToken: String,
    deviceId: String,
    color: String
) {
    try {
        // The color string is passed on as given; this function does not parse or check it.
        val data = remoteDataSource.updateColorLifx(
            authToken,
            deviceId,
            color
        )
        collector.emit(FlowResult.Success(data))
    } catch (e: ErrorModel) {
        collector.emit(FlowResult.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        collector.emit(FlowResult.Error(e.toLocalError()))
    }
}
