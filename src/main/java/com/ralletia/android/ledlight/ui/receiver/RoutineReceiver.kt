/*
 * Turns a scheduled routine broadcast into light commands. onReceive reads a request code and a
 * light id from the intent. It finds the routine with that request code and, when the routine is
 * enabled, applies the lights of each of its scenarios. It then applies the routine's own light
 * whose id matches the intent. Each light goes through updateLight, which switches the device and
 * then saves the light locally, all on the receiver's IO scope.
 */
package com.ralletia.android.ledlight.ui.receiver

import android.content.Context
import android.content.Intent
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.routineLightToLight
import com.ralletia.android.ledlight.arch.extensions.scenarioLightToLight
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.calverex.smart.home.sdk.ThingHomeSdk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@AndroidEntryPoint
class RoutineReceiver : Hilt_RoutineReceiver() {

    @Inject
    lateinit var localRepository: LocalRepository

    @Inject
    lateinit var viewModel: BaseViewModel

    /**
     * Work runs on the IO dispatcher; the handler converts any uncaught throwable to a string and
     * drops it, so failures are not rethrown.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        throwable.toString()
    })

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A missing extra or a null intent both give request code 0, and the search below uses
        // that value as is.
        val requestCode = intent?.getIntExtra("request_code", 0) ?: 0
        val lightId = intent?.getStringExtra("light_id") ?: ""

        scope.launch {
            // first() takes one snapshot of the stored routines rather than observing later
            // changes; a code with no matching routine does nothing.
            localRepository.dao.observeRoutines().flowOn(Dispatchers.IO).first().find { it.requestCode == requestCode }
                ?.let { routine ->
                    scope.launch {
                        // The scenarios are read fresh from the database, so a routine's copy of a
                        // scenario is only used when no stored scenario has its id.
                        val scenarios = localRepository.dao.observeScenarios().flowOn(Dispatchers.IO).first()
                        if (routine.isEnable) {
                            routine.scenarios.forEach { routine_Scenario ->
                                scenarios.find { scenario ->
                                    scenario.id == routine_Scenario.id
                                }.run {
                                    // Falls back to the routine's own scenario object when the
                                    // stored list lacks that id.
                                    this ?: routine_Scenario
                                }.let { scenario ->
                                    scenario.lights.forEach { light ->
                                        light.toString()
                                        // A scenario light is skipped when the routine's own
                                        // lights hold a light with the same id, since the
                                        // routine's setting for it wins.
                                        if (routine.lights.find { routineLight ->
                                                routineLight.idLight == light.idLight
                                            } == null) {
                                            light.scenarioLightToLight().updateLight(context)
                                        }
                                    }
                                }
                            }
                            // Only the routine light whose id equals the intent's light_id is
                            // applied. Each updateLight starts its own coroutine, so this light is
                            // not guaranteed to finish after the scenario lights.
                            routine.lights.find { light ->
                                light.idLight == lightId
                            }?.let { routine_Light ->
                                routine_Light.routineLightToLight().updateLight(context)
                            }
                        }
                    }
                }
        }
    }

    /**
     * A status of 1 means on. The light is saved only from the switch callbacks, after the device
     * call reports back.
     */
    private fun Light.updateLight(context: Context?) {
        scope.launch {
            if (type in BaseViewModel.tuyaLightTypes) {
                // Holding the shared lock while tuyaDevice is replaced and switchLight is called
                // keeps two lights from swapping the view model's device between those two steps.
                tuyaDeviceLock.withLock {
                    viewModel.tuyaDevice = ThingHomeSdk.newDeviceInstance(idLight)
                    viewModel.switchLight(idLight, status == 1) {
                        scope.launch {
                            localRepository.saveLight(this@updateLight)
                        }
                    }
                }
            } else {
                // Non-Tuya types pick a use case by type; saveLight can be reached from both the
                // done callback and onSuccess of the returned flow.
                viewModel.baseLightFactoryUseCase.createUseCase(type).switchPower(
                    application = context?.applicationContext as LedRemoteApp,
                    light = this@updateLight,
                    on = status == 1,
                    done = {
                        scope.launch {
                            localRepository.saveLight(this@updateLight)
                        }
                    }
                )?.onSuccess {
                    scope.launch {
                        localRepository.saveLight(this@updateLight)
                    }
                }?.launchIn(scope)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so that every receiver instance in the process shares one lock.
         */
        private val tuyaDeviceLock = Mutex()
    }
}
