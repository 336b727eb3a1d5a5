/*
 * Drives a light's settings dialog on Robolectric. A RoomActivity supplies the view model and its
 * Room DAO, and one room and one light are stored through them. openSettings is then called twice:
 * the first pass renames the light, picks its room from RoomListFragment and saves, and the second
 * deletes the light through the confirm dialog. Inserts, saves and screen changes finish
 * asynchronously, so each step is followed by an idle wait before the DAO is read.
 */
package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.StandInTest
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailDialogFragment
import com.ralletia.android.ledlight.ui.home.light.detail.LightSettingFragment
import com.ralletia.android.ledlight.ui.home.light.detail.RoomListFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J7: a light's settings screen renames it, moves it to a room and deletes it; the Room rows change. */
@RunWith(RobolectricTestRunner::class)
class LightSettingTest : StandInTest() {


    /**
     * Returns the newest child of type T, but only once the dialog is added and that child has a
     * view, so null means the screen is not ready yet.
     */
    private inline fun <reified T : Fragment> DialogFragment.child(): T? =
        (if (isAdded) childFragmentManager.fragments else emptyList()).filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }

    @Test
    fun aLightIsRenamedMovedToARoomAndDeleted() {
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        val activity = Robolectric.buildActivity(RoomActivity::class.java, Intent(app, RoomActivity::class.java)).setup().get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
        val dao: AbsDao = viewModel.localRepository.dao
        // The room is written with id 0 and read back with single(), which fails unless exactly
        // one room is stored; its stored id is what the final room check expects.
        runBlocking { dao.insertRoom(Room(0, 0, "Bedroom", "", LIGHT_STATUS.OFF.ordinal, 0, null, false)) }
        val room = runBlocking { dao.observeRooms().first() }.single()
        // The view model writes the light later with an empty callback, so the insert is waited
        // for below.
        viewModel.insertLight(Light(idLight = "d073d5000001", name = "Desk", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal)) {}
        idle { runBlocking { dao.observeLights().first().isNotEmpty() } }
        val light = runBlocking { dao.observeLights().first() }.single()
        // Putting the light in pendingItems is what lets the last isEmpty check show that deleting
        // removed it there too.
        app.pendingItems.add(light)

        // Long-press from the manage list: the dialog opens on the settings screen.
        fun openSettings(): Pair<LightDetailDialogFragment, LightSettingFragment> {
            // Each call builds a new dialog from the same light, which was read before any edit.
            val dialog = LightDetailDialogFragment().apply { arguments = bundleOf("light" to light, "open_from_manage" to true) }
            dialog.show(activity.supportFragmentManager, "LightDetailDialogFragment")
            idle { dialog.child<LightSettingFragment>() != null }
            return dialog to dialog.child<LightSettingFragment>()!!
        }

        val (dialog, settings) = openSettings()
        settings.requireView().findViewById<EditText>(R.id.edtLightName).setText("Reading")
        settings.requireView().findViewById<View>(R.id.tvArea).performClick()
        // Tapping tvArea pushes RoomListFragment, and the wait ends once its adapter has a row;
        // the count falls back to 0 while any link is still null.
        idle { (dialog.child<RoomListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val roomList = dialog.child<RoomListFragment>()!!.requireView()
        // The dialog's window gets no layout pass here: the list is laid out by hand before its row is tapped.
        val rows = roomList.findViewById<RecyclerView>(R.id.recyclerView)
        // Exact 1080 by 1920 specs give the RecyclerView a size so layout creates its rows;
        // without them getChildAt(0) returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        roomList.findViewById<View>(R.id.tvDone).performClick()
        // child returns null both when the list is removed and when its view is gone, so this
        // waits for Done to close it.
        idle { dialog.child<RoomListFragment>() == null }
        settings.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle { runBlocking { dao.observeLights().first() }.single().name == "Reading" }
        val saved = runBlocking { dao.observeLights().first() }.single()
        assertEquals("Reading", saved.name)
        assertEquals(room.id, saved.room)

        val (_, again) = openSettings()
        again.requireView().findViewById<View>(R.id.btnRemoveLight).performClick()
        // The confirm dialog sits in the settings fragment's own child manager under this tag, not
        // in the activity's.
        idle { again.childFragmentManager.findFragmentByTag("DeleteDialogFragment")?.view != null }
        (again.childFragmentManager.findFragmentByTag("DeleteDialogFragment") as DialogFragment)
            .requireView().findViewById<View>(R.id.btnDelete).performClick()
        idle { runBlocking { dao.observeLights().first() }.isEmpty() }
        assertTrue(runBlocking { dao.observeLights().first() }.isEmpty())
        assertTrue(app.pendingItems.isEmpty())
    }
}
