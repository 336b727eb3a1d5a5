package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.WyzeLoginRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold, single-result flow: each collection repeats the Wyze login and ends after one Success or
 * Error.
 */
fun LedRepository.loginWyzeFlow(email: String, password: String, request: WyzeLoginRequest) : Flow<FlowResult<Any?>> = flow {
    try {
        // email and password are passed by name, request by position as the third argument.
        val res: Any? = this@loginWyzeFlow.remoteDataSource.loginWyze(email = email, password = password, request)
        emit(FlowResult.Success(res))
    }catch (e : ErrorModel){
        this.emit(
            FlowResult.Error(
                e
            )
        )
    }catch (e : Exception){
        e.printStackTrace()
        this.emit(
            FlowResult.Error(
                e.toLocalError()
            )
        )
    }
}
