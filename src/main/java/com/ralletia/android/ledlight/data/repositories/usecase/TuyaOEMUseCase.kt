/*
 * Drives Tuya OEM lights by building control, timer and group URLs with TuyaOEMUtils and sending
 * them through LedRepository. Brightness, power and color calls return the repository's flow to
 * the caller. Routine start and stop become adding a timer alarm and removing a matching timer
 * group. Those calls collect their flows in a private scope and signal completion through the
 * optional callback. If the service reports that an add failed, the device's first timer group is
 * removed and the add is sent once more.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.utils.OEMAction
import com.ralletia.android.ledlight.utils.TuyaOEMUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import okhttp3.ResponseBody

class TuyaOEMUseCase @Inject constructor(remoteRepository: LedRepository,
                                         localRepository: LocalRepository
                                         ): BaseLightUseCase() {

    private val ledRepository: LedRepository = remoteRepository
    /**
     * Every flow this class launches itself runs here, so success and error handlers run on the
     * main dispatcher.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light, brightness: Int, level: Int, function: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>> {
        // Brightness goes out as a color command that reuses the light's current color with the
        // new brightness.
        val brightnessUrl = TuyaOEMUtils.sylvaniaColorUrl(light.idLight, light.color, brightness, OEMAction.CONTROL, light.mac)
        return ledRepository.controlTuyaOEMDevice(brightnessUrl)
    }

    override fun switchPower(
        application: LedRemoteApp,
        light: Light, power: Boolean, function: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>> {
        val powerUrl = TuyaOEMUtils.sylvaniaSwitchUrl(light.idLight, power, OEMAction.CONTROL, light.mac)
        return ledRepository.controlTuyaOEMDevice(powerUrl)
    }

    override fun changeColor(
        color: Int,
        application: LedRemoteApp,
        light: Light,
        function: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>> {
        // The light's current brightness goes with the new color, so only the color changes.
        val brightness: Int = light.brightness.toInt()
        val colorUrl = TuyaOEMUtils.sylvaniaColorUrl(light.idLight, color, brightness, OEMAction.CONTROL, light.mac)
        return ledRepository.controlTuyaOEMDevice(colorUrl)
    }

    fun addTimer(
        application: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        var weekRepeat = ""

        // This builds a seven-character mask where position index-1 is "1" when some repeat day
        // has that value. For example, values 1 and 7 give "1000001", which the rotation below
        // turns into "1100000".
        for (index in 1..7) {
            val daysRepeat = routine.daysRepeat.map {
                it.weekDay.value
            }
            weekRepeat += if (daysRepeat.contains(index)) {
                "1"
            } else {
                "0"
            }
        }
        // Rotate so the last day comes first
        weekRepeat = "${weekRepeat.last()}${weekRepeat.substring(0, weekRepeat.length - 1)}"

        var addAlarmUrl = ""

        light?.let {
            addAlarmUrl = TuyaOEMUtils.sylvaniaTimerUrl(
                it.idLight, OEMAction.ADD_ALARM, it.mac, "${routine.hour}:${routine.minute}",
                weekRepeat, (it.status) == 1
            )
        }

        // The URL stays empty only when light is null, and the callback still runs so callers are
        // not left waiting.
        if (addAlarmUrl.isEmpty()) {
            function?.invoke()
            return
        }
        ledRepository.manageTuyaOEMAlarm(addAlarmUrl).onSuccess {
            // Only an explicit false takes the retry path. A null success flag counts as success.
            if (it.success == false) {
                // Adding failed: after a pause, remove the first timer and add the alarm again
                delay(2000)

                light?.let { tuyaOEMLight ->
                    removeTuyaOEMAlarm(routine, tuyaOEMLight, {
                        // The retry reuses the same time, mask and on/off status as the first
                        // attempt, and its result is not checked.
                        val addAlarmUrlRetry = TuyaOEMUtils.sylvaniaTimerUrl(
                            tuyaOEMLight.idLight,
                            OEMAction.ADD_ALARM, tuyaOEMLight.mac,
                            "${routine.hour}:${routine.minute}",
                            weekRepeat,
                            (tuyaOEMLight.status) == 1
                        )
                        ledRepository.manageTuyaOEMAlarm(addAlarmUrlRetry).onSuccess {

                        }.launchIn(scope)
                    }, true)
                }
            }
            // The callback runs right after any retry has been scheduled, not after the retry
            // finishes.
            function?.let {
                it()
            }
        }.onError({ function?.invoke() }, { function?.invoke() }).launchIn(scope)
    }

    /**
     * Restarting a routine just adds its timer again.
     */
    override fun restartRoutine(
        application: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        addTimer(application, routine, light, function)
    }

    fun clearTimer(
        application: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        // When light is null, nothing is sent and the callback is never invoked, unlike addTimer.
        light?.let {
            removeTuyaOEMAlarm(routine, light, {
                function?.let {
                    it()
                }
            }, false)
        }
    }

    override fun stopRoutine(
        application: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        clearTimer(application, routine, light, function)
    }

    /**
     * Fetches the device's timer list, picks one group id, and removes that group. The callback
     * runs only if a group is found and the removal succeeds. Errors at either step are ignored.
     */
    private fun removeTuyaOEMAlarm(routine: Routine, light: RoutineLight, function: (() -> Unit)?, removeFirst: Boolean) {
        val getTimerUrl = TuyaOEMUtils.deviceTimerUrl(OEMAction.GET_TIMER_LIST, light.idLight, light.mac)
        ledRepository.manageTuyaOEMAlarm(getTimerUrl).onSuccess { getTimerList ->
            val timerGroup = if (removeFirst) {
                // With removeFirst, the first group is taken no matter what its time is.
                getTimerList.result?.groups?.firstOrNull()?.id
            } else {
                // The time string is built the same way as in addTimer, so it matches the value
                // that was sent. Only each group's first timer is compared.
                getTimerList.result?.groups?.firstOrNull { group ->
                    group.timers?.firstOrNull()?.time == "${routine.hour}:${routine.minute}"
                }?.id
            }
            // If no matching group exists, nothing is removed and the callback is not invoked.
            if (timerGroup == null) return@onSuccess
            val removeTimerUrl = TuyaOEMUtils.groupTimerUrl(light.idLight, OEMAction.REMOVE_ALARM,
                light.mac, timerGroup.toString())
            ledRepository.controlTuyaOEMDevice(removeTimerUrl).onSuccess {
                function?.invoke()
            }.onError {

            }.launchIn(scope)
        }.onError {

        }.launchIn(scope)
    }
}
