/*
 * Defines the contract that the use cases built by BaseLightFactoryUseCase implement. Power,
 * brightness and color are abstract and return a nullable flow. Routine handling defaults to
 * scheduling or cancelling alarms through AlarmUtils and then calling done, and subclasses may
 * override it.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.utils.AlarmUtils

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

abstract class BaseLightUseCase {

    /**
     * Does nothing by default; CyncUseCase overrides it to begin connecting to the light.
     */
    open fun onLightBound(application: LedRemoteApp, light: Light, fragment: BaseFragment?) {
    }

    abstract fun switchPower(application: LedRemoteApp, light: Light, on: Boolean, done: (() -> Unit)?): Flow<FlowResult<ResponseBody>>?
    abstract fun changeBrightness(application: LedRemoteApp, light: Light, brightness: Int, currentBrightness: Int, done: (() -> Unit)?): Flow<FlowResult<ResponseBody>>?
    abstract fun changeColor(newColor: Int, application: LedRemoteApp, light: Light, done: (() -> Unit)?): Flow<*>?

    open fun startRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        // With a null routineLight nothing is scheduled, yet done is still invoked, so the caller
        // gets its callback either way.
        routineLight?.let { light ->
            AlarmUtils.schedule(application, routine, light)
        }
        done?.invoke()
    }

    open fun stopRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        // The alarm is picked by requestCode plus the routine light's id, or plus 0 when there is
        // none; requestCode 100 with light id 5 cancels alarm 105.
        AlarmUtils.cancel(application, routine.requestCode + (routineLight?.id ?: 0))
        done?.invoke()
    }

    open fun restartRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        // Restarting does the same as starting: the alarm is scheduled again.
        routineLight?.let { light ->
            AlarmUtils.schedule(application, routine, light)
        }
        done?.invoke()
    }

    open fun cancelRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        AlarmUtils.cancel(application, routine.requestCode + (routineLight?.id ?: 0))
        done?.invoke()
    }

    /**
     * Empty by default, so the given done callback is not run unless a subclass overrides this.
     */
    open fun notifyDone(done: (() -> Unit)?) {
    }
}
