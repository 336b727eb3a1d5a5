/*
 * Runs one remote light-detail request each time the flow is collected and emits exactly one
 * FlowResult, turning failures into Error values rather than throwing them to the collector.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.LightDetailRequestTpLink
import kotlinx.coroutines.flow.flow

internal fun LedRepository.getLightDetailTpLinkFlow(request: LightDetailRequestTpLink) = flow {
    try {
        val result = remoteDataSource.getLightDetailTpLink(request)
        emit(FlowResult.Success(result))
    } catch (model: ErrorModel) {
        emit(FlowResult.Error(model))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(FlowResult.Error(e.toLocalError()))
    }
}
