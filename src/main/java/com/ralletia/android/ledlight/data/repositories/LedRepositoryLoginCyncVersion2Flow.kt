/*
 * Wraps one Cync version-2 login call to the remote data source in a cold Flow that emits a
 * FlowResult, Success with the response or Error. Nothing runs until the flow is collected, and
 * each new collector repeats the network call.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.CyncLoginResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.CyncLoginV2Request
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.loginCyncVersion2Flow(request: CyncLoginV2Request) : Flow<FlowResult<CyncLoginResponse>> = flow {
    try {
        // The labelled this reaches the LedRepository receiver, because plain this inside flow { }
        // is the FlowCollector.
        val res = this@loginCyncVersion2Flow.remoteDataSource.loginCyncVersion2(request = request)
        emit(FlowResult.Success(res))
    }catch (e : ErrorModel){
        // A failure already typed as ErrorModel is emitted as it stands, with no toLocalError
        // conversion.
        this.emit(
            FlowResult.Error(
                e
            )
        )
    }catch (e : Exception){
        // Other exceptions are logged first, then mapped through toLocalError so collectors
        // receive an Error value instead of a thrown exception.
        e.printStackTrace()
        this.emit(
            FlowResult.Error(
                e.toLocalError()
            )
        )
    }
}
