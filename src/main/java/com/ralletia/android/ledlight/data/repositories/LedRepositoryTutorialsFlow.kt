/*
 * Loads tutorials for a brand, passing the featured flag through to the data source, and emits the
 * outcome as a FlowResult whenever the returned cold flow is collected.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.TutorialResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.tutorialsFlow(
    featured: Boolean, brand: String
): Flow<FlowResult<TutorialResponse>>  = flow {
    try {
        val response = remoteDataSource.getTutorial(featured, brand)
        emit(FlowResult.Success(response))
    } catch (exception: ErrorModel) {
        emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toLocalError()))
    }
}
