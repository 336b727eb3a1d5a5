/*
 * Fetches one tutorial's detail by its id each time the flow is collected, and reports success or
 * failure as a FlowResult instead of letting the exception reach the collector.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.TutorialDetailResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.tutorialDetailByIdFlow(
    tutorialId: String
): Flow<FlowResult<TutorialDetailResponse>>  = flow {
    try {
        val response = remoteDataSource.getTutorialDetailById(tutorialId)
        emit(FlowResult.Success(response))
    } catch (exception: ErrorModel) {
        emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toLocalError()))
    }
}
