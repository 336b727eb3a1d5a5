/*
 * Wraps a nullable callback; invoking it runs the callback only when one was given.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

internal class OptionalCallbackAction(
    private val callback: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
