/*
 * Runs a remote discovery scan each time the flow is collected and emits the list of Discovery
 * entries once as Success, or once as Error if the scan throws.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.Discovery

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LedRepository.discoveryFlow(scanLimit: Int?): Flow<FlowResult<List<Discovery>>> = flow {
    try {
        // scanLimit may be null and is passed to the data source unchanged.
        val state = remoteDataSource.discovery(scanLimit)
        emit(FlowResult.Success(state))
    } catch (error: ErrorModel) {
        emit(FlowResult.Error(error))
    } catch (throwable: Exception) {
        // Other exceptions are logged before toLocalError converts them.
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toLocalError()))
    }
}
