/*
 * Sends a TpLinkStateRequest, which carries everything the call needs because no address or token
 * is passed here, and emits either the response body or an error as a FlowResult.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.TpLinkStateRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<FlowResult<ResponseBody>>.emitSwitchStateTpLink(
    repository: LedRepository,
    stateRequest: TpLinkStateRequest
) {

    // Any Exception from the call is handled below, while other Throwables propagate out of the
    // flow.
    try {

        val deviceList = repository.remoteDataSource.switchStateTpLink(stateRequest)
        emit(FlowResult.Success(deviceList))

    } catch (remoteException: ErrorModel) {

        emit(FlowResult.Error(
            error = remoteException
        ))

    } catch (exception: Exception) {

        exception.printStackTrace()

        emit(FlowResult.Error(
            error = exception.toLocalError()
        ))

    }



}
