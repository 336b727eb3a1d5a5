/*
 * Sends a LIFX power-state change through the repository's remote data source and reports the
 * outcome to the surrounding flow as a FlowResult, Success with the response body or Error.
 */
package com.ralletia.android.ledlight.data.repositories

import okhttp3.ResponseBody

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<FlowResult<ResponseBody>>.emitSwitchStateLifx(
    repository: LedRepository,
    deviceIp: String,
    authToken: String,
    powerState: String
) {

    try {

        // powerState goes straight to the remote call, and the value kept here is the raw
        // ResponseBody.
        val deviceList = repository.remoteDataSource.switchStateLifx(deviceIp , authToken, powerState)
        emit(FlowResult.Success(deviceList))

    } catch (remoteException: ErrorModel) {

        emit(FlowResult.Error(
            error = remoteException
        ))

    } catch (exception: Exception) {

        // Only unexpected exceptions print a stack trace before toLocalError maps them.
        exception.printStackTrace()

        emit(FlowResult.Error(
            error = exception.toLocalError()
        ))

    }



}
