/*
 * Switches whole rooms off and checks the result in the vendor records held by the server from
 * StandInTest. The first test stores two LIFX lights through the add-room screen's view model and
 * saves a room holding both. It then flips the detail screen's switch and deletes the room from
 * the edit screen. The second test stores a Hue lamp and a LAN Yeelight bulb directly through the
 * DAO and lets the Lights tab bind the bulb before the same switch is flipped. Every screen is a
 * fresh RoomActivity from open, and each asynchronous write is waited for with idle before it is
 * asserted.
 */
package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.StandInTest
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.repositories.usecase.YeeLightUseCase
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ledlight.server.LanBulbs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J8: a room is created with two LIFX lights, switched off (both stand-in lights go off) and deleted;
 * a room of a Yeelight bulb and a Hue lamp is switched off from its screen (both go off).
 */
@RunWith(RobolectricTestRunner::class)
class RoomTest : StandInTest() {


    /**
     * As used below, an intent without extras gives the add-room screen, ROOM_DETAIL_EXTRA the
     * detail screen and ROOM_EXTRA the edit screen; the returned fragment is the one in
     * R.id.fragment once its view exists.
     */
    private fun open(intent: Intent): BaseFragment {
        val activity = Robolectric.buildActivity(RoomActivity::class.java, intent).setup().get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        return activity.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment
    }

    /**
     * Reads a LIFX record's power field as a plain string such as on or off; getValue throws if
     * the id is absent.
     */
    private fun power(id: String) = (server.vendors.lifx.getValue(id)["power"] as JsonPrimitive).content

