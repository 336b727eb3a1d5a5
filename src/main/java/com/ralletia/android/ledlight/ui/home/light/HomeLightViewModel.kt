/*
 * Loads the current state of each light brand that has at least one locally saved light, and
 * publishes the results through one LiveData. executeLights finds which LightType values occur in
 * the local list. For each one it reads stored rows from the light DAO (the Bluetooth types and
 * WYZE), collects a brand flow from ledRepository (Hue, Nanoleaf, Sengled, TP-Link, LIFX), calls
 * WizService, or goes through ThingHomeSdk for every other type. Each result is mapped to Light
 * and assigned to lightsLiveData, replacing its previous value rather than merging into it, so
 * observers see a series of partial lists in whatever order the sources answer. Failed TP-Link and
 * WiZ reads emit placeholder lights, and a ThingHomeSdk type with no logged-in user is handed back
 * through onDeletedLightLocal.
 */
package com.ralletia.android.ledlight.ui.home.light

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.arch.extensions.deviceBeanToLight
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.hsvToRgb
import com.ralletia.android.ledlight.arch.extensions.lifxToLight
import com.ralletia.android.ledlight.arch.extensions.sengledToLight
import com.ralletia.android.ledlight.arch.extensions.tpLinkToLight
import com.ralletia.android.ledlight.arch.extensions.wizToLight
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.LightDetailRequestTpLink
import com.ralletia.android.ledlight.data.network.request.LightsRequestTpLink
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailParams
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailRequestData
import com.ralletia.android.ledlight.data.network.request.TpLinkLightDetailRequestSystem
import com.ralletia.android.ledlight.data.network.response.LightResponseWiz
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.service.WizService
import com.ralletia.android.ledlight.utils.PHUtilities
import com.ralletia.android.ledlight.utils.TpLinkUtils
import com.ralletia.android.ledlight.utils.TuyaUtils
import com.google.gson.Gson
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

/**
 * Hilt builds this view model through the injected no-argument constructor.
 */
@HiltViewModel
class HomeLightViewModel @Inject constructor() : BaseViewModel() {
    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Stands in for a light whose state could not be read (a TP-Link detail error or a failed WiZ
     * call). Each emission gets a fresh instance with the brand's type.
     */
    private fun placeholderFor(type: Int, idLight: String = "mac") = Light(
        idLight = idLight,
        name = "xxx",
        room = -1,
        status = LIGHT_STATUS.OFF.ordinal,
        color = -1,
        brightness = 0f,
        type = type,
        connected = 0
    )

