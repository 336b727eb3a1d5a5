/*
 * Wraps one outcome: a success holding a value, or an error holding an ErrorModel.
 */
package com.ralletia.android.ledlight.arch.extensions

import com.ralletia.android.ledlight.data.error.ErrorModel

sealed class FlowResult<out T> {
    data class Success<out T>(val value: T) : FlowResult<T>()
    /**
     * Extending FlowResult<Nothing> lets an Error fit any FlowResult<T>, since T is covariant.
     */
    data class Error(val error: ErrorModel) : FlowResult<Nothing>()
}
