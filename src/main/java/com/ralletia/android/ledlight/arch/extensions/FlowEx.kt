package com.ralletia.android.ledlight.arch.extensions

import com.ralletia.android.ledlight.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

// region resultFlow

@Suppress("NOTHING_TO_INLINE")
inline fun <T> Flow<FlowResult<T>>.onError(
    noinline normalAction: suspend (ErrorModel) -> Unit = {},
    noinline commonAction: suspend (ErrorModel) -> Unit = {}
): Flow<FlowResult<T>> = flow {
    collect { flowResult ->
        if (flowResult is FlowResult.Error) {
            // Each error reaches exactly one handler, chosen by isCommon.
            if (!flowResult.error.isCommon()) {
                normalAction(flowResult.error)
            } else {
                commonAction(flowResult.error)
            }
        }
        // Results are re-emitted unchanged, so this only adds side effects and chains with
        // onSuccess.
        emit(flowResult)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T> Flow<FlowResult<T>>.onSuccess(
    crossinline action: suspend (T) -> Unit
): Flow<FlowResult<T>> = flow {
    collect { flowResult ->
        if (flowResult is FlowResult.Success) {
            action(flowResult.value)
        }
        emit(flowResult)
    }
}

/**
 * Hands every error to [action]: a [FlowResult.Error] passing through (which is still emitted), and
 * an exception thrown upstream (which ends the flow). The items are passed on unchanged, typed as
 * the caller expects (bindError narrows `FlowResult<F?>` to `FlowResult<F>`).
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Flow<T>.catchFlowResult(action: suspend (ErrorModel) -> Unit): Flow<R> = onEach {
    if (it is FlowResult.Error) action(it.error)
}.catch { e ->
    action(e as? ErrorModel ?: (e as? Exception ?: throw e).toLocalError())
} as Flow<R>

// endregion

// region flow

@Suppress("NOTHING_TO_INLINE")
inline fun <T> safeFlow(crossinline block: suspend () -> T): Flow<FlowResult<T>> {
    return flow {
        // ErrorModel is caught before Exception so it passes through as-is; other exceptions are
        // converted by toLocalError.
        val result: FlowResult<T> = try {
            FlowResult.Success(block())
        } catch (ev: ErrorModel) {
            FlowResult.Error(ev)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FlowResult.Error(ex.toLocalError())
        }
        emit(result)
    }
}

// endregion
