package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.StandInTest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorActivity
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorFragment
import com.ralletia.android.ledlight.ui.widget.color.ColorWheelView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J7 swatches: the colour screen (LightColorActivity, which no screen of the app opens; started
 * directly) saves a picked colour as a swatch of its song, shows the saved swatches, and a tapped
 * swatch colours the light.
 */
@RunWith(RobolectricTestRunner::class)
class LightColorTest : StandInTest() {


    /**
     * Measures and lays the list out at a fixed 1080 by 1920; without a layout pass the
     * RecyclerView attaches no children and findViewHolderForAdapterPosition returns null.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aPickedColourIsSavedAsASwatchShownAndSentToTheLight() {
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        val light = Light(id = 7, idLight = "d073d5000001", name = "Desk", room = -1, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal)
        // The app's shared pendingItems list is reset and holds only a copy of the light, so the
        // screen never works on the same object the intent carries.
        app.pendingItems.clear()
        app.pendingItems.add(light.copy())
        val intent = Intent(app, LightColorActivity::class.java).putExtra(LightColorActivity.LIGHT, light).putExtra("AUDIO", "song-1")
        val activity = Robolectric.buildActivity(LightColorActivity::class.java, intent).setup().get()
        // The fragment's view is created asynchronously after setup, so the lookups below wait for
        // it.
        idle { activity.supportFragmentManager.findFragmentByTag("LightColorFragment")?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("LightColorFragment") as LightColorFragment
        // The LIFX token is saved before the swatch tap, the only step here that drives the light.
        fragment.viewModel.getPrefs().setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        val dao: AbsDao = fragment.viewModel.localRepository.dao
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.list)

        // A song with no swatches starts with the four presets, saved; the add button follows them.
        idle { list.adapter?.itemCount == 5 }
        // Five items: the four preset swatches plus the trailing add button.
        assertEquals(5, list.adapter?.itemCount)
        assertEquals(setOf(0xFFFF0003.toInt(), 0xFFFF7A00.toInt(), 0xFF0067FF.toInt(), 0xFFFFE200.toInt()),
            runBlocking { dao.observeLightColors("song-1").first() }.map { it.color }.toSet())

        // A colour picked on the wheel (its top: hue 270), then the add button: a fifth swatch.
        val wheel = view.findViewById<ColorWheelView>(R.id.colorWheel)
        // The wheel is laid out at 1000 by 1000 by hand, so the touch at (500, 0) lands on the
        // middle of its top edge.
        wheel.layout(0, 0, 1000, 1000)
        val now = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500f, 0f, 0))
        val picked = wheel.color
        assertEquals(270f, FloatArray(3).also { Color.colorToHSV(picked, it) }[0], 0.5f)
        // Position 4 is the add button, just after the four presets.
        list.laidOut().findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // Waits on both the stored rows and the adapter count, since the list updates only after
        // the row is saved.
        idle { runBlocking { dao.observeLightColors("song-1").first() }.size == 5 && list.adapter?.itemCount == 6 }
        val saved = runBlocking { dao.observeLightColors("song-1").first() }
        // The new swatch is expected last in the DAO's order.
        assertEquals(picked, saved.last().color)
        assertEquals(6, list.adapter?.itemCount)

        // A saved swatch tapped: the light takes its colour, and so does the screen's result.
        val swatch = saved.indexOfFirst { it.color == 0xFFFF7A00.toInt() }
        // The tap goes to the colour view inside the item, not to the item itself.
        list.laidOut().findViewHolderForAdapterPosition(swatch)!!.itemView.findViewById<View>(R.id.viewColor).performClick()
        val lifxHue = { ((server.vendors.lifx.getValue("d073d5000001")["color"] as? JsonObject)?.get("hue") as? JsonPrimitive)?.content?.toFloat() }
        // For 0xFFFF7A00 (R 255, G 122, B 0) the hue is 60 × 122 / 255 ≈ 28.7, hence the 28 to 30
        // window.
        idle { lifxHue()?.let { it in 28f..30f } == true }
        assertEquals(FloatArray(3).also { Color.colorToHSV(0xFFFF7A00.toInt(), it) }[0], lifxHue()!!, 1f)
        // The result is set asynchronously after the tap, so the test waits for RESULT_OK before
        // reading the result intent.
        idle { shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertEquals(0xFFFF7A00.toInt(), shadowOf(activity).resultIntent.getParcelableExtra<Light>("light")?.color)
    }
}
