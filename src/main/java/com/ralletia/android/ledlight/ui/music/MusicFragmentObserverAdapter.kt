/*
 * Wraps a Kotlin function as a lifecycle Observer, forwarding each onChanged value to it.
 */
package com.ralletia.android.ledlight.ui.music

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MusicFragmentObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when they wrap the same function, and hashCode follows that function,
     * so observers built from one function match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
