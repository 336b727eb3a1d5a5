/*
 * Sends a ReportIssueRequest through the repository's remote data source and reports the outcome
 * to the collector as one FlowResult: Success with the ReportIssueResponse, or Error.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.ReportIssueResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.network.request.ReportIssueRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FlowResult<ReportIssueResponse>>.reportIssueFlow(repository: LedRepository, reportIssueRequest: ReportIssueRequest) {
    try {
        // The value is named token but holds the ReportIssueResponse that reportIssue returns.
        val token = repository.remoteDataSource.reportIssue(reportIssueRequest)
        emit(FlowResult.Success(token))
    } catch (error: ErrorModel) {
        // An ErrorModel is forwarded unchanged; its clause comes before the general Exception
        // clause.
        emit(FlowResult.Error(error))
    } catch (e: Exception) {
        // Any other exception is printed, then turned into a local error so the collector still
        // gets an Error result.
        e.printStackTrace()
        val err = e.toLocalError()
        emit(FlowResult.Error(err))
    }
}
