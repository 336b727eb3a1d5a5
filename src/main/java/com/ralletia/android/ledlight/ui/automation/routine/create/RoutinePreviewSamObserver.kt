/*
 * Wraps a function as a LiveData Observer that passes each value straight to the function.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class RoutinePreviewSamObserver(
    @JvmField val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * are equal. Another object counts as equal only if it is both an Observer and a
     * FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (!(other is Observer<*>) || !(other is FunctionAdapter)) {
                return false
            }
            return this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }
        return true
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
