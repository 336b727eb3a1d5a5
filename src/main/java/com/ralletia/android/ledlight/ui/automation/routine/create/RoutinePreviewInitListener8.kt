/*
 * Builds a routine from the preview screen and its parent create dialog, then drives the real
 * lights to show what the routine would do. A new routine is made when the fragment holds none.
 * Otherwise the fragment's own routine object is changed in place, so edits stay on it even before
 * any save. Scenario lights the routine does not cover are switched first, then every routine
 * light, each through the fragment's switchLightState. Nothing happens unless the parent fragment
 * is a RoutineCreateDialogFragment.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import com.ralletia.android.ledlight.arch.extensions.routineLightToLight
import com.ralletia.android.ledlight.arch.extensions.scenarioLightToLight
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight

internal class RoutinePreviewInitListener8(private val receiver: RoutinePreviewFragment) :
    Function0<Unit> {
    override fun invoke() {
        val dialog = receiver.parentFragment as? RoutineCreateDialogFragment
        val routine = dialog?.let {
            val listLightsFinal = arrayListOf<RoutineLight>()
            // The filter keeps only items whose light is non-null and selected, so the !! cannot
            // fail.
            listLightsFinal.addAll(receiver.lightItems.filter { it.light?.isSelected == true }
                .map { it.light!! })
            if (receiver.routine == null) {
                val name = receiver.binding.edtName.text.toString()
                // With no time picked in the dialog, hour and minute fall back to 0.
                val hour = it.routineTime?.hour ?: 0
                val minute = it.routineTime?.minute ?: 0
                val scenarios = receiver.scenarios
                val routineTime = it.routineTime
                val daysRepeat = it.daysRepeat
                // The Int conversion keeps only the low 32 bits of the millisecond clock, so
                // requestCode can be negative.
                Routine(
                    name = name, hour = hour, minute = minute, lights = listLightsFinal,
                    scenarios = scenarios, routineTimeItem = routineTime, daysRepeat = daysRepeat,
                    isEnable = true, requestCode = System.currentTimeMillis().toInt()
                )
            } else {
                receiver.routine?.name = receiver.binding.edtName.text.toString()
                receiver.routine?.hour = it.routineTime?.hour ?: 0
                receiver.routine?.minute = it.routineTime?.minute ?: 0
                receiver.routine?.scenarios = receiver.scenarios
                // An empty selection leaves the routine's earlier lights as they were.
                if (listLightsFinal.isNotEmpty()) {
                    receiver.routine?.lights = listLightsFinal
                }
                receiver.routine?.routineTimeItem = it.routineTime
                receiver.routine?.daysRepeat = it.daysRepeat
                receiver.routine
            }
        }

        routine?.let { model ->
            if (receiver.lightItems.any { it.light?.isSelected == true }) {
                // Any selected light replaces the routine's list; with none selected, the list set
                // above is kept.
                model.lights = arrayListOf<RoutineLight>().apply {
                    addAll(
                        receiver.lightItems
                            .filter { it.light?.isSelected == true }
                            .map { it.light }
                            .filterNotNull()
                    )
                }
            }

            // Scenario lights that the routine does not set itself are switched as the scenario defines
            model.scenarios.forEach {
                // Prefers the scenario with the same id from allScenarios and falls back to the
                // copy the routine holds.
                val scenario =
                    receiver.allScenarios.asSequence().find { scenario -> it.id == scenario.id }
                        ?: it
                scenario.lights.forEach { light ->
                    val element = model.lights.find { it.idLight == light.idLight }
                    // A light the routine also sets is skipped here: with scenario lights 1 and 2
                    // and routine light 2, only light 1 is switched.
                    if (element == null) {
                        if (light.status == LIGHT_STATUS.ON.ordinal) {
                            receiver.switchLightState(light.scenarioLightToLight(), TestRoutineNoOpAction1, true)
                        } else {
                            receiver.switchLightState(light.scenarioLightToLight(), TestRoutineNoOpAction2, false)
                        }
                    }
                }
            }

            model.lights.forEach {
                // Only the ON ordinal switches a light on; any other status value switches it off.
                if (it.status == LIGHT_STATUS.ON.ordinal) {
                    receiver.switchLightState(it.routineLightToLight(), TestRoutineNoOpAction3, true)
                } else {
                    receiver.switchLightState(it.routineLightToLight(), TestRoutineNoOpAction4, false)
                }
            }
        }
    }
}
