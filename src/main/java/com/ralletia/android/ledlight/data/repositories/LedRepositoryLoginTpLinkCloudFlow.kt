/*
 * Performs a TP-Link cloud login through the remote data source inside a cold Flow, turning the
 * response or a caught failure into a FlowResult. Callers collect results instead of catching
 * exceptions.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.TpLinkLoginResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.TpLinkCloudRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.loginTpLinkCloudFlow(request: TpLinkCloudRequest) : Flow<FlowResult<TpLinkLoginResponse>> = flow {
    try {
        // Qualified receiver is needed to reach remoteDataSource, since this inside the builder is
        // the collector.
        val res = this@loginTpLinkCloudFlow.remoteDataSource.loginTpLinkCloud(request = request)
        emit(FlowResult.Success(res))
    }catch (e : ErrorModel){
        // ErrorModel failures pass on unchanged.
        this.emit(
            FlowResult.Error(
                e
            )
        )
    }catch (e : Exception){
        // Generic exceptions are printed, then converted by toLocalError before emission.
        e.printStackTrace()
        this.emit(
            FlowResult.Error(
                e.toLocalError()
            )
        )
    }
}
