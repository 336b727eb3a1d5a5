package com.ralletia.android.ledlight.ui.scene

import com.ralletia.android.ledlight.StandInTest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.PICTURE_TYPE
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneFragment
import com.ralletia.android.ledlight.ui.scene.library.LibraryFragment
import com.ralletia.android.ledlight.ui.scene.palette.BasePaletteDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * J10: from a room's detail screen the scene screen opens; a bundled picture, or a palette extracted
 * from a picked photo and named, is saved in Room and its colour reaches the room's LIFX light.
 */
// Real image decoding (ImageDecoder reads the picked photo), as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SceneTest : StandInTest(20) {


    private fun lifxHue() = ((server.vendors.lifx.getValue("d073d5000001")["color"] as JsonObject)["hue"] as JsonPrimitive).content.toFloat()

    private fun <T : Fragment> FragmentActivity.find(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    /** A room holding one switched-on LIFX light, its detail screen open; returns the screen and Room. */
    private fun roomDetail(): Triple<RoomActivity, BaseFragment, AbsDao> {
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        val first = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        idle { first.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        val viewModel = (first.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
        viewModel.getPrefs().setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        val dao = viewModel.localRepository.dao
        val roomId = runBlocking { dao.insertRoom(Room(name = "Living", icon = 0)) }.toInt()
        runBlocking {
            dao.insertLight(Light(idLight = "d073d5000001", name = "Desk", room = roomId, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal))
        }
        app.pendingItems.addAll(runBlocking { dao.observeLights().first() })
        val room = runBlocking { dao.observeRooms().first() }.single()

        val activity = Robolectric.buildActivity(RoomActivity::class.java, Intent(app, RoomActivity::class.java).putExtra(RoomActivity.ROOM_DETAIL_EXTRA, room)).setup().get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        return Triple(activity, activity.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment, dao)
    }

    /** Taps the room's scene area and opens the SceneActivity it asks for. */
    private fun openScenes(room: RoomActivity, detail: BaseFragment): Pair<Intent, SceneActivity> {
        detail.requireView().findViewById<View>(R.id.tvSceneEmpty).performClick()
        val started = shadowOf(room).nextStartedActivityForResult
        assertEquals(SceneActivity::class.java.name, started.intent.component?.className)
        val scenes = Robolectric.buildActivity(SceneActivity::class.java, started.intent).setup().get()
        idle { scenes.find(LibraryFragment::class.java)?.view != null }
        return started.intent to scenes
    }

    /** Hands the scene screen's result back to the room screen, as the system does when it finishes. */
    private fun returnResult(room: RoomActivity, request: Intent, scenes: SceneActivity) {
        idle { scenes.isFinishing }
        assertTrue(scenes.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scenes).resultCode)
        shadowOf(room).receiveResult(request, Activity.RESULT_OK, shadowOf(scenes).resultIntent)
    }

    /** Answers the scene screen's pending picker request with a photo (a copy of a bundled picture). */
    private fun pickPhoto(scenes: SceneActivity, name: String): Uri {
        val pick = shadowOf(scenes).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(scenes.cacheDir, "$name.png")
        photo.writeBytes(scenes.assets.open("scene/$name.png").readBytes())
        shadowOf(scenes).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return Uri.fromFile(photo)
    }

    /** The palette sheet's colour page for [photo], once it shows the photo's colours. */
    private fun paletteSheet(extract: ExtractSceneFragment, photo: Uri): Fragment {
        val page = {
            extract.childFragmentManager.fragments.filterIsInstance<BasePaletteDialogFragment>()
                .mapNotNull { it.childFragmentManager.fragments.firstOrNull() }
                .firstOrNull { it.arguments?.getParcelable<Uri>("uri") == photo }
        }
        idle { (page()?.view?.findViewById<ViewGroup>(R.id.viewColorPalette)?.childCount ?: 0) > 0 }
        assertTrue(page()!!.requireView().findViewById<ViewGroup>(R.id.viewColorPalette).childCount > 0)
        return page()!!
    }

    @Test
    fun aBundledScenePictureIsSavedAndItsPaletteColoursTheRoom() {
        val (room, detail, dao) = roomDetail()
        val (request, scenes) = openScenes(room, detail)

        // Library tab: the first category's first picture ("Forest", a green asset).
        val library = scenes.find(LibraryFragment::class.java)!!
        val categories = library.requireView().findViewById<RecyclerView>(R.id.secondaryRecyclerView)
        idle { categories.findViewHolderForAdapterPosition(0) != null }
        val pictures = categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.itemList)
        idle { pictures.findViewHolderForAdapterPosition(0) != null }
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        idle { runBlocking { dao.observePictures().first() }.isNotEmpty() }
        val saved = runBlocking { dao.observePictures().first() }.single()
        assertEquals("Forest", saved.name)
        assertEquals("forest", saved.path)
        assertEquals(PICTURE_TYPE.ASSETS.ordinal, saved.type)

        returnResult(room, request, scenes)
        // The asset's dominant colour (34, 139, 34) is hue 120 on the stand-in light.
        idle { lifxHue() in 110f..130f }
        assertEquals(120f, lifxHue(), 1f)
        idle { runBlocking { dao.observeRooms().first() }.single().idPicture == saved.id }
        assertEquals(saved.id, runBlocking { dao.observeRooms().first() }.single().idPicture)
    }

    @Test
    fun aPaletteExtractedFromAPickedPhotoIsNamedSavedAndAppliedToTheRoom() {
        val (room, detail, dao) = roomDetail()
        val (request, scenes) = openScenes(room, detail)

        // Extract tab: the picker is asked for an image; it answers with a photo's Uri.
        scenes.findViewById<ViewPager>(R.id.viewPager).currentItem = ScenePagerAdapter.PAGE.EXTRACT_SCENE.position
        idle { scenes.find(ExtractSceneFragment::class.java)?.view != null }
        val extract = scenes.find(ExtractSceneFragment::class.java)!!
        extract.requireView().findViewById<View>(R.id.btnExtractColor).performClick()
        val forest = pickPhoto(scenes, "forest")

        // The palette sheet shows the photo's colours; Replace asks the picker for another photo.
        var colorPage = paletteSheet(extract, forest)
        colorPage.requireView().findViewById<View>(R.id.btnReplace).performClick()
        val sunset = pickPhoto(scenes, "sunset")
        colorPage = paletteSheet(extract, sunset)
        idle { extract.childFragmentManager.fragments.filterIsInstance<BasePaletteDialogFragment>().size == 1 }
        assertEquals(1, extract.childFragmentManager.fragments.filterIsInstance<BasePaletteDialogFragment>().size)

        // Save leads to the name page.
        val sheet = colorPage.parentFragment as BasePaletteDialogFragment
        colorPage.requireView().findViewById<View>(R.id.btnSave).performClick()
        idle { sheet.childFragmentManager.findFragmentByTag("PaletteNameDialogFragment")?.view != null }
        val namePage = sheet.childFragmentManager.findFragmentByTag("PaletteNameDialogFragment")!!.requireView()
        namePage.findViewById<EditText>(R.id.edtName).setText("Evening")
        namePage.findViewById<View>(R.id.btnContinue).performClick()

        idle { runBlocking { dao.observePictures().first() }.isNotEmpty() }
        val saved = runBlocking { dao.observePictures().first() }.single()
        assertEquals("Evening", saved.name)
        assertEquals(sunset.toString(), saved.path)
        assertEquals(PICTURE_TYPE.GALLERY.ordinal, saved.type)
        // The photo's dominant colour as the palette quantises it: (255, 94, 19) to 5 bits a channel.
        assertEquals(Color.rgb(248, 88, 16), saved.color)

        returnResult(room, request, scenes)
        // The saved colour is hue 18.6 on the stand-in light.
        idle { lifxHue() in 15f..25f }
        assertEquals(18.6f, lifxHue(), 1f)
        idle { runBlocking { dao.observeRooms().first() }.single().idPicture == saved.id }
        assertEquals(saved.id, runBlocking { dao.observeRooms().first() }.single().idPicture)
    }
}
