/*
 * Saves the routine built on the preview screen, acting only when the fragment sits inside a
 * RoutineCreateDialogFragment. It gathers the selected lights, then either builds a new Routine or
 * mutates the existing one from the name field and the dialog's time and repeat days. Each
 * scenario light and each standalone light is scheduled: Tuya lights go through handleTuyaRoutine
 * with a done action, and others go through the use case that the view model's factory makes for
 * their type. The routine is then saved through the view model, and the dialog is dismissed here
 * only when the routine has no standalone lights.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.scenarioLightToRoutineLight
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper

/**
 * Reads and writes the preview fragment's state (lightItems, scenarios, routine, binding)
 * directly, so it must run while that fragment is attached; requireActivity throws otherwise.
 */
class RoutinePreviewFragmentInitListener3(
    private val previewFragment: RoutinePreviewFragment
) : () -> Unit {

    override fun invoke() {
        (previewFragment.parentFragment as? RoutineCreateDialogFragment)?.let { frag ->
            val lightList = ArrayList<RoutineLight>().apply {
                addAll(
                    previewFragment.lightItems
                        .filter { it.light?.isSelected == true }
                        .mapNotNull { it.light }
                )
            }
            // A null routine means a new routine is being created; otherwise the existing routine
            // object is edited in place.
            if (previewFragment.routine == null) {
                // No routine yet: create a new one from the current selection
                val newRoutine = Routine(
                    name = previewFragment.binding.etRoutineName.text.toString(),
                    hour = frag.routineTime?.hour ?: 0,
                    minute = frag.routineTime?.minute ?: 0,
                    lights = lightList,
                    scenarios = previewFragment.scenarios,
                    routineTimeItem = frag.routineTime,
                    daysRepeat = frag.daysRepeat,
                    isEnable = true,
                    requestCode = System.currentTimeMillis().toInt()
                )
                // The routine is stored on the fragment before scheduling, so a later invocation
                // takes the edit branch instead of creating another routine.
                previewFragment.routine = newRoutine
                newRoutine.scenarios.forEach { scenario ->
                    scenario.lights.forEach { cmdBase ->
                        cmdBase.toString()
                        // Scenario lights are converted to RoutineLight first. Tuya ones go
                        // through handleTuyaRoutine, and every other type gets a use case chosen
                        // by its type code.
                        if (cmdBase.type == LightType.TUYA.ordinal) {
                            previewFragment.handleTuyaRoutine(
                                true,
                                cmdBase.scenarioLightToRoutineLight(),
                                RoutinePreviewDoneAction1(previewFragment)
                            )
                        } else {
                            previewFragment.routineViewModel.baseLightFactoryUseCase.createUseCase(cmdBase.type).startRoutine(
                                previewFragment.requireActivity().application as LedRemoteApp,
                                newRoutine,
                                cmdBase.scenarioLightToRoutineLight(),
                                null
                            )
                            // The counter is raised only for non-Tuya starts; Tuya lights do not
                            // raise it here.
                            previewFragment.routineViewModel.incrementCounter()
                        }
                    }
                }
                // Standalone lights follow the same Tuya/other split as scenario lights but are
                // passed as they are, with a different done action for Tuya.
                newRoutine.lights.forEach {
                    if (it.type == LightType.TUYA.ordinal) {
                        previewFragment.handleTuyaRoutine(
                            true,
                            it,
                            RoutinePreviewDoneAction2(previewFragment)
                        )
                    } else {
                        previewFragment.routineViewModel.baseLightFactoryUseCase.createUseCase(it.type).startRoutine(
                            previewFragment.requireActivity().application as LedRemoteApp,
                            newRoutine,
                            it,
                            null
                        )
                        previewFragment.routineViewModel.incrementCounter()
                    }
                }
                // The routine is inserted only after every schedule has been requested.
                previewFragment.routineViewModel.insertRoutine(newRoutine)
                // With no standalone lights, for example a routine made only of scenarios, the
                // creation is tracked and the dialog is closed here; otherwise nothing in this
                // branch dismisses it.
                if (newRoutine.lights.isEmpty()) {
                    FirebaseTrackingHelper.trackEvent("Create")
                    (previewFragment.parentFragment as? RoutineCreateDialogFragment)?.dismiss()
                }
            } else {
                // apply returns the mutated routine, which the ?.let below passes to
                // updateRoutine.
                previewFragment.routine?.apply {
                    // The stored schedule is cancelled under the routine as it was saved.
                    val savedRoutine = copy()
                    name = previewFragment.binding.etRoutineName.text.toString()
                    hour = frag.routineTime?.hour ?: 0
                    minute = frag.routineTime?.minute ?: 0
                    scenarios = previewFragment.scenarios
                    // An empty selection keeps the previously saved lights instead of clearing
                    // them.
                    if (lightList.isNotEmpty()) {
                        lights = lightList
                    }
                    routineTimeItem = frag.routineTime
                    daysRepeat = frag.daysRepeat
                    isEnable = true
                    // toInt keeps only the low 32 bits of the millisecond clock, so the request
                    // code can be negative.
                    requestCode = System.currentTimeMillis().toInt()
                    // Every light of the saved routine, in its scenarios or on its own, has its
                    // schedule cancelled under the old request code before the new ones start,
                    // for every light type including Tuya.
                    savedRoutine.scenarios.forEach { scenario ->
                        scenario.lights.forEach { cmdBase ->
                            previewFragment.routineViewModel.baseLightFactoryUseCase.createUseCase(cmdBase.type).cancelRoutine(
                                previewFragment.requireActivity().application as LedRemoteApp,
                                savedRoutine,
                                cmdBase.scenarioLightToRoutineLight(),
                                null
                            )
                        }
                    }
                    savedRoutine.lights.forEach {
                        previewFragment.routineViewModel.baseLightFactoryUseCase.createUseCase(it.type).cancelRoutine(
                            previewFragment.requireActivity().application as LedRemoteApp,
                            savedRoutine,
                            it,
                            null
                        )
                    }
                    // Starting uses the mutated routine, so the new request code and time are
                    // passed; previewFragment.routine below is this same object.
                    scenarios.forEach { scenario ->
                        scenario.lights.forEach { cmdBase ->
                            if (cmdBase.type == LightType.TUYA.ordinal) {
                                previewFragment.handleTuyaRoutine(
                                    true,
                                    cmdBase.scenarioLightToRoutineLight(),
                                    RoutinePreviewDoneAction3(previewFragment)
                                )
                            } else {
                                previewFragment.routine?.let {
                                    previewFragment.routineViewModel.baseLightFactoryUseCase.createUseCase(cmdBase.type).startRoutine(
                                        previewFragment.requireActivity().application as LedRemoteApp,
                                        it,
                                        cmdBase.scenarioLightToRoutineLight(),
                                        null
                                    )
                                    previewFragment.routineViewModel.incrementCounter()
                                }
                            }
                        }
                    }
                    // These are the newly selected lights, or the old lights when nothing was
                    // selected.
                    lights.forEach {
                        if (it.type == LightType.TUYA.ordinal) {
                            previewFragment.handleTuyaRoutine(
                                true,
                                it,
                                RoutinePreviewDoneAction4(previewFragment)
                            )
                        } else {
                            previewFragment.routine?.let { obj ->
                                previewFragment.routineViewModel.baseLightFactoryUseCase.createUseCase(it.type).startRoutine(
                                    previewFragment.requireActivity().application as LedRemoteApp,
                                    obj,
                                    it,
                                    null
                                )
                            }
                            previewFragment.routineViewModel.incrementCounter()
                        }
                    }
                }?.let {
                    previewFragment.routineViewModel.updateRoutine(it)
                }
                // The check runs on the lights after mutation, so the dialog closes only when both
                // the new selection and the previously saved lights are empty.
                if (previewFragment.routine?.lights?.isEmpty() == true) {
                    (previewFragment.parentFragment as? RoutineCreateDialogFragment)?.dismiss()
                }
            }
        }
    }
}
