/*
 * Runs a saved routine whenever this receiver gets a broadcast. It reads the stored routines once
 * and uses the first one, then reads the stored lights once. For each light id listed in that
 * routine that matches a stored light, it switches the light on and applies the routine's
 * brightness, and for non-Sengled lights its color too, falling back to the light's own values.
 * Sengled lights go through a server lookup, an MQTT connection and a "switch" publish before
 * brightness is set; other types go through the view model's switchState call. All work runs on
 * this receiver's own IO scope, whose handler logs uncaught exceptions.
 */
package com.ralletia.android.ledlight.ui.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.SengledServerResponse
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScheduleOnReceiver : Hilt_ScheduleOnReceiver() {
    @Inject
    lateinit var localRepository : LocalRepository
    @Inject
    lateinit var viewModel: BaseViewModel
    /**
     * Work is launched here rather than awaited, so onReceive returns before any light is updated.
     */
    private val scope = CoroutineScope(
        Job() + Dispatchers.IO + object : CoroutineExceptionHandler {
            // Returning the handler's companion key is what lets the coroutine context treat this
            // object as its exception handler.
            override val key: CoroutineContext.Key<*>
                get() {
                    return CoroutineExceptionHandler
                }

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val message = exception.toString()
                Log.e("ScheduleOnReceiver", message, exception)
            }
        })

    companion object {
        // Index of the routine that is applied: always the first stored one.
        const val DEFAULT_VALUE = 0
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt injects the fields in the generated parent's onReceive, so this call must come
        // before localRepository or viewModel are used.
        super.onReceive(context, intent)
        scope.launch(Dispatchers.IO) {
            val flowMC = localRepository.dao.observeCustomizes().flowOn(Dispatchers.IO)
            // The current routines and lights are read once, so the routine is applied once per
            // broadcast.
            flowMC.first().let {customizeList->
                val listSize = customizeList.size
                // With no stored routine, the broadcast does nothing.
                if(listSize != 0){
                    val customize = customizeList[DEFAULT_VALUE]
                    scope.launch(Dispatchers.IO) {
                        val flowLights = localRepository.dao.observeLights().flowOn(Dispatchers.IO)
                        flowLights.first().let { lightList ->
                            val listSize = lightList.size
                            // Comma-separated ids of the lights this routine switches on
                            val lightsRoutine = customize.lights?.split(",")?.toTypedArray()?.toMutableList() ?: mutableListOf()
                            // Ids with no matching stored light are skipped; trimming both sides
                            // lets "12, 34" match lights "12" and "34".
                            for(lightId in lightsRoutine){
                                val indexAux = lightList.indexOfFirst { it.idLight.trim() == lightId.trim() }
                                if(indexAux != -1){
                                    val light = lightList[indexAux]
                                    val appGlobal = (context?.applicationContext as LedRemoteApp)
                                    // The stored type is an int compared against the enum ordinal.
                                    when (light.type) {
                                        LightType.SENGLED.ordinal -> {
                                            val masterId = light.idLight
                                            // Launches the brightness update for this light on the
                                            // receiver's scope.
                                            fun routineReceived (brilloRoutineReceived: Float) {
                                                viewModel.updateBrightness(light, brilloRoutineReceived, appGlobal)?.launchIn(scope)
                                            }
                                            val idAux = viewModel.getLightTypeName(LightType.SENGLED.ordinal)
                                            // If the type name is blank, this Sengled light is
                                            // skipped entirely.
                                            if (!idAux.isBlank()) {
                                                // Connects over MQTT, switches the light on, then applies the brightness
                                                fun sengledConnection(response: SengledServerResponse) {
                                                    val switchON = "1"
                                                    // A missing address is passed on as an empty
                                                    // endpoint.
                                                    val endpointId = response.inceptionAddr ?: ""
                                                    // The client id is the type name with "@lifeApp"
                                                    // appended.
                                                    appGlobal.sengledMqttConnect(endpointId, idAux + "@lifeApp", appGlobal) {
                                                        appGlobal.publish(masterId, "switch", switchON) {
                                                            // Brightness is only sent once the switch-on publish
                                                            // reports back; the routine's value wins over the
                                                            // light's stored one.
                                                            routineReceived(customize.brightness ?: light.brightness)
                                                        }
                                                    }
                                                }

                                                // The MQTT steps run only when the server lookup
                                                // succeeds.
                                                viewModel.getSengledServerFlow().onSuccess(action = {
                                                    sengledConnection(it)
                                                }).launchIn(scope)
                                            }
                                        }
                                        else -> {
                                            // Color and brightness are launched only after
                                            // switching on succeeds, and they run side by side
                                            // with no order between them.
                                            viewModel.switchState(light, true, appGlobal, true)?.onSuccess(action = {
                                                viewModel.updateColor(customize.color ?: light.color, appGlobal, light)?.launchIn(scope)
                                                viewModel.updateBrightness(light, customize.brightness ?: light.brightness, appGlobal)?.launchIn(scope)
                                            })?.launchIn(scope)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
