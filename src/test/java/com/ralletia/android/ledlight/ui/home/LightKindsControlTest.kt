package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.StandInTest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.slider.Slider
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.arch.extensions.toChromaticityXy
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.SengledLoginRequest
import com.ralletia.android.ledlight.data.repositories.usecase.YeeLightUseCase
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailDialogFragment
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter
import com.ralletia.android.ledlight.ui.service.WizService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ledlight.server.LanBulbs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.UUID
import kotlin.concurrent.thread

/**
 * J6 for the light kinds that are not cloud lights: a Hue bridge light, a Nanoleaf panel, a WiZ
 * (UDP) bulb, a Yeelight (TCP) bulb and a BLE strip are switched on, dimmed and coloured from the
 * light's detail screen; each stand-in then holds the new state. A Sengled (MQTT) light is driven
 * from the main screen's Lights tab.
 */
@RunWith(RobolectricTestRunner::class)
class LightKindsControlTest : StandInTest() {

    private val app get() = RuntimeEnvironment.getApplication() as LedRemoteApp

    /** The add-room screen's activity, whose view model stores the light as the add-light wizard does. */
    private fun hostWith(light: Light, prefs: Map<String, String> = emptyMap(), token: String? = null): Pair<RoomActivity, Light> {
        val activity = Robolectric.buildActivity(RoomActivity::class.java, Intent(app, RoomActivity::class.java)).setup().get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        val viewModel: BaseViewModel = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
        val edit = viewModel.localRepository.prefs.edit()
        prefs.forEach { (key, value) -> edit.putString(key, value) }
        edit.commit()
        token?.let { viewModel.getPrefs().setLightToken(light.type, it) }
        viewModel.insertLight(light) {}
        val dao = viewModel.localRepository.dao
        idle { runBlocking { dao.observeLights().first().isNotEmpty() } }
        val stored = runBlocking { dao.observeLights().first() }.single()
        app.pendingItems.clear()
        app.pendingItems.add(stored)
        return activity to stored
    }

    /** Long-press on a light: its detail screen, shown in [manager] as the Lights tab and room detail show it. */
    private fun openDetail(manager: FragmentManager, light: Light): LightDetailFragment {
        val dialog = LightDetailDialogFragment().apply { arguments = bundleOf("light" to light, "open_from_manage" to false) }
        dialog.show(manager, "LightDetailDialogFragment")
        idle { dialog.isAdded && dialog.childFragmentManager.fragments.filterIsInstance<LightDetailFragment>().any { it.view != null } }
        return dialog.childFragmentManager.fragments.filterIsInstance<LightDetailFragment>().single()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Power switch on, brightness slider dragged to its middle, red picked on the wheel; returns the brightness set. */
    private fun switchDimAndColour(detail: LightDetailFragment, switched: () -> Boolean): Float {
        val view = detail.requireView()
        view.findViewById<View>(R.id.switchOnOff).performClick()
        idle { switched() && detail.light?.status == LIGHT_STATUS.ON.ordinal }
        assertEquals(LIGHT_STATUS.ON.ordinal, detail.light?.status)

        // The dialog's window gets no layout pass here: the slider and the wheel are laid out by hand.
        val slider = view.findViewById<Slider>(R.id.brightnessSlider)
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 1000, 120)
        touch(slider, MotionEvent.ACTION_DOWN, 500f, 60f)
        touch(slider, MotionEvent.ACTION_UP, 500f, 60f)
        val brightness = slider.value
        assertEquals(brightness, detail.light!!.brightness, 0f)

        val wheel = view.findViewById<View>(R.id.colorWheelView)
        wheel.layout(0, 0, 1000, 1000)
        // The right edge of the wheel: hue 0 at full saturation, red.
        touch(wheel, MotionEvent.ACTION_DOWN, 1000f, 500f)
        assertEquals(Color.RED, detail.light!!.color)
        return brightness
    }

    private fun JsonElement?.at(vararg path: String): String =
        path.fold(this) { node, key -> (node as JsonObject)[key] }.let { (it as JsonPrimitive).content }

