/*
 * Calls the remote data source's manageTuyaOEMAlarm with the given value code and emits one
 * FlowResult to the collector: Success wrapping the returned TuyaOEMTokenResponse, or Error.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.TuyaOEMTokenResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FlowResult<TuyaOEMTokenResponse>>.manageTuyaOEMAlarmFlow(repository: LedRepository, tuyaValueCode: String) {
    try {
        val code = repository.remoteDataSource.manageTuyaOEMAlarm(tuyaValueCode)
        emit(FlowResult.Success(code))
    } catch (error: ErrorModel) {
        // An ErrorModel is emitted unchanged, because its clause is matched before the generic
        // Exception one.
        emit(FlowResult.Error(error))
    } catch (e: Exception) {
        // Any other exception is printed, then mapped to a local error with toLocalError.
        e.printStackTrace()
        val err = e.toLocalError()
        emit(FlowResult.Error(err))
    }
}
