/*
 * Loads the device list with the request captured at construction and pushes a FlowResult to the
 * given collector, so call failures arrive as emitted error values rather than exceptions.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.WyzeListResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.WyzeListRequest
import kotlinx.coroutines.flow.FlowCollector

class WyzeDeviceListFlow(
    private val repository: LedRepository,
    private val wyzeRequest: WyzeListRequest,
) {
    suspend operator fun invoke(
        collector: FlowCollector<FlowResult<WyzeListResponse>>
    ) {
        try {
            // call and emit Wyze device list
            val wyzeList = repository.remoteDataSource.getWyzeDeviceList(request = wyzeRequest)
            collector.emit(FlowResult.Success(value = wyzeList))
        } catch (e: ErrorModel) {
            // ErrorModel failures from the data source pass through unchanged.
            collector.emit(FlowResult.Error(error = e))
        } catch (e: Exception) {
            // Any other exception is printed and mapped through toLocalError first.
            e.printStackTrace()
            collector.emit(FlowResult.Error(error = e.toLocalError()))
        }
    }
}