    @Test
    fun aHueBridgeLightIsSwitchedDimmedAndColoured() {
        val key = "hue-app-key"
        server.vendors.hueKeys += key
        val (activity, light) = hostWith(
            Light(idLight = "hue-1", name = "Hue Lamp", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.PHILIPS_HUE.ordinal),
            mapOf("base_ip_address_philips_hue" to "127.0.0.1"), key
        )
        val hue = { server.vendors.hue.getValue("hue-1") }
        val detail = openDetail(activity.supportFragmentManager, light)

        val brightness = switchDimAndColour(detail) { hue().at("on", "on") == "true" }
        idle { hue().at("dimming", "brightness").toFloat() == brightness && hue().at("color", "xy", "x").toFloat() > 0.5f }
        assertEquals("true", hue().at("on", "on"))
        assertEquals(brightness, hue().at("dimming", "brightness").toFloat(), 0f)
        val (x, y) = Color.RED.toChromaticityXy()
        assertEquals(x.toFloat(), hue().at("color", "xy", "x").toFloat(), 0.0001f)
        assertEquals(y.toFloat(), hue().at("color", "xy", "y").toFloat(), 0.0001f)
    }

    @Test
    fun aNanoleafPanelIsSwitchedDimmedAndColoured() {
        val token = "nanoleaf-token"
        server.vendors.nanoleafTokens += token
        val (activity, light) = hostWith(
            Light(idLight = "S19124C8036", name = "Shapes", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 60f, type = LightType.NANOLEAF.ordinal),
            mapOf("base_ip_address_nanoleaf" to "127.0.0.1"), token
        )
        val panel = { server.vendors.nanoleaf.getValue("S19124C8036")["state"] }
        val detail = openDetail(activity.supportFragmentManager, light)

        val brightness = switchDimAndColour(detail) { panel().at("on", "value") == "true" }
        idle { panel().at("brightness", "value") == brightness.toInt().toString() && panel().at("sat", "value") == "100" }
        assertEquals("true", panel().at("on", "value"))
        assertEquals(brightness.toInt().toString(), panel().at("brightness", "value"))
        assertEquals("0", panel().at("hue", "value"))
        assertEquals("100", panel().at("sat", "value"))
    }

    @Test
    fun aWizBulbIsSwitchedDimmedAndColoured() {
        // The app's own socket holds UDP port 38899 on every address of this machine, so the bulb at
        // 127.0.0.1:38899 reads its datagrams from that socket; if another process holds the port,
        // the app has no socket and sends nothing.
        val socket = WizService.getInstance().socket
        assumeTrue("UDP port 38899 is taken on this machine", socket != null)
        LanBulbs.Wiz(socket!!).start().use { bulb ->
            val (activity, light) = hostWith(
                Light(idLight = "a8bb50000001", name = "WiZ", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.WIZ.ordinal),
                mapOf("base_ip_address_wiz" to "127.0.0.1")
            )
            val detail = openDetail(activity.supportFragmentManager, light)

            val brightness = switchDimAndColour(detail) { true }
            // Sends wait a second after the last one, so the dimming and the colour may come in either order.
            idle(15) { bulb.pilot["r"] != null && bulb.pilot["dimming"].toString() == brightness.toInt().toString() }
            assertEquals("true", bulb.pilot["state"].toString())
            assertEquals(brightness.toInt().toString(), bulb.pilot["dimming"].toString())
            assertEquals(listOf("255", "0", "0"), listOf("r", "g", "b").map { bulb.pilot[it].toString() })
        }
    }

