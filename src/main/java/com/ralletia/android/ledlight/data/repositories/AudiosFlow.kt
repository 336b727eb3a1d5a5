/*
 * Exposes the remote audio list as a cold Flow that runs one getAudios request per collection and
 * emits one FlowResult, so collecting it twice repeats the request.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.MusicAudioResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One request per collection; the filter goes to the data source as given.
 */
fun LedRepository.audiosFlow(filter: String?): Flow<FlowResult<MusicAudioResponse>> = flow {
    try {
        val audiosCommand = remoteDataSource.getAudios(filter)
        emit(FlowResult.Success(audiosCommand))
    } catch (error: ErrorModel) {
        // ErrorModel is matched before the general Exception clause, so it is emitted as is rather
        // than through toLocalError.
        emit(FlowResult.Error(error))
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toLocalError()))
    }
}
