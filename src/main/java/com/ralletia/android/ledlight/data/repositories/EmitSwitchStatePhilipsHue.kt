/*
 * Pushes a StateRequestPhilipsHue for one light, addressed by bridge IP, user name and light id,
 * then emits the response body as Success; any failure becomes an Error value in the same flow.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.StateRequestPhilipsHue
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<FlowResult<ResponseBody>>.emitSwitchStatePhilipsHue(
    repository: LedRepository,
    bridgeIp: String,
    userName: String,
    lightId: String,
    stateRequest: StateRequestPhilipsHue
) {

    try {

        val deviceList = repository.remoteDataSource.switchStatePhilipsHue(bridgeIp , userName, lightId, stateRequest)
        emit(FlowResult.Success(deviceList))

    } catch (remoteException: ErrorModel) {

        emit(FlowResult.Error(
            error = remoteException
        ))

    } catch (exception: Exception) {

        // The stack trace is printed only on this path, while remote ErrorModel failures are
        // emitted without logging.
        exception.printStackTrace()

        emit(FlowResult.Error(
            error = exception.toLocalError()
        ))

    }



}
