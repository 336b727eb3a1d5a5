/*
 * Requests TpLink lights for a host from the repository's remote data source and emits the outcome
 * to the collector as a FlowResult, so thrown failures arrive as Error values instead of
 * propagating.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.LightResponseTpLink

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.LightsRequestTpLink
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.lightsTpLinkFlow(
    collector: FlowCollector<FlowResult<LightResponseTpLink>>,
    host: String,
    request: LightsRequestTpLink,
) {
    try {
        collector.emit(FlowResult.Success(remoteDataSource.getLightsTpLink(host, request)))
    } catch (exception: ErrorModel) {
        // An ErrorModel is emitted unchanged; only other exceptions go through toLocalError.
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        collector.emit(FlowResult.Error(exception.toLocalError()))
    }
}
