/*
 * Queries lights from the given host with authToken on each collection and emits exactly one
 * FlowResult; ErrorModel or other Exception failures come out as Error values.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.flow

internal fun LedRepository.getLightsNanoleafFlow(host: String, authToken: String) = flow {
    try {
        // The call suspends inside the flow builder, so it runs in the collecting coroutine's
        // context.
        val result = remoteDataSource.getLightsNanoleaf(host, authToken)
        emit(FlowResult.Success(result))
    } catch (model: ErrorModel) {
        emit(FlowResult.Error(model))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(FlowResult.Error(e.toLocalError()))
    }
}
