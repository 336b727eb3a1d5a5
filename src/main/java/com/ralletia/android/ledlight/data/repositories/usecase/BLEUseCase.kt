/*
 * Sends commands to Bluetooth LE LED lights and formats a different byte payload for each light
 * type. Every public command first calls connectDevice, which replaces the shared gatt connection,
 * and then stores a closure in characteristicAction. When discovery succeeds, the GATT callback
 * runs that closure on every characteristic of every service, so the payload is written to each
 * one. Because the callback reads the field only at discovery time, the most recently assigned
 * action is the one that runs. The routine timer for DMRRBA lights takes two writes, linked
 * through onWriteSuccess and the ready flag.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.graphics.Color
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.routineLightToLight
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.utils.hexToBytes
import com.ralletia.android.ledlight.utils.intToHex
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class BLEUseCase @Inject constructor(remoteRepository: LedRepository, localRepository: LocalRepository) :
    BaseLightUseCase() {

    /**
     * The single live connection; connectDevice closes it and replaces it, so only the most recent
     * light can be written to.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Run by onServicesDiscovered once for each discovered characteristic; every command
     * overwrites it with its own payload writer.
     */
    var characteristicAction: (BluetoothGattCharacteristic) -> Unit = {}
    /**
     * Called after each characteristic write with the result of ready && GATT_SUCCESS; only the
     * DMRRBA routine path installs a non-empty handler.
     */
    var onWriteSuccess: (Boolean) -> Unit = {}
    /**
     * Becomes false after the DMRRBA timer payload is sent, so later write callbacks report false
     * and that path sends eight zero bytes instead of the query.
     */
    var ready = true

    override fun onLightBound(app: LedRemoteApp, light: Light, fragment: BaseFragment?) {
        connectDevice(app, light)

        // Syncs the light's clock to the current local time, using a frame layout chosen by light
        // type.
        characteristicAction = { c ->
            val bytes = when (light.type) {
                LightType.QHM.ordinal -> ByteArray(11).also {
                    val now = Calendar.getInstance()
                    it[0] = 0x10.toByte()
                    it[1] = 0x14.toByte()
                    // toByte keeps only the low eight bits, so the year does not fit in one byte.
                    it[2] = now.get(Calendar.YEAR).toByte()
                    it[3] = now.get(Calendar.MONTH).toByte()
                    it[4] = now.get(Calendar.DAY_OF_MONTH).toByte()
                    it[5] = now.get(Calendar.HOUR_OF_DAY).toByte()
                    it[6] = now.get(Calendar.MINUTE).toByte()
                    it[7] = now.get(Calendar.SECOND).toByte()
                    it[8] = now.get(Calendar.DAY_OF_WEEK).toByte()
                    it[9] = 0x00.toByte()
                    it[10] = 0x01.toByte()
                }
                // Builds a hex string and converts it to bytes; the year is written as two bytes,
                // low byte first.
                LightType.DMRRBA.ordinal -> {
                    val now = Calendar.getInstance()
                    val year = now.get(Calendar.YEAR).intToHex()

                    // With a three-digit hex year such as abc, the else branch builds 5A0A01 + bc,
                    // pads with one 0, then appends a, giving 5A0A01bc0a.
                    val yType = if (year.length <= 2) {
                        "5A0A0100$year"
                    } else {
                        var str: String = buildString {
                            append("5A0A01")
                            append(
                                year.substring(
                                    year.length - 2,
                                    year.length
                                )
                            )
                        }
                        if (year.length != 4) {
                            val count = 4 - year.length
                            str += "0000".substring(0, count)
                        }
                        str += year.substring(0, year.length - 2)
                        str
                    }

                    val currentHex = buildString {
                        append(yType)
                        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
                        append((now.get(Calendar.MONTH) + 1).intToHex())
                        append(now.get(Calendar.DAY_OF_MONTH).intToHex())
                        append(now.get(Calendar.HOUR_OF_DAY).intToHex())
                        append(now.get(Calendar.MINUTE).intToHex())
                        append(now.get(Calendar.SECOND).intToHex())
                        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7; subtracting 1 gives 0 to
                        // 6.
                        append((now.get(Calendar.DAY_OF_WEEK) - 1).intToHex())
                    }

                    currentHex.hexToBytes()
                }
                else -> ByteArray(9).also {
                    val now = Calendar.getInstance()
                    it[0] = 0x7E.toByte()
                    it[1] = 0x07.toByte()
                    it[2] = 0x83.toByte()
                    it[3] = now.get(Calendar.HOUR_OF_DAY).toByte()
                    it[4] = now.get(Calendar.MINUTE).toByte()
                    it[5] = now.get(Calendar.SECOND).toByte()
                    it[6] = now.get(Calendar.DAY_OF_WEEK).toByte()
                    it[7] = 0xFF.toByte()
                    it[8] = 0xEF.toByte()
                }
            }
            c.value = bytes
            gatt?.writeCharacteristic(c)
        }

        // Requests discovery right after connectGatt; the connection callback also requests it
        // once the state is CONNECTED.
        gatt?.discoverServices()
    }

    /**
     * Returns null because no HTTP response exists here; the outcome only shows up through the
     * GATT callbacks.
     */
    override fun switchPower(app: LedRemoteApp, light: Light, status: Boolean, function: (() -> Unit)?): Flow<FlowResult<ResponseBody>>? {
        connectDevice(app, light)
        characteristicAction = { c ->
            val bytes = when (light.type) {
                LightType.QHM.ordinal -> ByteArray(3).also {
                    it[0] = 0xCC.toByte()
                    it[1] = if (status) 0x23.toByte() else 0x24.toByte()
                    it[2] = 0x33.toByte()
                }
                LightType.DMRRBA.ordinal -> {
                    val stat = if (status) "1" else "0"
                    byteArrayOf(0x5a.toByte(), 0x01.toByte(), 0x02.toByte(), stat.toInt().toByte())
                }
                else -> ByteArray(9).also {
                    val st = if (status) 1 else 0
                    it[0] = 0x7E.toByte()
                    it[1] = 0x04.toByte()
                    it[2] = 0x04.toByte()
                    // The third light type encodes power twice: F0 or 10 in byte 3 and 1 or 0 in
                    // byte 5.
                    it[3] = if (st != 0) 0xF0.toByte() else 0x10.toByte()
                    it[4] = 0x01.toByte()
                    it[5] = st.toByte()
                    it[6] = 0xFF.toByte()
                    it[7] = 0x00.toByte()
                    it[8] = 0xEF.toByte()
                }
            }
            c.value = bytes
            gatt?.writeCharacteristic(c)
        }
        // Callers must pass a non-null function; it runs as soon as the action is stored, before
        // any write has happened.
        function!!.invoke()
        return null
    }

    override fun changeColor(
        color: Int,
        app: LedRemoteApp,
        light: Light,
        function: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? {
        connectDevice(app, light)
        characteristicAction = { c ->
            val bytes = when (light.type) {
                LightType.QHM.ordinal -> byteArrayOf(
                    0x56.toByte(),
                    Color.red(color).toByte(),
                    Color.green(color).toByte(),
                    Color.blue(color).toByte(),
                    0x00.toByte(),
                    0xf0.toByte(),
                    0xaa.toByte()
                )
                LightType.DMRRBA.ordinal -> byteArrayOf(
                    0x5a.toByte(),
                    0x07.toByte(),
                    0x01.toByte(),
                    Color.red(color).toByte(),
                    Color.green(color).toByte(),
                    Color.blue(color).toByte()
                )
                else -> byteArrayOf(
                    0x7E.toByte(),
                    0x07.toByte(),
                    0x05.toByte(),
                    0x03.toByte(),
                    Color.red(color).toByte(),
                    Color.green(color).toByte(),
                    Color.blue(color).toByte(),
                    0x10.toByte(),
                    0xef.toByte()
                )
            }
            c.value = bytes
            gatt?.writeCharacteristic(c)
        }
        function!!.invoke()
        return null
    }

    override fun changeBrightness(
        app: LedRemoteApp,
        light: Light,
        brightness: Int,
        color: Int,
        function: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? {
        connectDevice(app, light)
        characteristicAction = { c ->
            val bytes = when (light.type) {
                // QHM has no separate brightness command, so each channel is scaled as a
                // percentage: red 200 at brightness 50 gives 100. A brightness between 0 and 100
                // keeps each result within 0 to 255.
                LightType.QHM.ordinal -> byteArrayOf(
                    0x56.toByte(),
                    ((Color.red(color) * brightness) / 100).toByte(),
                    ((Color.green(color) * brightness) / 100).toByte(),
                    ((Color.blue(color) * brightness) / 100).toByte(),
                    0x00.toByte(),
                    0xf0.toByte(),
                    0xaa.toByte()
                )
                // DMRRBA and the third type send the raw brightness value, which is truncated to
                // its low byte.
                LightType.DMRRBA.ordinal -> byteArrayOf(
                    0x5a.toByte(),
                    0x03.toByte(),
                    0x01.toByte(),
                    0x00.toByte(),
                    brightness.toByte()
                )
                else -> byteArrayOf(
                    0x7E.toByte(),
                    0x04.toByte(),
                    0x01.toByte(),
                    brightness.toByte(),
                    0xFF.toByte(),
                    0xFF.toByte(),
                    0xFF.toByte(),
                    0x00.toByte(),
                    0xEF.toByte()
                )
            }
            c.value = bytes
            gatt?.writeCharacteristic(c)
        }
        function!!.invoke()
        return null
    }

    override fun stopRoutine(
        app: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        // A null light makes the call do nothing, and the base class is not notified either.
        if (light != null) {
            sendRoutineTiming(false, light, routine, app)
            super.stopRoutine(app, routine, light, function)
        }
    }

    override fun startRoutine(
        app: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        if (light != null) {
            sendRoutineTiming(true, light, routine, app)
            super.startRoutine(app, routine, light, function)
        }
    }

    override fun cancelRoutine(
        app: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        if (light != null) {
            sendRoutineTiming(false, light, routine, app)
            super.cancelRoutine(app, routine, light, function)
        }
    }

    override fun restartRoutine(
        app: LedRemoteApp,
        routine: Routine,
        light: RoutineLight?,
        function: (() -> Unit)?
    ) {
        if (light != null) {
            sendRoutineTiming(true, light, routine, app)
            super.restartRoutine(app, routine, light, function)
        }
    }

    /**
     * Programs the device timer for a routine; on selects the start or stop flag, and light.status
     * selects the state the timer sets.
     */
    private fun sendRoutineTiming(
        on: Boolean,
        light: RoutineLight,
        routine: Routine,
        app: LedRemoteApp
    ) {
        connectDevice(app, light.routineLightToLight())
        // week[i] is true when day value i + 1 appears in routine.daysRepeat, so the list holds
        // seven flags.
        val week = ArrayList<Boolean>().also { lst ->
            for (i in 1..7) {
                lst.add(routine.daysRepeat.map { it.weekDay.value }.contains(i))
            }
        }

        characteristicAction = { c ->
            val bytes = when (light.type) {
                LightType.QHM.ordinal -> byteArrayOf(
                    0x23.toByte(),
                    if (on) 0xf0.toByte() else 0x0f.toByte(),
                    routine.hour.toByte(),
                    routine.minute.toByte(),
                    0x00.toByte(),
                    0xfe.toByte(),
                    if (light.status == 1) 0xf0.toByte() else 0x0f.toByte(),
                    0x32.toByte()
                )
                // The first write sends the query 5A0A04ff. When its write callback reports
                // success, the handler below writes the timer frame to the characteristic it
                // captured and then clears ready.
                LightType.DMRRBA.ordinal -> {
                    // The timer itself is sent once the first write has succeeded
                    onWriteSuccess = {
                        if (it) {
                            // light.status is inserted as its decimal text, so it forms one hex
                            // digit only while it stays between 0 and 9.
                            val prefix = "5A0A0301${if (on) "1" else "0"}${light.status}"
                            // The leading false shifts the week by one bit: day values 1 and 3 set
                            // bits 1 and 3, giving 0x0A, and bit 0 always stays clear.
                            val days = mutableListOf(false)
                            days.addAll(week)
                            var dayBits = 0
                            for (i in 0..7) {
                                if (days[i]) {
                                    dayBits = dayBits or (1 shl i)
                                }
                            }
                            c.value = (prefix + dayBits.intToHex() + "00" + routine.hour.intToHex() +
                                routine.minute.intToHex() + "00").hexToBytes()
                            gatt?.writeCharacteristic(c)
                            // Discovery runs again, so characteristicAction is invoked on every
                            // characteristic once more; because ready is now false, that pass
                            // writes zeros.
                            gatt?.discoverServices()
                            ready = false
                        }
                    }
                    if (ready) "5A0A04ff".hexToBytes() else ByteArray(8)
                }
                else -> {
                    // Bit 7 holds the on flag and bits 0 to 6 hold the days: values 1 and 3 with
                    // on give 0x80 | 0x05 = 0x85.
                    val status = if (on) 0x80 else 0x00
                    var s = 0
                    for (i in 0..6) {
                        if (week[i]) {
                            s = s or (1 shl i)
                        }
                    }
                    ByteArray(9).also { byt ->
                        byt[0] = 0x7E.toByte()
                        byt[1] = 0x08.toByte()
                        byt[2] = 0x82.toByte()
                        byt[3] = routine.hour.toByte()
                        byt[4] = routine.minute.toByte()
                        byt[5] = 0x00.toByte()
                        // This byte is inverted compared with QHM: status 1 maps to 0x00 here but
                        // to 0xf0 there.
                        byt[6] = if (light.status == 1) 0x00.toByte() else 0x01.toByte()
                        byt[7] = (status or s).toByte()
                        byt[8] = 0xef.toByte()
                    }
                }
            }
            c.value = bytes
            gatt?.writeCharacteristic(c)
        }
        gatt?.discoverServices()
    }

    /**
     * Opens a connection to the device at light.mac with autoConnect set to true, using a callback
     * that routes discovery and write results into the shared lambdas.
     */
    private fun connectDevice(app: LedRemoteApp, light: Light) {

        val btCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                super.onConnectionStateChange(gatt, status, newState)
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Uses the stored gatt field rather than the callback argument, which is the
                    // same connection while no newer one has replaced it.
                    this@BLEUseCase.gatt?.discoverServices()
                }
            }
            override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
                super.onServicesDiscovered(gatt, status)
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Every characteristic gets the action, not just one, so each payload is
                    // written wherever writeCharacteristic accepts it.
                    gatt?.services?.forEach {
                        it.characteristics.forEach { c ->
                            characteristicAction.invoke(c)
                        }
                    }
                }
            }
            override fun onCharacteristicWrite(
                gatt: BluetoothGatt?,
                characteristic: BluetoothGattCharacteristic?,
                status: Int
            ) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                // Reports false once ready is cleared, even when the write succeeded, which stops
                // the DMRRBA handler from resending the timer.
                onWriteSuccess(ready && status == BluetoothGatt.GATT_SUCCESS)
            }
        }

        val bLEManager = app.applicationContext?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // The old connection is disconnected and closed before being replaced, so each new command
        // drops the light connected before it.
        gatt?.disconnect()
        gatt?.close()
        gatt = bLEManager.adapter
            .getRemoteDevice(light.mac)
            .connectGatt(app.applicationContext, true, btCallback)
    }
}
