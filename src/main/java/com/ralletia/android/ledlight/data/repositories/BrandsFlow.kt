/*
 * Turns the remote brand search into a cold Flow that emits one FlowResult per collection: Success
 * with the BrandResponse, or Error when the request throws.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.BrandResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.brandsFlow(query: String?): Flow<FlowResult<BrandResponse>> = flow {
    try {
        // The query, which may be null, is forwarded unchanged, and nothing is requested until the
        // flow is collected.
        val brandsCommand = remoteDataSource.getBrands(query)
        emit(FlowResult.Success(brandsCommand))
    } catch (error: ErrorModel) {
        emit(FlowResult.Error(error))
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toLocalError()))
    }
}
