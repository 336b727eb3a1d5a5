/*
 * Loads music categories from the repository's remote data source and emits them to the collector
 * as FlowResult.Success, or emits FlowResult.Error when the call throws.
 */
package com.ralletia.android.ledlight.data.repositories

import com.ralletia.android.ledlight.data.network.response.MusicCategoryResponse

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toLocalError
import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LedRepository.musicCategoriesFlow(
    collector: FlowCollector<FlowResult<MusicCategoryResponse>>,
) {
    try {
        collector.emit(FlowResult.Success(remoteDataSource.getMusicCategories()))
    } catch (exception: ErrorModel) {
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        // Other exceptions are printed to standard error, then mapped with toLocalError before
        // being emitted.
        exception.printStackTrace()
        collector.emit(FlowResult.Error(exception.toLocalError()))
    }
}
