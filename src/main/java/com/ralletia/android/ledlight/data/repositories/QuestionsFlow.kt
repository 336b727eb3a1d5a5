/*
 * Fetches questions from the repository's remote data source and passes the result to the
 * collector as a FlowResult, so failures arrive as Error values.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.QuestionResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.questionsFlow(
    collector: FlowCollector<FlowResult<QuestionResponse>>,
) {
    try {
        // If getQuestions throws, this Success emission is skipped and one of the catches below
        // handles the exception.
        collector.emit(FlowResult.Success(remoteDataSource.getQuestions()))
    } catch (exception: ErrorModel) {
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        collector.emit(FlowResult.Error(exception.toLocalError()))
    }
}
