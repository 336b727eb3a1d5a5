/*
 * Fetches lights for one address on each collection and emits a single FlowResult: Success with
 * the remote result, or Error.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.flow

internal fun LedRepository.getLightsLifxFlow(address: String) = flow {
    try {
        val result = remoteDataSource.getLightsLifx(address)
        emit(FlowResult.Success(result))
    } catch (model: ErrorModel) {
        emit(FlowResult.Error(model))
    } catch (e: Exception) {
        // Any other exception is logged, then mapped by toLocalError so the flow still ends with
        // one emitted value.
        e.printStackTrace()
        emit(FlowResult.Error(e.toLocalError()))
    }
}