    /** The Lights tab reads the WiZ bulb's state on the shared socket: another light's reply that comes first is not taken for it. */
    @Test
    fun aWizBulbsStateIsNotTakenFromAnotherLightsReply() {
        val socket = WizService.getInstance().socket
        assumeTrue("UDP port 38899 is taken on this machine", socket != null)
        val (activity, _) = hostWith(
            Light(idLight = "a8bb50000001", name = "WiZ", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.WIZ.ordinal),
            mapOf("base_ip_address_wiz" to "127.0.0.1")
        )
        // The bulb at 127.0.0.1 is already reading the app's socket when the tab asks, so it takes the
        // getPilot off it. Another light, at 127.0.0.2, answers first; then the bulb answers the tab,
        // which asks once from each of its two start-up jobs (the second request, a second later, is
        // left unread).
        val bulb = thread(isDaemon = true, name = "wiz-bulb") {
            socket!!.soTimeout = 15_000
            val request = DatagramPacket(ByteArray(4096), 4096)
            do socket.receive(request) while (String(request.data, 0, request.length).let { "getPilot" !in it || "result" in it })
            val send = { from: String, pilot: String ->
                val reply = """{"method":"getPilot","env":"pro","result":$pilot}""".encodeToByteArray()
                DatagramSocket(0, InetAddress.getByName(from)).use { it.send(DatagramPacket(reply, reply.size, request.socketAddress)) }
            }
            send("127.0.0.2", """{"mac":"a8bb50000002","state":false,"dimming":90}""")
            repeat(2) { send("127.0.0.1", """{"mac":"a8bb50000001","state":true,"dimming":40}""") }
        }
        val tab = HomeLightFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val reported = mutableListOf<String>()
        (tab.viewModel as HomeLightViewModel).lightsLiveData.observe(tab.viewLifecycleOwner) { lights -> reported += lights.map { it.idLight } }
        val stored = { runBlocking { tab.viewModel.localRepository.dao.observeLights().first() }.single() }

        idle(15) { !bulb.isAlive && reported.size == 2 && stored().status == LIGHT_STATUS.ON.ordinal }
        assertEquals(listOf("a8bb50000001", "a8bb50000001"), reported)
        assertEquals(LIGHT_STATUS.ON.ordinal, stored().status)
        assertEquals(40f, stored().brightness, 0f)
    }

    @Test
    fun aYeelightBulbIsSwitchedDimmedAndColoured() {
        LanBulbs.Yeelight().start().use { bulb ->
            val (activity, light) = hostWith(
                Light(idLight = bulb.address, name = "Yeelight", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.YEELIGHT.ordinal)
            )
            // The Lights tab binds each listed light to its use case.
            val tab = HomeLightFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            idle { YeeLightUseCase.devices.any { it.address == bulb.address } }
            val detail = openDetail(tab.childFragmentManager, light)

            val brightness = switchDimAndColour(detail) { true }
            idle { (bulb.props["rgb"] as JsonPrimitive).content == 0xFF0000.toString() }
            assertEquals("on", (bulb.props["power"] as JsonPrimitive).content)
            assertEquals(brightness.toInt().toString(), (bulb.props["bright"] as JsonPrimitive).content)
            assertEquals(0xFF0000.toString(), (bulb.props["rgb"] as JsonPrimitive).content)
        }
    }

    /** The Lights tab's check of Kasa lights: the bulb the cloud cannot reach is deleted, the one that answers is kept. */
    @Test
    fun aKasaLightThatDoesNotAnswerIsDeletedAndTheOneThatAnswersKept() {
        val token = "kasa-token"
        server.vendors.tpLinkTokens += token
        val answering = "8012A1B2C3D4"
        val silent = "8012A1B2C3D5"
        // The cloud also lists a bulb it cannot reach: filed under another key, the passthrough finds
        // no device with its id and answers "Device is offline".
        server.vendors.tpLink["unreachable"] = JsonObject(server.vendors.tpLink.getValue(answering) + ("deviceId" to JsonPrimitive(silent)))
        val kasa = { id: String -> Light(idLight = id, name = id, room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 100f, type = LightType.KASA_TP_LINK.ordinal) }
        val (activity, _) = hostWith(kasa(silent), token = token)
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
        viewModel.insertLight(kasa(answering)) {}
        val stored = { runBlocking { viewModel.localRepository.dao.observeLights().first() } }
        idle { stored().size == 2 }

        // The tab lists the newest first: the bulb that answers, then the one that does not.
        val tab = HomeLightFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle { stored().map { it.idLight } == listOf(answering) && stored().single().connected == 1 }
        assertEquals(listOf(answering), stored().map { it.idLight })
        assertEquals(1, stored().single().connected)
    }

