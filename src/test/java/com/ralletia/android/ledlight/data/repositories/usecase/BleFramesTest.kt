/*
 * Drives BaseViewModel's brightness, colour and routine calls for BLE lights and captures the
 * bytes written over GATT, using Robolectric's Bluetooth shadows. setUp starts RoomActivity and
 * takes the view model from the fragment in R.id.fragment. connectable makes the device at a MAC
 * offer one writable service and hands each new GATT link to a callback. strip, or the routine
 * test's own callback, then records the written frames in order. Each test idles the main looper
 * after its calls, so posted connection and write work runs before the frames are checked.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.RoutineTimeItem
import com.ralletia.android.ledlight.data.models.WeekDay
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

/**
 * The RGB frames BLE lights are written, by kind: QHM lights take brightness as the colour's
 * channels scaled down, DMRRBA lights take brightness and colour in frames of their own.
 */
@RunWith(RobolectricTestRunner::class)
class BleFramesTest {

    private val app get() = RuntimeEnvironment.getApplication() as LedRemoteApp
    private lateinit var viewModel: BaseViewModel

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(RoomActivity::class.java, Intent(app, RoomActivity::class.java)).setup().get()
        // Draining the main looper runs pending work before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
    }

    /** The light at [mac], through Robolectric's Bluetooth shadows: each GATT link it is given offers its writable service, then goes to [connected]. */
    private fun connectable(mac: String, connected: (BluetoothGatt) -> Unit) {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter.getRemoteDevice(mac)).setGattConnectionInterceptor(ShadowBluetoothDevice.BluetoothGattConnectionInterceptor { gatt ->
            val service = BluetoothGattService(UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            service.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
            shadowOf(gatt).addDiscoverableService(service)
            connected(gatt)
        })
    }

    /** The light at [mac]; returns the frames each GATT link was written. */
    private fun strip(mac: String): MutableList<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        connectable(mac) { gatt ->
            Handler(Looper.getMainLooper()).post {
                shadowOf(gatt).notifyConnection(mac)
                shadowOf(gatt).latestWrittenBytes?.let { frames += it }
            }
        }
        // The list is still empty when returned and fills only when the main looper is idled.
        return frames
    }

    private fun light(mac: String, type: LightType) =
        Light(idLight = mac, name = mac, room = -1, status = LIGHT_STATUS.ON.ordinal, color = Color.rgb(200, 100, 40), brightness = 100f, type = type.ordinal, mac = mac)

    @Test
    fun qhmLightsAreDimmedByScalingTheColourAndColouredInRgb() {
        val mac = "51:48:4D:00:00:01"
        val frames = strip(mac)
        val light = light(mac, LightType.QHM)
        viewModel.updateBrightness(light, 50f, app)
        viewModel.updateColor(Color.rgb(16, 160, 255), app, light)
        shadowOf(Looper.getMainLooper()).idle()
        // Half of (200, 100, 40); channels over 127 travel as their byte pattern.
        assertArrayEquals(byteArrayOf(0x56, 100, 50, 20, 0x00, 0xF0.toByte(), 0xAA.toByte()), frames[0])
        // The colour frame sends the new colour's channels as given, not scaled by the earlier
        // brightness of 50, in the same frame shape as the brightness frame.
        assertArrayEquals(byteArrayOf(0x56, 16, 160.toByte(), 255.toByte(), 0x00, 0xF0.toByte(), 0xAA.toByte()), frames[1])
    }

    @Test
    fun dmrrbaLightsTakeBrightnessAndColourInTheirOwnFrames() {
        val mac = "5A:00:00:00:00:02"
        val frames = strip(mac)
        val light = light(mac, LightType.DMRRBA)
        viewModel.updateBrightness(light, 50f, app)
        viewModel.updateColor(Color.rgb(16, 160, 255), app, light)
        shadowOf(Looper.getMainLooper()).idle()
        // Brightness 50 travels as one raw byte after the 0x5A 0x03 0x01 0x00 header. The colour
        // frame below carries red, green and blue unscaled after 0x5A 0x07 0x01.
        assertArrayEquals(byteArrayOf(0x5A, 0x03, 0x01, 0x00, 50), frames[0])
        assertArrayEquals(byteArrayOf(0x5A, 0x07, 0x01, 16, 160.toByte(), 255.toByte()), frames[1])
    }

    @Test
    fun aDmrrbaRoutineRepeatingOnSaturdaySetsTheSaturdayBitOfItsTimerFrame() {
        val mac = "5A:00:00:00:00:03"
        val frames = mutableListOf<ByteArray>()
        connectable(mac) { gatt ->
            // The light acknowledges each write afterwards, as a radio link does (the shadow would answer inside the write).
            val appCallback = shadowOf(gatt).gattCallback
            shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
                override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = appCallback.onServicesDiscovered(g, status)
                override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                    // Cloning copies the bytes at write time, so a later write to the same
                    // characteristic cannot change a recorded frame.
                    frames += c.value.clone()
                    Handler(Looper.getMainLooper()).post { appCallback.onCharacteristicWrite(g, c, status) }
                }
            })
        }
        val light = RoutineLight(1, mac, LightType.DMRRBA.ordinal, "Strip", LIGHT_STATUS.ON.ordinal, -1, 100f, mac = mac)
        val routine = Routine(name = "Weekend", hour = 8, minute = 15, lights = listOf(light), routineTimeItem = RoutineTimeItem(hour = 8, minute = 15),
            daysRepeat = listOf(DayOfWeek(WeekDay.SATURDAY, "Sat", true)), isEnable = true, requestCode = 900)
        // startRoutine is reached through the factory's use case for this light type, with an
        // empty completion callback.
        viewModel.baseLightFactoryUseCase.createUseCase(light.type).startRoutine(app, routine, light) {}
        // Idling runs the posted acknowledgement of the handshake, which is what lets the timer
        // frame follow it.
        shadowOf(Looper.getMainLooper()).idle()
        // The handshake, then once it is acknowledged the timer: on, light on, days (Saturday is bit 7), 08:15.
        assertArrayEquals(byteArrayOf(0x5A, 0x0A, 0x04, 0xFF.toByte()), frames[0])
        assertArrayEquals(byteArrayOf(0x5A, 0x0A, 0x03, 0x01, 0x11, 0x80.toByte(), 0x00, 8, 15, 0x00), frames[1])
    }
}
