package com.ralletia.android.ledlight.ui.customize

import com.ralletia.android.ledlight.StandInTest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.toChromaticityXy
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.PICTURE_TYPE
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.ui.music.MusicContainerFragment
import com.ralletia.android.ledlight.ui.music.control.MusicControlDialogFragment
import com.ralletia.android.ledlight.ui.scene.SceneActivity
import com.ralletia.android.ledlight.ui.scene.ScenePagerAdapter
import com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneFragment
import com.ralletia.android.ledlight.ui.widget.color.ColorWheelView
import com.ralletia.android.ledlight.utils.PHUtilities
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J11: the music screen's customize dialog for a track: a colour picked on the wheel reaches the
 * zone's LIFX light and joins the track's palette in Room; a scene picture chosen on its Scene tab
 * becomes the track's palette; the colour picker's brightness slider dims the light.
 */
// Real image decoding (the scene picture is a photo), as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CustomizeTest : StandInTest(20) {

    private lateinit var host: MainActivity
    private lateinit var dao: AbsDao
    private lateinit var music: MusicFragment

    private val track = "track-1"

    private fun lifx(id: String) = server.vendors.lifx.getValue(id)
    private fun hue(id: String) = ((lifx(id)["color"] as JsonObject)["hue"] as JsonPrimitive).content.toFloat()
    private fun trackColors() = runBlocking { dao.observeLightColors(track).first() }

    /** The Music tab playing [track], its zone a switched-on LIFX light and a switched-off one. */
    private fun musicScreen() {
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        // The lights saved in Room beforehand (through a screen's view model).
        val setup = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        idle { setup.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        val viewModel = (setup.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
        viewModel.getPrefs().setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        dao = viewModel.localRepository.dao
        val seed = lifx("d073d5000001")
        server.vendors.lifx["d073d5000002"] = JsonObject(seed + ("id" to JsonPrimitive("d073d5000002")))
        runBlocking {
            dao.insertLight(Light(idLight = "d073d5000001", name = "Desk", room = -1, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal))
            dao.insertLight(Light(idLight = "d073d5000002", name = "Shelf", room = -1, status = LIGHT_STATUS.OFF.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal))
        }
        host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { app.pendingItems.size == 2 }
        host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(MainPagerAdapter.PAGE.MUSIC.ordinal)!!.select()
        idle { (host.getPageFragment(MainPagerAdapter.PAGE.MUSIC.ordinal) as? MusicContainerFragment)?.fragment?.view != null }
        music = (host.getPageFragment(MainPagerAdapter.PAGE.MUSIC.ordinal) as MusicContainerFragment).fragment
        // What a song's start sets: its track, and the zone's lights as they stand now.
        music.audioId = track
        music.filterLightsByZone(music.selectedZone)
    }

    /** Opens the track's customize dialog with the music screen's control button. */
    private fun openCustomize(): MusicControlDialogFragment {
        music.requireView().findViewById<View>(R.id.imgControl).performClick()
        idle { music.childFragmentManager.findFragmentByTag("MusicControlDialogFragment")?.view != null }
        val dialog = music.childFragmentManager.findFragmentByTag("MusicControlDialogFragment") as MusicControlDialogFragment
        idle { dialog.childFragmentManager.fragments.size == 2 && dialog.childFragmentManager.fragments.all { it.view != null } }
        return dialog
    }

    private inline fun <reified T : Fragment> MusicControlDialogFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The colour picker the palette's add button opens; returns the request and the picker. */
    private fun openColorPicker(dialog: MusicControlDialogFragment): Pair<Intent, CustomizeColorActivity> {
        dialog.page<CustomizePaletteFragment>().requireView().findViewById<View>(R.id.imgNextColor).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(CustomizeColorActivity::class.java.name, request.component?.className)
        val picker = Robolectric.buildActivity(CustomizeColorActivity::class.java, request).setup().get()
        idle { picker.supportFragmentManager.fragments.filterIsInstance<CustomizeColorFragment>().firstOrNull()?.view != null }
        return request to picker
    }

    private fun touch(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
    }

    @Test
    fun aColourPickedOnTheWheelReachesTheLightAndJoinsTheTracksPalette() {
        musicScreen()
        val dialog = openCustomize()
        val (request, picker) = openColorPicker(dialog)
        val offColor = lifx("d073d5000002")["color"]

        // A touch at 120 degrees on the wheel's rim picks pure green.
        val wheel = picker.findViewById<View>(R.id.colorWheel)
        idle { wheel.width > 0 }
        val radius = minOf(wheel.width, wheel.height) / 2f
        touch(wheel, wheel.width / 2f - 0.5f * radius, wheel.height / 2f + 0.866f * radius)
        idle { hue("d073d5000001") in 110f..130f }
        assertEquals(120f, hue("d073d5000001"), 2f)
        // The switched-off light keeps its colour.
        assertEquals(offColor, lifx("d073d5000002")["color"])

        // Back hands the picked colour to the palette, which stores it under the track.
        idle { shadowOf(picker).resultCode == Activity.RESULT_OK }
        picker.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker).resultIntent.getIntExtra("color", 0)
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idle { trackColors().any { it.color == picked } }
        assertTrue(trackColors().any { it.color == picked })
        // It is the wheel's colour as the picker hands it back, rebuilt from its xy chromaticity.
        val xy = (wheel as ColorWheelView).color.toChromaticityXy()
        assertEquals(PHUtilities.xyToColor(floatArrayOf(xy.first, xy.second)), picked)

        // Read back: the palette tab lists the track's colours as Room holds them, and the music
        // screen plays with them.
        val list = dialog.page<CustomizePaletteFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        idle { list.adapter!!.itemCount == trackColors().size + 1 && music.colors.any { it.color == picked } }
        assertEquals(trackColors().size + 1, list.adapter!!.itemCount)
        assertTrue(music.colors.any { it.color == picked })
    }

    @Test
    fun aScenePictureChosenInCustomizeBecomesTheTracksPalette() {
        musicScreen()
        // A photo palette saved earlier on the scene screen.
        val photo = File(host.cacheDir, "photo.png")
        photo.writeBytes(host.assets.open("scene/sunset.png").readBytes())
        runBlocking { dao.insertPicture(Picture(path = Uri.fromFile(photo).toString(), name = "Evening", color = Color.rgb(248, 88, 16), type = PICTURE_TYPE.GALLERY.ordinal)) }
        val dialog = openCustomize()
        dialog.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = CustomizePagerAdapter.PAGE.SCENE.position

        // The Scene tab opens the scene screen; its Extract tab lists the saved photo.
        dialog.page<CustomizeSceneFragment>().requireView().findViewById<View>(R.id.tvSceneEmpty).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        val scenes = Robolectric.buildActivity(SceneActivity::class.java, request).setup().get()
        scenes.findViewById<ViewPager>(R.id.viewPager).currentItem = ScenePagerAdapter.PAGE.EXTRACT_SCENE.position
        idle { scenes.supportFragmentManager.fragments.filterIsInstance<ExtractSceneFragment>().firstOrNull()?.view != null }
        val saved = scenes.supportFragmentManager.fragments.filterIsInstance<ExtractSceneFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle { saved.findViewHolderForAdapterPosition(0) != null }
        saved.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(scenes.isFinishing)
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(scenes).resultIntent)

        // The picture is kept for the Scene tab and its palette becomes the track's four colours.
        val scene = dialog.page<CustomizeSceneFragment>()
        assertTrue(scene.viewModel.localRepository.localPreference.getString("picture_object", "")!!.contains("Evening"))
        idle { trackColors().size == 4 }
        assertEquals(4, trackColors().size)
        // The dominant swatch is the photo's colour, quantised to 5 bits a channel.
        assertEquals(Color.rgb(248, 88, 16), trackColors()[2].color)
        idle { music.colors.size == 4 }
        assertEquals(trackColors().map { it.color }, music.colors.map { it.color })
    }

    @Test
    fun aBundledSceneGivesTheTrackItsPaletteAndAColourThenBrightnessPickJoinsIt() {
        musicScreen()
        val dialog = openCustomize()
        // A bundled picture, as the scene screen's library hands it back.
        dialog.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = CustomizePagerAdapter.PAGE.SCENE.position
        dialog.page<CustomizeSceneFragment>().requireView().findViewById<View>(R.id.tvSceneEmpty).performClick()
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("picture", Picture(path = "sunset", name = "Sunset")))
        idle { trackColors().size == 4 }
        assertEquals(4, trackColors().size)

        // A colour on the wheel, then the brightness slider: the picker still hands back the colour.
        val (request, picker) = openColorPicker(dialog)
        val wheel = picker.findViewById<View>(R.id.colorWheel)
        val slider = picker.findViewById<Slider>(R.id.slider)
        idle { wheel.width > 0 && slider.width > 0 }
        touch(wheel, wheel.width / 4f, wheel.height / 2f)
        idle { shadowOf(picker).resultCode == Activity.RESULT_OK }
        val colourResult = shadowOf(picker).resultIntent
        touch(slider, slider.width / 4f, slider.height / 2f)
        idle { shadowOf(picker).resultIntent !== colourResult }
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val picked = colourResult.getIntExtra("color", 0)
        idle { trackColors().size == 5 }
        assertEquals(picked, trackColors().last().color)
    }

    @Test
    fun aSavedSwatchTappedInThePickerSendsItsOwnColour() {
        musicScreen()
        val (_, picker) = openColorPicker(openCustomize())
        // The picker seeds the track's swatches with four defaults; one is orange (255, 122, 0).
        val swatches = picker.findViewById<RecyclerView>(R.id.list)
        val shown = picker.supportFragmentManager.fragments.filterIsInstance<CustomizeColorFragment>().single().colors
        idle { shown.size == 4 && swatches.findViewHolderForAdapterPosition(3) != null }
        assertEquals(setOf(-65533, -34304, -16750593, -7680), trackColors().map { it.color }.toSet())
        val position = shown.indexOfFirst { it.color == -34304 }
        swatches.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.viewColor).performClick()
        idle { hue("d073d5000001") in 25f..33f }
        val orange = FloatArray(3).also { Color.colorToHSV(-34304, it) }[0]
        assertEquals(orange, hue("d073d5000001"), 1f)
    }

    @Test
    fun theColourPickersBrightnessSliderDimsTheLightsThatAreOn() {
        musicScreen()
        val (_, picker) = openColorPicker(openCustomize())
        val offBrightness = lifx("d073d5000002")["brightness"]
        val slider = picker.findViewById<Slider>(R.id.slider)
        idle { slider.width > 0 }
        // A touch a quarter of the way along the track.
        val left = slider.trackSidePadding.toFloat()
        val x = left + (slider.width - 2 * left) * 0.25f
        touch(slider, x, slider.height / 2f)
        val value = slider.value
        assertTrue(value in 20f..30f)
        idle { (lifx("d073d5000001")["brightness"] as JsonPrimitive).content.toFloat() < 0.4f }
        assertEquals(value / 100f, (lifx("d073d5000001")["brightness"] as JsonPrimitive).content.toFloat(), 0.01f)
        // The picker's own copy of the light and the app's list hold the new value.
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<CustomizeColorFragment>().single()
        idle { fragment.lights.first { it.idLight == "d073d5000001" }.brightness == value }
        assertEquals(value, fragment.lights.first { it.idLight == "d073d5000001" }.brightness)
        assertEquals(value, fragment.getLights().first { it.idLight == "d073d5000001" }.brightness)
        // The switched-off light is left alone.
        assertEquals(offBrightness, lifx("d073d5000002")["brightness"])
    }
}
