/*
 * Calls the remote server lookup again on every collection of the returned cold flow, and turns
 * both its response and any thrown error into a FlowResult value for the collector.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.SengledServerResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.serverSengledFlow(
    server: String
): Flow<FlowResult<SengledServerResponse>>  = flow {
    try {
        val response = remoteDataSource.getServerSengled(server)
        emit(FlowResult.Success(response))
    } catch (exception: ErrorModel) {
        emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toLocalError()))
    }
}
