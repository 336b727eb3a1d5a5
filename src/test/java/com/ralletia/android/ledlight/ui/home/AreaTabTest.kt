/*
 * Tests room management against the server's Hue light data in one long scenario and one short
 * validation case. The long test seeds two unassigned Hue lights through the lights tab's view
 * model. It then creates a room from the Area tab's sheet, renames it, applies the first backend
 * scene, switches it off and deletes it, checking the dao, the tab's rooms list and the server's
 * light state after each step. Each later step depends on the earlier ones, because it finds the
 * created room at row 0.
 */
package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.StandInTest
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.toChromaticityXy
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.HomeRoomFragment
import com.ralletia.android.ledlight.ui.home.room.IconFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.ui.home.room.create.AddLightFragment
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomFragment
import com.ralletia.android.ledlight.ui.home.room.create.RoomDialogFragment
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json
import ledlight.server.LedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * J8 from the Area tab: a room is created with an icon and two Hue lights, renamed, given one of
 * the backend's scenes, switched off (both bridge lights go off) and deleted.
 */
@RunWith(RobolectricTestRunner::class)
class AreaTabTest : StandInTest() {

    /**
     * A getter, so each access asks Robolectric for the current application instead of keeping one
     * captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LedRemoteApp

    /** A list inside a dialog window gets no layout pass here: it is laid out by hand before a row is tapped. */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        // Uses fixed 1080 by 1920 exact specs; without this pass findViewHolderForAdapterPosition
        // finds no holder, and the !! at the call sites throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Returns the last attached child of type T that has a view, or null; the isAdded check avoids
     * reading childFragmentManager of a detached fragment, which throws, so the same helper can
     * also confirm that a sheet has closed.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T? =
        (if (isAdded) childFragmentManager.fragments else emptyList()).filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }

    private fun hue(id: String) = server.vendors.hue.getValue(id)
    /**
     * The flag is nested as on.on, and content gives the primitive as text, so callers compare it
     * with the string false.
     */
    private fun on(id: String) = ((hue(id)["on"] as JsonObject)["on"] as JsonPrimitive).content
    /**
     * Returns (x, y) as a pair of floats, the same shape the scene colours below are converted
     * into for comparison.
     */
    private fun xy(id: String) = ((hue(id)["color"] as JsonObject)["xy"] as JsonObject).let {
        (it["x"] as JsonPrimitive).content.toFloat() to (it["y"] as JsonPrimitive).content.toFloat()
    }

    /** The room screen the Area tab opens for its row [position]. */
    private fun openRoom(main: MainActivity, rows: RecyclerView, position: Int): RoomDetailFragment {
        Thread.sleep(600) // past the row's click debounce
        rows.laidOut().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The row click only records the RoomActivity intent on the host, so the test replays that
        // intent into a fresh Robolectric activity.
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(RoomActivity::class.java, intent).setup().get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        return activity.supportFragmentManager.findFragmentById(R.id.fragment) as RoomDetailFragment
    }

    /** The room's edit sheet, opened with the room screen's edit button. */
    private fun edit(detail: RoomDetailFragment): Pair<RoomDialogFragment, AddRoomFragment> {
        detail.requireView().findViewById<View>(R.id.imgEdit).performClick()
        // The edit sheet is a child of the detail fragment and the form is a child of the sheet;
        // both need views before they are returned.
        idle { detail.child<RoomDialogFragment>()?.child<AddRoomFragment>() != null }
        val dialog = detail.child<RoomDialogFragment>()!!
        return dialog to dialog.child<AddRoomFragment>()!!
    }

    @Test
    fun aRoomIsCreatedRenamedGivenASceneSwitchedOffAndDeletedFromTheAreaTab() {
        // The same key goes into the server's hueKeys and is saved below as the app's Hue token,
        // so both sides hold one value.
        val key = "hue-app-key"
        server.vendors.hueKeys += key
        // Every bridge light starts switched on, so the later off toggle shows a visible change.
        server.vendors.hue.replaceAll { _, light -> JsonObject(light + ("on" to JsonObject(mapOf("on" to JsonPrimitive(true))))) }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // HomeFragment is fetched with single(), which throws if the Home page holds none or
        // several; the condition here only requires that its first child has a view.
        idle { main.getPageFragment(MainPagerAdapter.PAGE.HOME.ordinal)?.childFragmentManager?.fragments?.firstOrNull()?.view != null }
        val home = main.getPageFragment(MainPagerAdapter.PAGE.HOME.ordinal)!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val lightsTab = home.getPageFragment(0) as HomeLightFragment
        idle { lightsTab.view != null }
        // Two Hue bridge lights, as the add-light wizard stores them: not yet in a room.
        val viewModel = lightsTab.viewModel
        viewModel.getPrefs().setLightToken(LightType.PHILIPS_HUE.ordinal, key)
        // commit, unlike apply, writes the bridge address synchronously, so it is stored before
        // any screen reads it.
        viewModel.localRepository.prefs.edit().putString("base_ip_address_philips_hue", "127.0.0.1").commit()
        val dao = viewModel.localRepository.dao
        // room = -1 marks a light as unassigned, which puts it in the group that the select-all
        // below picks from; the empty lambda ignores the insert callback.
        listOf("hue-1" to "Lamp", "hue-2" to "Strip").forEach { (id, name) ->
            viewModel.insertLight(Light(idLight = id, name = name, room = -1, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.PHILIPS_HUE.ordinal)) {}
        }
        idle { app.pendingItems.size == 2 }

        // The Area tab, its + button: the new-room sheet.
        home.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        idle { (home.getPageFragment(1) as? HomeRoomFragment)?.view != null }
        val areaTab = home.getPageFragment(1) as HomeRoomFragment
        home.requireView().findViewById<View>(R.id.imgAdd).performClick()
        // The + button opens RoomDialogFragment as a child of HomeFragment, and that sheet in turn
        // hosts AddRoomFragment.
        idle { home.child<RoomDialogFragment>()?.child<AddRoomFragment>() != null }
        val sheet = home.child<RoomDialogFragment>()!!
        val addRoom = sheet.child<AddRoomFragment>()!!

        // Icon: the kitchen (second icon), Done.
        addRoom.requireView().findViewById<View>(R.id.viewRoomIcon).performClick()
        idle { sheet.child<IconFragment>() != null }
        val icons = sheet.child<IconFragment>()!!.requireView()
        // Position 1 is the kitchen icon, and the room's stored icon is later checked as 1, the
        // picked position.
        icons.findViewById<RecyclerView>(R.id.recyclerView).laidOut().findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.viewRoom).performClick()
        icons.findViewById<View>(R.id.tvDone).performClick()
        idle { sheet.child<IconFragment>() == null }

        // Lights: the unassigned group's select-all, Done.
        addRoom.requireView().findViewById<View>(R.id.tvAddOrRemove).performClick()
        // Three rows cover row 0, which is tapped below as the group's select-all, plus the two
        // seeded lights.
        idle { (sheet.child<AddLightFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) >= 3 }
        val pick = sheet.child<AddLightFragment>()!!.requireView()
        pick.findViewById<RecyclerView>(R.id.recyclerView).laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pick.findViewById<View>(R.id.tvDone).performClick()
        idle { sheet.child<AddLightFragment>() == null }
        // Sorted so the check does not depend on the order the sheet keeps its lights in.
        assertEquals(listOf("hue-1", "hue-2"), addRoom.lights.map { it.idLight }.sorted())

        addRoom.requireView().findViewById<EditText>(R.id.edtName).setText("Kitchen")
        addRoom.requireView().findViewById<View>(R.id.tvSave).performClick()
        // Both the room row and its two light assignments are required, since they may reach Room
        // at different times; single() throws if more than one room exists.
        idle { runBlocking { dao.observeRooms().first().isNotEmpty() && dao.getLightsByRoomId(dao.observeRooms().first().single().id).size == 2 } }
        val room: Room = runBlocking { dao.observeRooms().first() }.single()
        assertEquals("Kitchen", room.name)
        assertEquals(1, room.icon)
        assertEquals(2, runBlocking { dao.getLightsByRoomId(room.id) }.size)
        // The tab lists the room with its two lights.
        idle { areaTab.rooms.singleOrNull()?.lightsObj?.size == 2 }
        assertEquals(2, areaTab.rooms.single().lightsObj?.size)

        // Rename it from its room screen.
        val rows = areaTab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val detail = openRoom(main, rows, 0)
        val (editSheet, editRoom) = edit(detail)
        editRoom.requireView().findViewById<EditText>(R.id.edtName).setText("Dining")
        editRoom.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle { runBlocking { dao.observeRooms().first() }.single().name == "Dining" }
        assertEquals("Dining", runBlocking { dao.observeRooms().first() }.single().name)
        // The room screen takes the new name as the sheet closes.
        idle { !editSheet.isAdded }
        // Read from the detail screen that is already open, so this checks that the rename reaches
        // a live screen rather than a reopened one.
        assertEquals("Dining", detail.requireView().findViewById<android.widget.TextView>(R.id.tvRoomName).text.toString())

        // A scene of the backend: one of its colours goes to both lights.
        val scenes = detail.requireView().findViewById<RecyclerView>(R.id.recyclerViewScene)
        idle { (scenes.adapter?.itemCount ?: 0) > 0 }
        scenes.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The expected colours come from the first entry of the server's scenes.json, with each
        // rgb triple converted by toChromaticityXy and narrowed to floats to match the pair that
        // xy() returns.
        val sceneColours = Json.parseToJsonElement(File(LedServer.defaultDataDir(), "scenes.json").readText()).jsonArray[0].jsonObject["colors"]!!.jsonArray
            .map { c -> c.jsonObject.let { Color.rgb((it["r"] as JsonPrimitive).content.toInt(), (it["g"] as JsonPrimitive).content.toInt(), (it["b"] as JsonPrimitive).content.toInt()) } }
            .map { it.toChromaticityXy().let { (x, y) -> x.toFloat() to y.toFloat() } }
        // Each light may take any of the scene's colours, and the equality check that follows
        // requires both lights to share the same one.
        idle { xy("hue-1") in sceneColours && xy("hue-2") in sceneColours }
        assertTrue(xy("hue-1") in sceneColours)
        assertEquals(xy("hue-1"), xy("hue-2"))

        // Back on the Area tab, the room's switch turns both lights off.
        idle { areaTab.rooms.single().name == "Dining" }
        // Laid out again so that the row's holder reflects the renamed room before its switch is
        // read.
        val switch = rows.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwitchCompat>(R.id.switchOnOff)
        assertTrue(switch.isChecked)
        switch.performClick()
        idle { on("hue-1") == "false" && on("hue-2") == "false" }
        assertEquals("false", on("hue-1"))
        assertEquals("false", on("hue-2"))

        // Delete it from its room screen's edit sheet.
        val (_, deleteRoom) = edit(openRoom(main, rows, 0))
        // A confirmation dialog in deleteRoom's child manager guards the delete.
        deleteRoom.requireView().findViewById<View>(R.id.tvDeleteArea).performClick()
        idle { deleteRoom.childFragmentManager.findFragmentByTag("DeleteDialogFragment")?.view != null }
        (deleteRoom.childFragmentManager.findFragmentByTag("DeleteDialogFragment") as DialogFragment)
            .requireView().findViewById<View>(R.id.btnDelete).performClick()
        // Deleting the room must also clear its lights' assignment, so both conditions are
        // required.
        idle { runBlocking { dao.observeRooms().first().isEmpty() && dao.getLightsByRoomId(room.id).isEmpty() } }
        assertTrue(runBlocking { dao.observeRooms().first() }.isEmpty())
        assertEquals(listOf(-1, -1), runBlocking { dao.observeLights().first() }.map { it.room })
        idle { areaTab.rooms.isEmpty() }
        assertTrue(areaTab.rooms.isEmpty())
    }

    @Test
    fun aBlankRoomNameIsRefusedWithAWarningAndNothingIsSaved() {
        // An explicit intent with no extras opens RoomActivity on AddRoomFragment, as the cast
        // below requires.
        val activity = Robolectric.buildActivity(RoomActivity::class.java, android.content.Intent(app, RoomActivity::class.java)).setup().get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        val addRoom = activity.supportFragmentManager.findFragmentById(R.id.fragment) as AddRoomFragment
        // A name made only of spaces counts as blank and is refused.
        addRoom.requireView().findViewById<EditText>(R.id.edtName).setText("   ")
        addRoom.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.err_invalid_room_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Advances the main looper one more second, so any save the click had queued would have
        // run before Room is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(runBlocking { addRoom.viewModel.localRepository.dao.observeRooms().first() }.isEmpty())
    }
}
