/*
 * Replaces the fragment's cached scenario list with the given one. Clearing first keeps it equal
 * to the latest list instead of letting it grow. RoutinePreviewInitListener8 searches this list by
 * id.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import com.ralletia.android.ledlight.data.models.Scenario

internal class RoutinePreviewRequestScenarioFromDb(
    private val receiver: RoutinePreviewFragment
) : Function1<List<Scenario>, Unit> {
    override fun invoke(scenarios: List<Scenario>) {
        receiver.allScenarios.clear()
        receiver.allScenarios.addAll(scenarios)
    }
}
