package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.arch.data.Repository
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.LedRemoteDataSource
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import com.ralletia.android.ledlight.data.network.request.WyzeControlRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import javax.inject.Inject

/**
 * Wraps each remote call in a cold Flow that emits exactly one FlowResult, so callers get failures
 * as values instead of thrown exceptions.
 */
class LedRepository
@Inject
constructor(
  private val remoteDataSource: LedRemoteDataSource,
) : Repository() {

    // Nothing is sent until the flow is collected, and every new collection repeats the request.
    fun controlTuyaOEMDevice(url: String): Flow<FlowResult<ResponseBody>> = flow<FlowResult<ResponseBody>> {

        // The ErrorModel catch comes before the general one, so remote errors reach the caller
        // unchanged and only other exceptions are converted by toLocalError.
        try {
            val response = remoteDataSource.controlTuyaOEMDevice(url)
            emit(FlowResult.Success(data = response))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(data = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(data = e.toLocalError()))
        }
    }

    fun checkCyncVersion(request: CyncVersionRequest): Flow<FlowResult<Any>> = flow<FlowResult<Any>> {

        try {
            val response = remoteDataSource.checkCyncVersion(request)
            emit(FlowResult.Success(data = response))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(data = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(data = e.toLocalError()))
        }
    }

    fun controlWyzeLight(request: WyzeControlRequest): Flow<FlowResult<Any>> = flow<FlowResult<Any>> {

        try {
            val response = remoteDataSource.controlWyzeLight(request)
            emit(FlowResult.Success(data = response))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(data = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(data = e.toLocalError()))
        }
    }

    // The type is Any? because the data source may return null here.
    fun createTokenTuyaOEM(requestValue: String): Flow<FlowResult<Any?>> = flow<FlowResult<Any?>> {

        try {
            val response = remoteDataSource.createTokenTuyaOEM(requestValue)
            emit(FlowResult.Success(data = response))
        } catch (remoteError: ErrorModel) {
            emit(FlowResult.Error(data = remoteError))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(FlowResult.Error(data = e.toLocalError()))
        }
    }


    companion object
}
