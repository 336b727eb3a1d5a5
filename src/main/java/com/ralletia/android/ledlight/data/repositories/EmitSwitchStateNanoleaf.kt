/*
 * Applies a Nanoleaf state request to the device at deviceIp with authToken, and turns the call's
 * outcome into a FlowResult on this collector, so a failure arrives as a value instead of an
 * exception.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.StateRequestNanoleaf
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<FlowResult<ResponseBody>>.emitSwitchStateNanoleaf(
    repository: LedRepository,
    deviceIp: String,
    authToken: String,
    stateRequest: StateRequestNanoleaf
) {

    try {

        val deviceList = repository.remoteDataSource.switchStateNanoleaf(deviceIp , authToken, stateRequest)
        emit(FlowResult.Success(deviceList))

    } catch (remoteException: ErrorModel) {

        // ErrorModel is caught before the general Exception branch, so remote errors keep their
        // own type rather than passing through toLocalError.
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
