/*
 * Requests one device group for the id given at construction and emits the response, or the
 * failure wrapped as an error result, to the collector supplied by the caller.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.TuyaOEMGroupResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow to get a device group
 */
class TuyaOEMDeviceGroupFlow(
    private val repository: LedRepository,
    private val groupId: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<FlowResult<TuyaOEMGroupResponse>>
    ) {
        try {
            // call and emit device group
            val deviceGroup = repository.remoteDataSource.getTuyaOEMDeviceGroup(token = groupId)
            collector.emit(FlowResult.Success(value = deviceGroup))
        } catch (e: ErrorModel) {
            collector.emit(FlowResult.Error(error = e))
        } catch (e: Exception) {
            // Unexpected exceptions are printed and converted with toLocalError before emitting.
            e.printStackTrace()
            collector.emit(FlowResult.Error(error = e.toLocalError()))
        }
    }
}
