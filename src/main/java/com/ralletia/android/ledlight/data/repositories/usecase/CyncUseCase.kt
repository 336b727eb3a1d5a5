/*
 * Controls Cync lights over a Telink Bluetooth mesh. Power, brightness and color calls first go
 * through connectLight, which does one-time setup guarded by CyncUtils.busy, stores the mesh name
 * and password, and scans for the target; the command bytes are sent only from the scan callback,
 * and the methods return null flows at once. Routine actions skip connecting and send a 10-byte
 * schedule payload to the device through setSchedule. Shared state lives in the CyncUtils
 * singleton and in LightAdapter.meshName.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.service.TelinkLightService
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.utils.CyncUtils
import com.telink.bluetooth.LeBluetooth
import com.telink.bluetooth.light.LightAdapter

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import javax.inject.Inject

class CyncUseCase @Inject constructor(
    remoteRepository: LedRepository,
    localRepository: LocalRepository
) : BaseLightUseCase() {
    /**
     * The done callback runs from the scan callback, not when this method returns.
     */
    fun connectLight(application: LedRemoteApp, meshName: String, meshPassword: Int, mac: String, done: (() -> Unit)?) {
        val cyncUtils = CyncUtils.getInstance()
        // One-time setup is guarded by busy, which is set before the work starts. Later calls
        // skip straight to the mesh settings and the scan.
        if (!cyncUtils.busy) {
            cyncUtils.busy = true
            // When the application context is null, lightService stays null and every later
            // sendCommandNoResponse call is skipped by the safe call.
            val applicationContext: Context? = application.applicationContext
            cyncUtils.lightService = if (applicationContext != null) {
                val service = TelinkLightService()
                service.mAdapter = LightAdapter()
                service.mBinder = service.LocalBinder()
                service.mAdapter.start(applicationContext)
                service
            } else {
                null
            }
            application.doInit()
            // The service is bound only if the application has neither started nor connected it,
            // and serviceStarted is set first so a later pass does not bind again.
            if (!application.serviceStarted && !application.serviceConnected) {
                application.serviceStarted = true
                val bindIntent = Intent(application.mContext, TelinkLightService::class.java)
                application.bindService(bindIntent, application.mServiceConnection, Context.BIND_AUTO_CREATE)
            }
            // CyncUtils is registered for scan results, scan timeouts and status changes from the
            // Telink events.
            application.addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", cyncUtils)
            application.addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT", cyncUtils)
            application.addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", cyncUtils)
            val leBluetooth = LeBluetooth.getInstance()
            val appContext = application.applicationContext
            val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Location counts as enabled when either the GPS or the network provider is on.
            leBluetooth.isLocationEnabled = gps || network
            synchronized(leBluetooth) {
                if (leBluetooth.mAdapter == null) {
                    leBluetooth.mAdapter = (appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                }
            }
            val enablingBluetooth = LeBluetooth.getInstance()
            val enablingContext = application.applicationContext
            synchronized(enablingBluetooth) {
                if (enablingBluetooth.mAdapter == null) {
                    enablingBluetooth.mAdapter = (enablingContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                }
            }
            // Turn Bluetooth on if it is currently off
            val bluetoothAdapter = enablingBluetooth.mAdapter
            // Nothing is attempted when the device has no Bluetooth adapter.
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
                bluetoothAdapter.enable()
            }
        }
        // These run on every call, so a later call with other values replaces the mesh settings
        // used by the shared scanner.
        cyncUtils.meshName = meshName
        cyncUtils.meshPassword = meshPassword
        LightAdapter.meshName = meshName
        cyncUtils.startScan(mac) {
            done?.invoke()
        }
    }

    /**
     * Nothing is sent when routineLight is null or lightService is null.
     */
    fun setSchedule(routine: Routine, routineLight: RoutineLight?, type: Int, enabled: Boolean) {
        routineLight?.let { rl ->
            val caseDay = mutableListOf<Boolean>()
            // caseDay[i-1] is true when some repeat day has weekDay.value equal to i, for i from 1
            // to 7.
            for (i in 1..7) {
                caseDay.add(routine.daysRepeat.map {
                    it.weekDay.value
                }.contains(i))
            }
            val cyncUtils = CyncUtils.getInstance()
            val enabledFlag = if (enabled) 128 else 0
            val params = ByteArray(10)
            params[0] = type.toByte()
            // requestCode keeps only its low 8 bits, so request codes 1 and 257 produce the same
            // byte.
            params[1] = routine.requestCode.toByte()
            // Combines the enabled flag (128 or 0) with the routine light's status and bit 0x10
            // forced on; status 1 with enabled true gives 128 or 1 or 16 = 145, stored by toByte
            // as -111.
            params[2] = (enabledFlag or (rl.status or 0x10)).toByte()
            params[3] = 0
            // Repeat-day bit mask; the first slot is always unset
            val weekdays = mutableListOf(false)
            weekdays.addAll(caseDay)
            var dayMask = 0
            // Bit i is set when weekdays[i] is true; day values 1 and 7 set bits 1 and 7, giving 2
            // + 128 = 130, stored as byte -126.
            for (i in 0 until weekdays.size) {
                if (weekdays[i]) {
                    dayMask = dayMask or (1 shl i)
                }
            }
            params[4] = dayMask.toByte()
            params[5] = routine.hour.toByte()
            params[6] = routine.minute.toByte()
            params[7] = 0
            params[8] = 1
            params[9] = 0
            cyncUtils.lightService?.sendCommandNoResponse(229.toByte(), rl.deviceId, params)
        }
    }

    override fun startRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        // Each routine action uses its own type byte in the payload, and unlike the base class
        // none of them touch AlarmUtils.
        setSchedule(routine, routineLight, 0, true)
        done?.invoke()
    }

    override fun stopRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        setSchedule(routine, routineLight, 4, false)
        done?.invoke()
    }

    override fun restartRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        setSchedule(routine, routineLight, 3, true)
        done?.invoke()
    }

    override fun cancelRoutine(application: LedRemoteApp, routine: Routine, routineLight: RoutineLight?, done: (() -> Unit)?) {
        setSchedule(routine, routineLight, 1, false)
        done?.invoke()
    }

    override fun onLightBound(application: LedRemoteApp, light: Light, fragment: BaseFragment?) {
        // The light's mac serves as both the mesh name and the scan target, and no callback is
        // passed.
        connectLight(application, light.mac, light.accessKey, light.mac, null)
    }

    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        on: Boolean,
        done: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? {
        // done waits for the scan callback, since the command is only sent from there.
        connectLight(application, light.mac, light.accessKey, light.idLight) {
            val cyncUtils = CyncUtils.getInstance()
            if (on) {
                // The first parameter byte carries the power state, 1 for on and 0 for off.
                cyncUtils.lightService?.sendCommandNoResponse((-48).toByte(), light.deviceId, byteArrayOf(1, 0, 0))
            } else {
                cyncUtils.lightService?.sendCommandNoResponse((-48).toByte(), light.deviceId, byteArrayOf(0, 0, 0))
            }
            done?.invoke()
        }
        return null
    }

    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light,
        brightness: Int,
        currentBrightness: Int,
        done: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? {
        connectLight(application, light.mac, light.accessKey, light.idLight) {
            val cyncUtils = CyncUtils.getInstance()
            // Only the low byte of brightness is kept: 200 is sent as -56 with the same bit
            // pattern, and 300 becomes 44.
            val params = byteArrayOf(brightness.toByte())
            cyncUtils.lightService?.sendCommandNoResponse((-46).toByte(), light.deviceId, params)
            done?.invoke()
        }
        return null
    }

    override fun changeColor(newColor: Int, application: LedRemoteApp, light: Light, done: (() -> Unit)?): Flow<Unit>? {
        connectLight(application, light.mac, light.accessKey, light.idLight) {
            val cyncUtils = CyncUtils.getInstance()
            // RGB components of the color, preceded by the mode byte
            val params = byteArrayOf(
                4,
                (newColor shr 16 and 0xff).toByte(),
                (newColor shr 8 and 0xff).toByte(),
                (newColor and 0xff).toByte()
            )
            cyncUtils.lightService?.sendCommandNoResponse((-30).toByte(), light.deviceId, params)
            done?.invoke()
        }
        return null
    }
}