    @Test
    fun aSengledLightIsSwitchedDimmedAndColouredFromTheMainScreen() {
        val (room, light) = hostWith(
            Light(idLight = "B0CE18000001", name = "Porch", room = 0, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.SENGLED.ordinal)
        )
        // Logged in to the Sengled cloud as the add-light wizard logs in: the session id is the stored token.
        val viewModel = (room.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
        val login = runBlocking { viewModel.ledRepository.sengledLogin(SengledLoginRequest("2", "sengledpass1", "sengled@example.com", "uuid", "life", "life")).single() }
        viewModel.saveSetting(LightType.SENGLED.ordinal, (login as FlowResult.Success).value.jsessionId)

        // The main screen connects the MQTT client to the server the cloud names.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(30) { app.mqttClient?.isConnected == true && main.getPageFragment(MainPagerAdapter.PAGE.HOME.ordinal)?.childFragmentManager?.fragments?.firstOrNull()?.view != null }
        val home = main.getPageFragment(MainPagerAdapter.PAGE.HOME.ordinal)!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val tab = home.getPageFragment(0) as HomeLightFragment
        val bulb = { server.vendors2.sengled.getValue("B0CE18000001") }

        tab.switchLightState(light, {}, false)
        idle { bulb()["switch"] == "0" }
        assertEquals("0", bulb()["switch"])
        tab.switchLightState(light, {}, true)
        // The tab records the switch once the server has taken it; a colour is sent only to a light that is on.
        idle { bulb()["switch"] == "1" && tab.getLights().single().status == LIGHT_STATUS.ON.ordinal }
        with(BaseFragment) { tab.updateLightBrightness(light, 30f) }
        tab.updateLightColor(Color.BLUE, light) {}
        idle { bulb().size == 3 }
        assertEquals(mapOf("switch" to "1", "brightness" to "30", "color" to "0:0:255"), bulb())
    }

    @Test
    fun aBleStripIsSwitchedDimmedAndColoured() {
        val mac = "BE:FF:20:00:00:01"
        val frames = mutableListOf<ByteArray>()
        // The strip, through Robolectric's Bluetooth shadows: every GATT connection the app opens
        // reaches it and finds one writable characteristic.
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter.getRemoteDevice(mac)).setGattConnectionInterceptor(ShadowBluetoothDevice.BluetoothGattConnectionInterceptor { gatt ->
            val service = BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            service.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
            shadowOf(gatt).addDiscoverableService(service)
            // The strip answers once the app's connect call has returned, as a real link does.
            android.os.Handler(Looper.getMainLooper()).post {
                shadowOf(gatt).notifyConnection(mac)
                shadowOf(gatt).latestWrittenBytes?.let { frames += it }
            }
        })
        val (activity, light) = hostWith(
            Light(idLight = mac, name = "Strip", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.BLEDOM.ordinal, mac = mac)
        )
        val detail = openDetail(activity.supportFragmentManager, light)
        val brightness = switchDimAndColour(detail) { true }
        idle { frames.size >= 3 }
        // Each command opens its own link and writes its frame once the strip's services are found.
        assertArrayEquals(byteArrayOf(0x7E, 0x04, 0x04, 0xF0.toByte(), 0x01, 0x01, 0xFF.toByte(), 0x00, 0xEF.toByte()), frames[0])
        assertArrayEquals(byteArrayOf(0x7E, 0x04, 0x01, brightness.toInt().toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0x00, 0xEF.toByte()), frames[1])
        assertArrayEquals(byteArrayOf(0x7E, 0x07, 0x05, 0x03, 0xFF.toByte(), 0x00, 0x00, 0x10, 0xEF.toByte()), frames[2])
    }
}
