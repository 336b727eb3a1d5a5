/*
 * Asks the remote data source for a Nanoleaf token from the given host and emits one FlowResult:
 * Success with the NanoleafToken, or Error.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.NanoleafToken

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FlowResult<NanoleafToken>>.requestTokenNanoleafFlow(repository: LedRepository, host: String) {
    try {
        val token = repository.remoteDataSource.requestTokenNanoleaf(host)
        emit(FlowResult.Success(token))
    } catch (error: ErrorModel) {
        // An ErrorModel is forwarded unchanged.
        emit(FlowResult.Error(error))
    } catch (e: Exception) {
        // Other exceptions are printed, then converted inline with toLocalError before being
        // emitted.
        e.printStackTrace()
        emit(FlowResult.Error(e.toLocalError()))
    }
}