    @Test
    fun aRoomOfTwoLightsIsCreatedSwitchedOffAndDeleted() {
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        // The second light copies the first record with only its id replaced. Then every record is
        // set on, so switching the room off is a visible change.
        val seed = server.vendors.lifx.getValue("d073d5000001")
        server.vendors.lifx["d073d5000002"] = JsonObject(seed + ("id" to JsonPrimitive("d073d5000002")))
        server.vendors.lifx.replaceAll { _, light -> JsonObject(light + ("power" to JsonPrimitive("on"))) }

        // The add-room screen (RoomActivity without a room).
        val add = open(Intent(app, RoomActivity::class.java))
        val viewModel = add.viewModel!!
        viewModel.getPrefs().setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        val dao: AbsDao = viewModel.localRepository.dao
        listOf("d073d5000001", "d073d5000002").forEach {
            viewModel.insertLight(Light(idLight = it, name = it, room = 0, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal)) {}
        }
        idle { runBlocking { dao.observeLights().first().size == 2 } }
        val lights = runBlocking { dao.observeLights().first() }
        app.pendingItems.addAll(lights)

        // Both lights chosen, a name typed, Save.
        (add as com.ralletia.android.ledlight.ui.home.room.create.AddRoomFragment).lights.addAll(lights)
        add.requireView().findViewById<EditText>(R.id.edtName).setText("Living")
        add.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle { runBlocking { dao.observeRooms().first().isNotEmpty() } }
        val room: Room = runBlocking { dao.observeRooms().first() }.single()
        assertEquals("Living", room.name)
        // The lights' new room is waited for separately from the room row itself.
        idle { runBlocking { dao.getLightsByRoomId(room.id).size == 2 } }
        assertEquals(2, runBlocking { dao.getLightsByRoomId(room.id) }.size)

        // The room's detail screen: its switch turns both lights off.
        val detail = open(Intent(app, RoomActivity::class.java).putExtra(RoomActivity.ROOM_DETAIL_EXTRA, room))
        val switch = detail.requireView().findViewById<SwitchCompat>(R.id.switchOnOff)
        // Both lights were stored with status ON, and the switch must start checked so that one
        // click means off.
        assertTrue(switch.isChecked)
        switch.performClick()
        // Both records must read off, since checking one would pass after only a single light was
        // switched.
        idle { power("d073d5000001") == "off" && power("d073d5000002") == "off" }
        assertEquals("off", power("d073d5000001"))
        assertEquals("off", power("d073d5000002"))

        // The edit screen: Delete area, confirmed.
        val edit = open(Intent(app, RoomActivity::class.java).putExtra(RoomActivity.ROOM_EXTRA, room))
        edit.requireView().findViewById<View>(R.id.tvDeleteArea).performClick()
        idle { edit.childFragmentManager.findFragmentByTag("DeleteDialogFragment")?.view != null }
        val dialog = edit.childFragmentManager.findFragmentByTag("DeleteDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btnDelete).performClick()
        // Deletion is awaited until no room remains and no light still points at the deleted id.
        idle { runBlocking { dao.observeRooms().first().isEmpty() && dao.getLightsByRoomId(room.id).isEmpty() } }
        assertTrue(runBlocking { dao.observeRooms().first() }.isEmpty())
        // The lights themselves are kept: both stay in the DAO with room -1.
        assertEquals(listOf(-1, -1), runBlocking { dao.observeLights().first() }.map { it.room })
    }

    @Test
    fun aRoomOfAYeelightBulbAndAHueLampIsSwitchedOffFromItsDetail() {
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        server.vendors.hueKeys += "hue-app-key"
        // hue-1 is set on through its nested object, on holding on = true, which hueOn reads back
        // below.
        server.vendors.hue["hue-1"] = JsonObject(server.vendors.hue.getValue("hue-1") + ("on" to JsonObject(mapOf("on" to JsonPrimitive(true)))))
        // use closes the LAN bulb when the block ends, even if an assertion fails.
        LanBulbs.Yeelight().start().use { bulb ->
            bulb.props["power"] = JsonPrimitive("on")
            val add = open(Intent(app, RoomActivity::class.java))
            val viewModel = add.viewModel!!
            viewModel.getPrefs().setLightToken(LightType.PHILIPS_HUE.ordinal, "hue-app-key")
            // commit writes the bridge address synchronously, so it is stored before any screen
            // reads the prefs.
            viewModel.localRepository.prefs.edit().putString("base_ip_address_philips_hue", "127.0.0.1").commit()
            val dao: AbsDao = viewModel.localRepository.dao
            // insertRoom returns the new row id as a Long, and the Room is rebuilt with it as an
            // Int so the detail intent carries the stored id.
            val room = Room(id = runBlocking { dao.insertRoom(Room(icon = 0, name = "Bedroom")) }.toInt(), icon = 0, name = "Bedroom")
            // The bulb, added last, is listed (and switched) first: it reports back at once.
            runBlocking {
                dao.insertLight(Light(idLight = "hue-1", name = "Lamp", room = room.id, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.PHILIPS_HUE.ordinal))
                dao.insertLight(Light(idLight = bulb.address, name = "Bulb", room = room.id, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.YEELIGHT.ordinal))
            }
            app.pendingItems.addAll(runBlocking { dao.observeLights().first() })
            // The Lights tab binds the bulb to its use case.
            add.parentFragmentManager.beginTransaction().add(android.R.id.content, HomeLightFragment()).commitNow()
            idle { YeeLightUseCase.devices.any { it.address == bulb.address } }

            val detail = open(Intent(app, RoomActivity::class.java).putExtra(RoomActivity.ROOM_DETAIL_EXTRA, room))
            detail.requireView().findViewById<SwitchCompat>(R.id.switchOnOff).performClick()
            // Reads hue-1's on.on as the string true or false.
            val hueOn = { ((server.vendors.hue.getValue("hue-1")["on"] as JsonObject)["on"] as JsonPrimitive).content }
            idle { (bulb.props["power"] as JsonPrimitive).content == "off" && hueOn() == "false" }
            assertEquals("off", (bulb.props["power"] as JsonPrimitive).content)
            assertEquals("false", hueOn())
        }
    }
}
