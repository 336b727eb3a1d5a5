/*
 * Closes the create dialog, then calls a cancel path for each light in the fragment's routine,
 * chosen by the light's type.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.data.models.LightType

internal class RoutinePreviewInitListener9_1_1(private val receiver: RoutinePreviewFragment) : Function0<Unit> {
    override fun invoke() {
        (receiver.parentFragment as? RoutineCreateDialogFragment)?.dismiss()
        // A null routine or a null light list means nothing runs beyond the dismiss.
        receiver.routine?.let {
            it.lights?.forEach {
                // TUYA lights go through the fragment's own handler. Every other type uses the use
                // case that the factory builds for that type.
                if (it.type == LightType.TUYA.ordinal) {
                    receiver.handleTuyaRoutine(false, it, null)
                } else {
                    receiver.routine?.let { routine ->
                        receiver.routineViewModel.baseLightFactoryUseCase.createUseCase(
                            it.type
                        ).cancelRoutine(
                            receiver.requireActivity().application as LedRemoteApp,
                            routine,
                            it,
                            null
                        )
                    }
                }
            }
        }
    }
}
