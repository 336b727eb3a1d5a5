/*
 * Retrieves scenes from the repository's remote data source and emits a FlowResult to the
 * collector: Success with the response, or Error when the fetch throws.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.SceneResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.scenesFlow(
    collector: FlowCollector<FlowResult<SceneResponse>>,
) {
    try {
        collector.emit(FlowResult.Success(remoteDataSource.getScenes()))
    } catch (exception: ErrorModel) {
        // ErrorModel is emitted without conversion, and the broader Exception catch below handles
        // other exceptions.
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        collector.emit(FlowResult.Error(exception.toLocalError()))
    }
}
