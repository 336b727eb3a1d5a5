/*
 * Routes light commands either to the Thing SDK or to a per-type use case, and wraps the local
 * database for the screens that extend it. Power, brightness and colour calls check the light's
 * type against tuyaLightTypes. Listed types put a fresh device instance into the shared tuyaDevice
 * field, call TuyaUtils.selectDevice so that TuyaUtils.currentDevice can supply the DP codes, then
 * publish JSON DPs and return null. Other types return the Flow from the use case built by
 * baseLightFactoryUseCase. setUpTuyaRoutine either creates a cloud timer and records its id
 * locally, or deletes a recorded timer, and database writes run on viewModelScope with
 * Dispatchers.IO.
 */
package com.ralletia.android.ledlight.ui.base

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.LoadingAware
import com.ralletia.android.ledlight.arch.extensions.ViewErrorAware
import com.ralletia.android.ledlight.data.models.DpsTimeModel
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.Timer
import com.ralletia.android.ledlight.data.network.response.SengledServerResponse
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.data.repositories.usecase.BaseLightFactoryUseCase
import com.ralletia.android.ledlight.utils.TuyaUtils
import com.google.gson.Gson
import com.calverex.sdk.os.ThingOSTimer
import com.calverex.smart.android.device.builder.ThingTimerBuilder
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.IThingDevice
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * The repositories are field-injected, so they are set only after the constructor has run and must
 * not be read from an init block of this class or a subclass.
 */
open class BaseViewModel @Inject constructor() : ViewModel(), ViewErrorAware, LoadingAware {

    @Inject
    lateinit var ledRepository: LedRepository

    /**
     * Builds the handler for any light whose type is not in tuyaLightTypes.
     */
    @Inject
    lateinit var baseLightFactoryUseCase: BaseLightFactoryUseCase

    /**
     * Supplies the DAO used for lights and timers, plus the per-type tokens behind
     * getLightTypeName and saveSetting.
     */
    @Inject
    lateinit var localRepository: LocalRepository

    /** The screens reach the stored preferences as `getPrefs().sharedPreferences`. */
    fun getPrefs(): LocalRepository = localRepository

    /**
     * For listed types this starts the switch and returns null, and completion is reported only
     * through onSuccess. For other types it returns the use case's Flow, which the caller must
     * collect.
     */
    fun switchState(
        light: Light,
        isPowerOn: Boolean,
        application: LedRemoteApp,
        useSelectDevice: Boolean = false,
        onSuccess: () -> Unit = {}
    ): Flow<FlowResult<ResponseBody>>? = if (tuyaLightTypes.contains(light.type)) {
        // Set before branching because switchLight reads tuyaDevice and returns early while it is
        // null.
        tuyaDevice = ThingHomeSdk.newDeviceInstance(light.idLight)
        if (useSelectDevice) {
            // With useSelectDevice, the home list and device states are fetched first, and the
            // switch happens only after the device with this idLight reports its state. A null
            // context skips the switch entirely.
            application.applicationContext?.let { context ->
                TuyaUtils.queryHomeList(context) { homeId ->
                    ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(object : IThingHomeResultCallback {
                        override fun onSuccess(bean: HomeBean?) {
                            bean?.let { home ->
                                home.deviceList.forEach { dev ->
                                    TuyaUtils.loadDeviceState(dev?.devId) { _, _, _ ->
                                        if (light.idLight == dev.devId) {
                                            // The instance is rebuilt just before switching
                                            // because the shared field may have been replaced by
                                            // another call while the asynchronous lookups were
                                            // pending.
                                            tuyaDevice = ThingHomeSdk.newDeviceInstance(light.idLight)
                                            switchLight(light.idLight, isPowerOn, onSuccess)
                                        }
                                    }
                                }
                            }
                        }

                        // On error the light is not switched and onSuccess is never called.
                        override fun onError(errorCode: String?, errorMsg: String?) {}
                    })
                }
            }
        } else {
            switchLight(light.idLight, isPowerOn, onSuccess)
        }
        // The null result tells the caller that no Flow exists on this path.
        null
    } else baseLightFactoryUseCase.createUseCase(light.type)
        .switchPower(application, light, isPowerOn, onSuccess)

