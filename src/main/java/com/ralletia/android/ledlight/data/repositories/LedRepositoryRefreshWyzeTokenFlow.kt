/*
 * Wraps the remote Wyze token refresh as a single-result flow step: the request goes unchanged to
 * remoteDataSource.refreshWyzeToken, and the collector then receives one FlowResult.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.WyzeRefreshResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.WyzeRefreshTokenRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same single-emission shape as the other repository flows; the token response is emitted as-is.
 */
internal suspend fun FlowCollector<FlowResult<WyzeRefreshResponse>>.refreshWyzeTokenFlow(repository: LedRepository, wyzeRefreshTokenRequest: WyzeRefreshTokenRequest) {
    try {
        // If this call throws, no Success is emitted and control moves to the matching catch
        // clause below.
        val token = repository.remoteDataSource.refreshWyzeToken(wyzeRefreshTokenRequest)
        emit(FlowResult.Success(token))
    } catch (error: ErrorModel) {
        // ErrorModel failures pass through as they are, ahead of the generic Exception clause.
        emit(FlowResult.Error(error))
    } catch (e: Exception) {
        // Other exceptions are printed to standard error and converted with toLocalError, so the
        // collector gets an Error value instead of a thrown exception.
        e.printStackTrace()
        val err = e.toLocalError()
        emit(FlowResult.Error(err))
    }
}
