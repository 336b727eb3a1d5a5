/*
 * Performs the login call once with the request held by the instance and emits either the
 * AuthResponse or an error to the collector passed to invoke, which suspends while emitting.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.AuthResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.LoginRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holding the request per instance means a different request needs a new LoginFlow.
 */
class LoginFlow(private val repository: LedRepository, private val loginRequest: LoginRequest) {
    suspend operator fun invoke(
        collector: FlowCollector<FlowResult<AuthResponse>>
    ) {
        try {
            // call and emit login response
            val loginResponse =
                repository.remoteDataSource.login(request = loginRequest)
            collector.emit(FlowResult.Success(value = loginResponse))
        } catch (e: ErrorModel) {
            collector.emit(FlowResult.Error(error = e))
        } catch (e: Exception) {
            // Failures that are not ErrorModel are printed and mapped by toLocalError.
            e.printStackTrace()
            collector.emit(FlowResult.Error(error = e.toLocalError()))
        }
    }
}