    /**
     * Runs onResult on the IO dispatcher, not the main thread, so the callback must not touch
     * views directly.
     */
    fun deleteLight(light: Light, onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = localRepository.dao.deleteLight(light)
            // A return value of -1 from the DAO is treated as failure and suppresses the callback.
            if (res != -1)
                onResult.invoke()
        }
    }

    /**
     * Reads the token stored under the given type number, which is the LightType ordinal at the
     * call sites here.
     */
    fun getLightTypeName(type:Int) = localRepository.getLightToken(type)

    /**
     * Passes the token saved for LightType.SENGLED to the server request.
     */
    fun getSengledServerFlow(): Flow<FlowResult<SengledServerResponse>> =
        ledRepository.getServerSengled(getLightTypeName(LightType.SENGLED.ordinal))

    /**
     * Stores the token under the type number, so a later getLightTypeName with the same number
     * returns it.
     */
    fun saveSetting(type: Int,token:String?) =
        localRepository.setLightToken(type,token)

    /**
     * isTuya true creates a cloud timer for the routine's time and days. False looks up the timer
     * stored for this device and requestCode and deletes it on the cloud side.
     */
    fun setUpTuyaRoutine(routine: Routine?, light: RoutineLight, function: (() -> Unit)?,isTuya: Boolean) {
        val devId = light.idLight
        // Unpadded hour and minute, so hour 7 and minute 5 give "7:5".
        val timeZone = "${routine?.hour}:${routine?.minute}"
        var stringLoop = ""
        // One character per weekday value 1 to 7: '1' if the routine repeats on that value,
        // otherwise '0'. With a null routine the string stays empty.
        for (weekInt in 1..7) {
            if (routine != null) {
                stringLoop += if (routine.daysRepeat.map { it.weekDay.value }.contains(weekInt)) "1" else "0"
            }
        }

        // Move the last day of the week to the front of the loop string
        if (stringLoop.isNotEmpty()) {
            // Rotates the string right by one place: days with values 1 and 7 give "1000001",
            // which becomes "1100000".
            val first = stringLoop.last()
            stringLoop = first + stringLoop.substring(0, stringLoop.lastIndex)
        }
        // Status 1 means the timer will switch the light on, and any other status means it will
        // switch it off.
        if (isTuya) {
            val mode = if (light.status == 1) true else false
            // Runs once the SDK returns the new timer id, and stores it under this device and the
            // routine's requestCode so the removal branch can find it later.
            val addAlarmCallback: (String) -> Unit = {
                val timer = Timer(System.currentTimeMillis().toInt(), devId, routine?.requestCode.toString(), it)
                insertTimer(timer) { function?.invoke() }
            }
            // Must run before currentDevice is read, because the DP code lookup below depends on
            // the selected device.
            TuyaUtils.selectDevice(devId ?: "")
            val key = TuyaUtils.currentDevice?.codeMap?.get("switch_led")

            TuyaUtils.currentDevice.toString()
            mapOf(key to mode).toString()
            // The action holds the switch DP code mapped to the on/off mode, together with the
            // time string. If the device has no "switch_led" code, the map stays empty.
            val actionStr = DpsTimeModel(hashMapOf<String, Any>().apply { if (key != null) put(key, mode) }, timeZone).let { dps ->
                Gson().toJson(dps)
            }
            val timerBuilderTypeJson = ThingTimerBuilder.Builder()
                .taskName("").devId(devId).deviceType(TimerDeviceTypeEnum.DEVICE).actions(actionStr)
                .loops(stringLoop).aliasName("Test").status(1)
                .appPush(false).build()
            // The timer row is saved only when the SDK returns a non-null id.
            ThingOSTimer.getTimerInstance().addTimer2(timerBuilderTypeJson, object : IThingDataCallback<String> {
                override fun onSuccess(result: String?) {
                    result?.let(addAlarmCallback)
                }

                // Failures are ignored, so nothing is saved locally and the completion function is
                // not called.
                override fun onError(errorCode: String?, errorMessage: String?) {}
            })
        } else {
            // Matches the key written by addAlarmCallback, which also converts requestCode with
            // toString.
            val requestCode = routine?.requestCode.toString()
            viewModelScope.launch(Dispatchers.IO) {
                val timer = localRepository.dao.getTimer(devId, requestCode)

                // The SDK call is made from the main thread after the DAO lookup on IO. When no
                // timer is stored, nothing is sent.
                withContext(Dispatchers.Main) {
                    timer?.let {
                        val timerId = it.timerId
                        val timerIdList = mutableListOf<String?>().apply { add(timerId) }
                        TuyaUtils.selectDevice(devId ?: "")
                        // Deletes only the cloud timer, and the local Timer row is left as it is.
                        ThingOSTimer.getTimerInstance().updateTimerStatus(
                            devId, TimerDeviceTypeEnum.DEVICE,
                            timerIdList, TimerUpdateEnum.DELETE, object : IResultCallback {
                                override fun onError(code: String?, error: String?) {}

                                override fun onSuccess() {}
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Shared between calls: switchState, updateBrightness and updateColor each overwrite it before
     * publishing, and switchLight uses whatever it holds.
     */
    var tuyaDevice : IThingDevice? = null

    /**
     * Publishes a single DP that maps the device's "switch_led" code to the requested state, and
     * calls onSuccess only when the SDK confirms.
     */
    fun switchLight(id: String, isPowered: Boolean, onSuccess: () -> Unit) {
        val mDevice = tuyaDevice ?: return
        TuyaUtils.selectDevice(id)
        val switchKey = TuyaUtils.currentDevice?.codeMap?.get("switch_led")
        // A map built from code "x" and true serialises to {"x":true}.
        val publisPowerJsonString = JSON.toJSONString(hashMapOf(switchKey to isPowered))
        mDevice.publishDps(
            publisPowerJsonString,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {}

                override fun onSuccess() {
                    onSuccess.invoke()
                }
            }
        )
    }



    /**
     * Listed types receive two DP writes, work mode "white" and then the brightness. onSuccess
     * fires only when the brightness write succeeds.
     */
    fun updateBrightness(
        light: Light,
        value: Float?,
        application: LedRemoteApp,
        onSuccess: () -> Unit = {},
): Flow<FlowResult<ResponseBody>>? =
        if (tuyaLightTypes.contains(light.type)) {
            // Replaces the shared device before publishing, so switchLight later acts on this
            // light.
            tuyaDevice = ThingHomeSdk.newDeviceInstance(light.idLight)
            val idLight = light.idLight
            tuyaDevice?.let { mDevice ->
                value?.let { brightness ->
                    TuyaUtils.selectDevice(idLight)
                    val brightValue =
                        TuyaUtils.currentDevice?.codeMap?.get("bright_value")
                            ?: ""
                    val workingMode =
                        TuyaUtils.currentDevice?.codeMap?.get("work_mode")
                            ?: ""
                    // The scale depends on the brightness code: for 50f, code "3" gives 75 and any
                    // other code gives 500.
                    val brightnessValue =
                        if (brightValue == "3") brightness.toInt() + 25 else brightness.toInt() * 10

                    val publisWorkingModeJsonString = JSON.toJSONString(hashMapOf<String, Any>().apply {
                        put(workingMode, "white")
                    })
                    val publisBrightValueJsonString = JSON.toJSONString(hashMapOf<String, Any>().apply {
                        put(brightValue, brightnessValue)
                    })

                    // Failures of the work-mode write are ignored and do not stop the brightness
                    // write.
                    mDevice.publishDps(publisWorkingModeJsonString,
                        object : IResultCallback {
                            override fun onError(code: String?, error: String?) {}

                            override fun onSuccess() {}
                        })

                    mDevice.publishDps(publisBrightValueJsonString,
                        object : IResultCallback {
                            override fun onError(code: String?, error: String?) {}

                            override fun onSuccess() {
                                onSuccess.invoke()
                            }
                        })
                }
                // The Thing path yields null whether or not a value was given. The other path
                // sends 0 when value is null.
                null
            }
        } else baseLightFactoryUseCase.createUseCase(light.type)
            .changeBrightness(application, light, value?.toInt() ?: 0,
                light.color,onSuccess)

    /**
     * The cast lets the use case's changeColor result be returned as the same Flow type as the
     * other commands.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateColor(
        color: Int,
        application: LedRemoteApp,
        light: Light,
        onSuccess: () -> Unit = {}
    ): Flow<FlowResult<ResponseBody>>? =
        if (tuyaLightTypes.contains(light.type)) {
            tuyaDevice = ThingHomeSdk.newDeviceInstance(light.idLight)
            val idLight = light.idLight
            tuyaDevice?.let { mDevice ->
                TuyaUtils.selectDevice(idLight)
                val colorDataValue =
                    TuyaUtils.currentDevice?.codeMap?.get("colour_data")
                        ?: ""
                val workingMode =
                    TuyaUtils.currentDevice?.codeMap?.get("work_mode")
                        ?: ""

                // Splits the ARGB int into RGB and converts it to HSV, where hue is 0 to 360 and
                // saturation and value are 0 to 1.
                val redValue = Color.red(color)
                val greenValue = Color.green(color)
                val blueValue = Color.blue(color)
                val hsv = FloatArray(3)
                Color.RGBToHSV(redValue, greenValue, blueValue, hsv)
                // Short form uses four hex digits each for hue, saturation times 1000 and value
                // times 1000: pure red gives "0000" + "03e8" + "03e8".
                val widthColorValue = String.format("%04x", hsv[0].toInt())
                val widthColorValue2 = String.format("%04x", (hsv[1] * 1000).toInt())
                val widthColorValue3 = String.format("%04x", (hsv[2] * 1000).toInt())

                // Long colour data: RGB hex followed by HSV hex; otherwise HSV with four digits per part
                val colorValue =
                    if (((TuyaUtils.currentDevice?.dps?.get(colorDataValue) as? String)?.length ?: 0) > 12)
                        // Chosen when the device's current colour DP string is longer than 12
                        // characters. Pure red gives "ff0000", then "0000" for hue, then "FF" and
                        // "FF" for saturation and value scaled to 255.
                        String.format(
                            "#%02x%02x%02x",
                            redValue,
                            greenValue,
                            blueValue
                        ).replace("#", "") +
                                String.format("%04X", hsv[0].toInt()).substring(0, 4) +
                                String.format("%02X", (hsv[1] * 255).toInt()).substring(0, 2) +
                                String.format("%02X", (hsv[2] * 255).toInt()).substring(0, 2)
                    else widthColorValue + widthColorValue2 + widthColorValue3

                val publisWorkingModeJsonString = JSON.toJSONString(hashMapOf<String, Any>().apply {
                    put(workingMode, "colour")
                })
                val publisBrightValueJsonString = JSON.toJSONString(hashMapOf<String, Any>().apply {
                    put(colorDataValue, colorValue)
                })

                // Switches to colour mode first, and its result is ignored.
                mDevice.publishDps(publisWorkingModeJsonString,
                    object : IResultCallback {
                        override fun onError(code: String?, error: String?) {}

                        override fun onSuccess() {}
                    })

                mDevice.publishDps(publisBrightValueJsonString,
                    object : IResultCallback {
                        override fun onError(code: String?, error: String?) {}

                        override fun onSuccess() {
                            onSuccess.invoke()
                        }
                    })
                // Both Thing writes are only queued here, so the caller learns of completion
                // solely through onSuccess.
                null
            }
        } else baseLightFactoryUseCase.createUseCase(light.type)
            .changeColor(color,application ,light
                , onSuccess) as Flow<FlowResult<ResponseBody>>?

    fun updateLight(light:Light,onResult: () -> Unit = {}) {
        // Unlike deleteLight and insertLight, this switches to the main thread before running
        // onResult.
        viewModelScope.launch(Dispatchers.IO) {
            val res = localRepository.saveLight(light)
            if (res != -1)
                withContext(Dispatchers.Main) { onResult.invoke() }
        }
    }

    /**
     * Runs the completion function on the main thread after the row has been written, whatever the
     * DAO returns.
     */
    private fun insertTimer(timer: Timer, function: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            localRepository.dao.insertTimer(timer)
            withContext(Dispatchers.Main) { function?.invoke() }
        }
    }

    /**
     * Does nothing if a light with the same idLight is already stored. Otherwise it calls function
     * on the IO dispatcher when the insert returns a row id other than -1.
     */
    fun insertLight(light:Light,function: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if(localRepository.dao.lightExists(light.idLight))
                return@launch
            val res = localRepository.dao.insertLight(light)
            if (res != -1L)
                function.invoke()
        }
    }

    /**
     * Membership is checked by enum ordinal, so reordering LightType changes which stored type
     * numbers are routed to the Thing SDK.
     */
    companion object {
        // Light types controlled through the Tuya (Thing) SDK
        val tuyaLightTypes = listOf(
            LightType.FEIT.ordinal, LightType.MERKURY.ordinal, LightType.GEENI.ordinal, LightType.CREE.ordinal,
            LightType.DAYBETTER.ordinal, LightType.APOLLO.ordinal, LightType.MONSTER.ordinal, LightType.TENMIRO.ordinal,
            LightType.LUMIN.ordinal, LightType.GOSUND.ordinal, LightType.TZUMI.ordinal, LightType.ILINK.ordinal,
            LightType.LOTUS.ordinal, LightType.MAGICLIGHT.ordinal, LightType.GUSODOR.ordinal,
            LightType.ROMALL.ordinal, LightType.HYRION.ordinal, LightType.ASAHOME.ordinal, LightType.TUYA.ordinal, LightType.VIBE.ordinal,
            LightType.VIRAL_LIGHTS.ordinal, LightType.AURA.ordinal, LightType.TREATLIFE.ordinal, LightType.MICOMLAN.ordinal,
            LightType.ILLUMI.ordinal, LightType.ELK_LIGHTING.ordinal, LightType.TJOY.ordinal, LightType.QZYL.ordinal, LightType.BYTECH_LED.ordinal,
            LightType.USTELLAR.ordinal, LightType.LEPRO.ordinal, LightType.ZAVJYET.ordinal, LightType.MODI.ordinal, LightType.TEXSENS.ordinal,
            LightType.INTERTEK.ordinal, LightType.TASMOR.ordinal, LightType.ENERGY_STAR.ordinal, LightType.JERYYEN.ordinal, LightType.IDEC.ordinal,
            LightType.LEELEBERD.ordinal, LightType.OTHERS.ordinal
        )
    }
}
