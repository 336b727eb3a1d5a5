/*
 * Wraps the remote audio-analysis request as a cold Flow: each collection calls getAudioAnalysis
 * once with the given audioId and audioOption and emits one FlowResult, either Success with the
 * AudioResponse or Error.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.AudioResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection makes one remote request and emits one result.
 */
fun LedRepository.audioAnalysisFlow(audioId: String, audioOption: String): Flow<FlowResult<AudioResponse>> = flow {
    try {
        val audioAnalysisCommand = remoteDataSource.getAudioAnalysis(audioId, audioOption)
        emit(FlowResult.Success(audioAnalysisCommand))
    } catch (error: ErrorModel) {
        emit(FlowResult.Error(error))
    } catch (throwable: Exception) {
        // Any other exception is logged, then converted with toLocalError; an ErrorModel is
        // matched by the clause above, so it reaches the collector unconverted.
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toLocalError()))
    }
}
