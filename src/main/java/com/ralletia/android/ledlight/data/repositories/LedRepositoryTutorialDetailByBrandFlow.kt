/*
 * Fetches tutorial detail for a brand only when the returned flow is collected, and emits the
 * response or the failure as a FlowResult, so collectors need no try/catch of their own.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.TutorialByBrandResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.tutorialDetailByBrandFlow(
    brand: String
): Flow<FlowResult<TutorialByBrandResponse>>  = flow {
    try {
        val response = remoteDataSource.getTutorialDetailByBrand(brand)
        emit(FlowResult.Success(response))
    } catch (exception: ErrorModel) {
        emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toLocalError()))
    }
}
