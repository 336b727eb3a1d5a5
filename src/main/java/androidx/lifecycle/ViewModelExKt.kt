package androidx.lifecycle

import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.LoadingAware
import com.ralletia.android.ledlight.arch.extensions.ViewErrorAware
import com.ralletia.android.ledlight.arch.extensions.catchFlowResult
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Tag keys in the ViewModel's own tag map, so each ViewModel gets one lazily created error flow
 * and one loading flow.
 */
private const val ERROR_FLOW_KEY = "androidx.lifecycle.ErrorFlow"
private const val LOADING_FLOW_KEY = "androidx.lifecycle.LoadingFlow"

/**
 * Catch errors emitted by this flow and forward them to the error flow of the [viewModel].
 * @param viewModel The viewModel.
 * @return The flow with the error handling attached.
 */
fun <T> Flow<T>.bindCommonError(viewModel: BaseViewModel): Flow<T> = catchFlowResult {
    // The shared flow has no replay or buffer, so this suspends until every collector takes the
    // error and drops it if none is collecting.
    viewModel.errorFlow.emit(it)
}

/**
 * Catch errors emitted by this flow and forward them to the error flow of the [viewModel].
 * @param viewModel The viewModel.
 * @return The flow with the error handling attached.
 */
fun <F : Any, T> Flow<FlowResult<F?>>.bindError(viewModel: T): Flow<FlowResult<F>> where T : ViewModel, T : ViewErrorAware =
    catchFlowResult({
        viewModel.errorFlow.emit(it)
    })

/**
 * Sets the loading flow of the [viewModel] to true when the flow starts and to false when it completes.
 *
 * @param viewModel The viewModel
 * @return The [Flow<T>]
 */
fun <T : Any, M> Flow<T>.bindLoading(viewModel: M): Flow<T> where M : ViewModel, M : LoadingAware = this
        .onStart { viewModel.loadingFlow.value = true }
        .onCompletion { viewModel.loadingFlow.value = false }

/**
 * Get the [MutableSharedFlow<ErrorModel>] from the [ViewModel].
 */
val <T> T.errorFlow: MutableSharedFlow<ErrorModel> where T : ViewModel, T : ViewErrorAware
    get() = getTag(ERROR_FLOW_KEY) ?: setTagIfAbsent(ERROR_FLOW_KEY, MutableSharedFlow())

/**
 * The loading flow of a BaseViewModel. It compiles only because BaseViewModel is both a ViewModel
 * and LoadingAware.
 */
val BaseViewModel.baseLoadingFlow: MutableStateFlow<Boolean>
    get() = loadingFlow

/**
 * Starts false. If two callers race, setTagIfAbsent hands back the first stored flow, so both
 * share it.
 */
val <T> T.loadingFlow: MutableStateFlow<Boolean> where T : ViewModel, T : LoadingAware
    get() = getTag(LOADING_FLOW_KEY) ?: setTagIfAbsent(LOADING_FLOW_KEY, MutableStateFlow(false))

fun <T> T.sendViewError(error: ErrorModel) where T : ViewModel, T : ViewErrorAware {
    // Launched because emit suspends. Errors sent after the ViewModel is cleared are lost with its
    // scope.
    viewModelScope.launch {
        errorFlow.emit(error)
    }
}
