/*
 * Reads lights from a bridge address with a username on each collection and emits one FlowResult:
 * the remote result as Success, or a failure as Error.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.flow

internal fun LedRepository.getLightsPhilipsHueFlow(bridgeAddress: String, username: String) = flow {
    try {
        val result = remoteDataSource.getLightsPhilipsHue(bridgeAddress, username)
        emit(FlowResult.Success(result))
    } catch (model: ErrorModel) {
        // An ErrorModel keeps its own details, while any other exception goes through
        // toLocalError.
        emit(FlowResult.Error(model))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(FlowResult.Error(e.toLocalError()))
    }
}
