/*
 * Exchanges a credential string for a Tuya OEM token via the remote data source, emitting Success
 * or Error from a cold Flow that re-runs the call for each collector.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.loginTuyaOEMFlow(credential: String) : Flow<FlowResult<TuyaOEMTokenResponse>> = flow {
    try {
        // The credential is forwarded unchanged as the token argument.
        val res = this@loginTuyaOEMFlow.remoteDataSource.loginTuyaOEM(token = credential)
        emit(FlowResult.Success(res))
    }catch (e : ErrorModel){
        // ErrorModel is emitted without conversion.
        this.emit(
            FlowResult.Error(
                e
            )
        )
    }catch (e : Exception){
        // Any other exception is logged and converted with toLocalError.
        e.printStackTrace()
        this.emit(
            FlowResult.Error(
                e.toLocalError()
            )
        )
    }
}
