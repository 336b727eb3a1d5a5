/*
 * Stateless singleton whose invoke returns immediately without any work.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

internal object TestRoutineNoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