    /**
     * Holds the only output of this class. Every branch assigns a whole new list here instead of
     * appending to the current one, so the value always holds the latest single-source result.
     */
    val lightsLiveData = MutableLiveData<List<Light>>()
    /**
     * lightsLocal only decides which brands get queried; its entries are never emitted themselves.
     * onDeletedLightLocal receives a LightType ordinal when a ThingHomeSdk-backed type cannot be
     * loaded because no user is logged in.
     */
    fun executeLights(
        context: Context,
        lightsLocal: ArrayList<Light>,
        onDeletedLightLocal: (ledTypeHome: Int) -> Unit
    ) {
        // Runs on the main dispatcher because LiveData.value may only be assigned on the main
        // thread, and the flows started below with launchIn(viewModelScope) collect on
        // viewModelScope's main dispatcher too.
        viewModelScope.launch(Dispatchers.Main) {
            // With an empty local list the filter below matches no type, so this empty list is the
            // only emission.
            if (lightsLocal.isEmpty()) {
                lightsLiveData.value = arrayListOf()
            }
            // Each type present locally is handled exactly once, in LightType declaration order,
            // however many local lights share it. For example, two local Hue lights and one WIZ
            // light start one Hue request and one WiZ request.
            LightType.values().filter { type ->
                lightsLocal.count { it.type == type.ordinal } != 0
            }.forEach {
                when (it) {
                    LightType.QHM,
                    LightType.SYLVANIA,
                    LightType.DMRRBA,
                    LightType.CYNC,
                    LightType.KS03,
                    LightType.YEELIGHT,
                    LightType.BLEDOM -> {
                        // These types are not polled over the network; their lights are re-read
                        // from the local database by type.
                        getLightsBLE(it.ordinal)
                    }

                    LightType.PHILIPS_HUE -> {
                        // A blank value for this type skips the brand, so no request is made and
                        // lightsLiveData is not touched for it. The same non-blank check gates
                        // Nanoleaf, Sengled, TP-Link and LIFX.
                        if (getLightTypeName(it.ordinal).isNotBlank()) {
                            // The flow is started with launchIn, so it runs on its own and later
                            // brands in the loop do not wait for it.
                            ledRepository
                                .getLightsPhilipsHue(
                                    localRepository.getBaseIpAddress(it.ordinal),
                                    getLightTypeName(it.ordinal),
                                )
                                .onSuccess(action = { lights ->
                                    val newLights = arrayListOf<Light>()
                                    lights.data.forEach { data ->
                                        val x = data.color?.xy?.x ?: 0f
                                        // A light with no xy color data falls back to 0f for both
                                        // coordinates instead of being skipped.
                                        val y = data.color?.xy?.y ?: 0f

                                        val color = floatArrayOf(x, y)
                                        // Every Hue light in the response goes into one list,
                                        // which is emitted once after the loop.
                                        newLights.add(
                                            Light(
                                                idLight = data.id,
                                                name = data.metadata.name,
                                                room = -1,
                                                status = if (data.status.isTurnOn) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal,
                                                color = PHUtilities.xyToColor(
                                                    color
                                                ),
                                                brightness = data.dimming.brightness,
                                                type = LightType.PHILIPS_HUE.ordinal
                                            )
                                        )
                                    }
                                    lightsLiveData.value = newLights
                                })
                                .launchIn(viewModelScope)
                        }
                    }

                    // The Nanoleaf response describes a single device, so exactly one Light is
                    // emitted per successful call.
                    LightType.NANOLEAF -> {
                        // The request uses the stored base IP address for this type together with
                        // the value checked here.
                        if (getLightTypeName(it.ordinal).isNotBlank()) {
                            // Saturation is scaled by 0.01 before the HSV conversion, so a
                            // reported sat of 50 becomes 0.5f, while hue is passed through
                            // unchanged. The error handler only reads the message, so a failure
                            // leaves lightsLiveData as it was.
                            ledRepository
                                .getLightsNanoleaf(
                                    localRepository.getBaseIpAddress(it.ordinal),
                                    getLightTypeName(it.ordinal),
                                )
                                .onSuccess(action = { light ->
                                    val newLights = arrayListOf<Light>()
                                    newLights.add(
                                        Light(
                                            idLight = light.serialNo,
                                            name = light.name,
                                            room = -1,
                                            status = if (light.state.status.value) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal,
                                            color = FloatArray(3).hsvToRgb(
                                                light.state.hue.value.toFloat(),
                                                0.01f * light.state.sat.value
                                            ),
                                            brightness = light.state.brightness.value.toFloat(),
                                            type = LightType.NANOLEAF.ordinal
                                        )
                                    )
                                    lightsLiveData.value = newLights
                                })
                                .onError({ error ->
                                        error.message
                                    }
                                )
                                .launchIn(viewModelScope)
                        }
                    }

                    // Sengled devices are mapped one by one with sengledToLight.
                    LightType.SENGLED -> {
                        if (getLightTypeName(it.ordinal).isNotBlank()) {
                            ledRepository
                                .getDevicesSengled(getLightTypeName(it.ordinal))
                                .onSuccess(action = { deviceSengledRs ->
                                    deviceSengledRs.deviceList?.forEach { device ->
                                        val newLights = arrayListOf<Light>()
                                        // A new one-element list is built inside the device loop.
                                        newLights.add(device.sengledToLight())
                                        // Each device replaces the previous value, so when the
                                        // loop ends the LiveData holds only the last device in
                                        // deviceList. A null deviceList emits nothing.
                                        lightsLiveData.value = newLights
                                    }
                                })
                                .launchIn(viewModelScope)
                        }
                    }

                    // Uses two levels of requests: getDeviceList lists the devices, then each
                    // device gets its own passthrough detail request, and each detail result emits
                    // its own one-element list.
                    LightType.KASA_TP_LINK -> {
                        // The same value checked here is also passed into every per-device detail
                        // request.
                        if (getLightTypeName(it.ordinal).isNotBlank()) {
                            ledRepository
                                .getLightsTpLink(
                                    getLightTypeName(it.ordinal),
                                    LightsRequestTpLink("getDeviceList")
                                )
                                .onSuccess(action = { resultTL ->
                                    resultTL.result?.deviceList?.forEach { lightTp ->
                                        val newLight = lightTp.tpLinkToLight()
                                        // A device with no deviceId is still queried, with an
                                        // empty string as the id.
                                        ledRepository
                                            .getLightDetailTpLink(
                                                LightDetailRequestTpLink(
                                                    "passthrough",
                                                    TpLinkLightDetailParams(
                                                        deviceId = lightTp.deviceId ?: "",
                                                        requestData = TpLinkLightDetailRequestData(
                                                            TpLinkLightDetailRequestSystem(null)
                                                        ),
                                                        getLightTypeName(LightType.KASA_TP_LINK.ordinal)
                                                    )
                                                )
                                            )
                                            .onSuccess(action = { item ->
                                                val newLights = arrayListOf<Light>()
                                                val stateLight = TpLinkUtils
                                                    .parseLightState(item)
                                                if (stateLight.msgError != null) {
                                                    // A fresh placeholder carrying this device's id
                                                    // and the KASA_TP_LINK type is added.
                                                    newLights.add(
                                                        placeholderFor(
                                                            LightType.KASA_TP_LINK.ordinal,
                                                            lightTp.deviceId ?: "mac"
                                                        )
                                                    )
                                                } else {
                                                    // newLight was built from the list entry before the
                                                    // detail call. These fields are overwritten on that
                                                    // same object with the live state read by
                                                    // TpLinkUtils.parseLightState.
                                                    newLight.brightness = stateLight.brightness.toFloat()
                                                    // Only onOff == 1 counts as on; any other value,
                                                    // including 0, maps to OFF.
                                                    newLight.status =
                                                        if (stateLight.onOff == 1) {
                                                            LIGHT_STATUS.ON.ordinal
                                                        } else {
                                                            LIGHT_STATUS.OFF.ordinal
                                                        }
                                                    // Hue and saturation from the parsed state are
                                                    // passed to hsvToRgb as they are.
                                                    newLight.color = FloatArray(3)
                                                        .hsvToRgb(
                                                            stateLight.hue.toFloat(),
                                                            stateLight.saturation.toFloat(),
                                                        )
                                                    // Only a successful detail read sets connected to 1.
                                                    // The error placeholder keeps connected = 0.
                                                    newLight.connected = 1

                                                    newLights.add(newLight)
                                                }
                                                lightsLiveData.value = newLights
                                            })
                                            .launchIn(viewModelScope)
                                    }
                                })
                                .launchIn(viewModelScope)
                        }
                    }

                    // Each LIFX light is mapped with lifxToLight.
                    LightType.LIFX -> {
                        if (getLightTypeName(it.ordinal).isNotBlank()) {
                            ledRepository
                                .getLightsLifx(getLightTypeName(it.ordinal))
                                .onSuccess(action = { resultTL ->
                                    resultTL.forEach { lightLifx ->
                                        val newLight = lightLifx.lifxToLight()
                                        // As with Sengled, the list is rebuilt for every light.
                                        val newLights = arrayListOf<Light>()
                                        newLights.add(newLight)
                                        // Each assignment overwrites the last, so after the loop
                                        // only the final LIFX light remains in the LiveData.
                                        lightsLiveData.value = newLights
                                    }
                                })
                                .launchIn(viewModelScope)
                        }
                    }

                    // WiZ is keyed on a stored IP address instead of getLightTypeName, and a blank
                    // IP skips the brand.
                    LightType.WIZ -> {
                        val ip = localRepository.getBaseIpAddress(LightType.WIZ.ordinal)
                        // The result arrives through a callback from WizService rather than a
                        // flow, with a success flag and the raw response text.
                        if (ip.isNotBlank()) WizService.getInstance().getLights(ip) { status, result ->
                            val newLights = arrayListOf<Light>()
                            // On success the response text is parsed with Gson into
                            // LightResponseWiz and converted with wizToLight. On failure a
                            // placeholder with idLight "mac" and the WIZ type is used.
                            val newLight =
                                if (status) Gson().fromJson(
                                    result,
                                    LightResponseWiz::class.java
                                ).wizToLight()
                                else {
                                    // A fresh placeholder with the WIZ type is emitted.
                                    placeholderFor(LightType.WIZ.ordinal)
                                }
                            // Exactly one light is emitted per callback, whether real or
                            // placeholder.
                            newLights.add(newLight)
                            lightsLiveData.value = newLights
                        }
                    }

                    // The blank-name check for WYZE happens inside getLightsWyze, not here.
                    LightType.WYZE -> {
                        getLightsWyze()
                    }

                    else -> {
                        // The ordinal is captured so that the callbacks below tag their lights
                        // with the type being processed.
                        val type = it.ordinal
                        // Without a logged-in ThingHomeSdk user nothing is requested, and the
                        // caller is asked to remove the local lights of this type instead.
                        if (ThingHomeSdk.getUserInstance().isLogin) {
                            // Request all devices
                            TuyaUtils.queryHomeList(context) { home ->
                                ThingHomeSdk.newHomeInstance(home)
                                    .getHomeDetail(object : IThingHomeResultCallback {
                                        // A null bean emits nothing.
                                        override fun onSuccess(bean: HomeBean?) {
                                            if (null != bean) {
                                                // This list is filled from the loadDeviceState
                                                // callbacks, one Light per device, all tagged with
                                                // the captured type.
                                                val newLights = arrayListOf<Light>()
                                                bean.deviceList?.size
                                                bean.deviceList.forEach { deviceBean ->
                                                    TuyaUtils.loadDeviceState(
                                                        deviceBean.devId
                                                    ) { status, brightness, rgb ->
                                                        newLights.add(
                                                            deviceBean.deviceBeanToLight(
                                                                status, brightness, rgb, type
                                                            )
                                                        )
                                                    }
                                                }
                                                // The list object is assigned after the device loop
                                                // has issued every loadDeviceState call.
                                                lightsLiveData.value = newLights
                                            }
                                        }

                                        // Errors from the home detail request are ignored, so
                                        // lightsLiveData keeps its previous value.
                                        override fun onError(errorCode: String?, errorMsg: String?) {
                                        }
                                    })
                            }
                        } else {
                            // Delete Tuya light
                            onDeletedLightLocal(type)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the stored lights of one type from the database and emits them without any network
     * call.
     */
    private fun getLightsBLE(type: Int) {
        viewModelScope.launch {
            // The DAO query runs inside the coroutine, and its result is emitted as stored.
            val lights = localRepository.lightDao.getLightsByType(type)
            // Switches to the main dispatcher because LiveData.value must be assigned on the main
            // thread.
            withContext(Dispatchers.Main) {
                lightsLiveData.value = lights
            }
        }
    }

    /**
     * Emits the stored WYZE lights, but only when getLightTypeName for WYZE is non-blank. The
     * checked value is not used by the query itself.
     */
    private fun getLightsWyze() {
        viewModelScope.launch {
            if (getLightTypeName(LightType.WYZE.ordinal).isBlank()) {
                // A blank name ends the coroutine without emitting, so the previous LiveData value
                // stays.
                return@launch
            }
            // The rows come from the database as for the Bluetooth types, so no Wyze service is
            // contacted here.
            val lights = localRepository.lightDao.getLightsByType(LightType.WYZE.ordinal)
            withContext(Dispatchers.Main) {
                lightsLiveData.value = lights
            }
        }
    }
}
