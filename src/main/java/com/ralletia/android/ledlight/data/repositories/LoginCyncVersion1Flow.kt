/*
 * Makes the version 1 login call once with the request fixed at construction and reports the
 * outcome to the supplied flow collector as a FlowResult instead of throwing.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.CyncLoginResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import kotlinx.coroutines.flow.FlowCollector

class LoginCyncVersion1Flow(
    private val repository: LedRepository,
    private val cyncVersionRequest: CyncVersionRequest,
) {
    suspend operator fun invoke(
        collector: FlowCollector<FlowResult<CyncLoginResponse>>
    ) {
        try {
            // call and emit CYNC version 1 login
            val loginResponse = repository.remoteDataSource.loginCyncVersion1(cyncVersionRequest)
            collector.emit(FlowResult.Success(value = loginResponse))
        } catch (e: ErrorModel) {
            // An ErrorModel raised by the data source is emitted unchanged.
            collector.emit(FlowResult.Error(error = e))
        } catch (e: Exception) {
            // Any other exception is printed, then converted with toLocalError before emitting.
            e.printStackTrace()
            collector.emit(FlowResult.Error(error = e.toLocalError()))
        }
    }
}
