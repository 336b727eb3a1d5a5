/*
 * Sends a Wyze login with two key strings and a request body through the remote data source,
 * delivering the response or the failure as a FlowResult from a cold Flow.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.WyzeLoginResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.WyzeLoginRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * No checks run on keyId or apiKey here; both go straight to the remote call.
 */
fun LedRepository.loginWyzeFlow(keyId: String, apiKey: String, request: WyzeLoginRequest) : Flow<FlowResult<WyzeLoginResponse>> = flow {
    try {
        // The key id and api key are passed by name, request by position as the third argument.
        val res = this@loginWyzeFlow.remoteDataSource.loginWyze(apiKey = keyId, id = apiKey, request)
        // Reached only when loginWyze returns; if it throws, control jumps to the matching catch
        // block.
        emit(FlowResult.Success(res))
    }catch (e : ErrorModel){
        // ErrorModel is emitted as it stands.
        this.emit(
            FlowResult.Error(
                e
            )
        )
    }catch (e : Exception){
        // Other exceptions are logged, then wrapped via toLocalError.
        e.printStackTrace()
        this.emit(
            FlowResult.Error(
                e.toLocalError()
            )
        )
    }
}
