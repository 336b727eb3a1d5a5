package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.StandInTest
import android.graphics.Color
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J6: a LIFX light on the Lights tab is switched on, dimmed and coloured; the LIFX cloud stand-in holds the new state. */
@RunWith(RobolectricTestRunner::class)
class LightControlTest : StandInTest(20) {


    @Test
    fun aLifxLightIsSwitchedDimmedAndColoured() {
        val app = RuntimeEnvironment.getApplication() as LedRemoteApp
        // The Lights tab, hosted in one of the app's Hilt activities.
        val activity = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        val fragment = HomeLightFragment()
        // commitNow attaches the fragment synchronously, so its view model can be used on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel: BaseViewModel = fragment.viewModel
        viewModel.getPrefs().setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        val light = Light(idLight = "d073d5000001", name = "Desk", room = 0, status = 0, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal)
        // The empty callback is fine here; the test instead waits below until the tab's
        // pendingItems list shows the light.
        viewModel.insertLight(light) {}
        // The tab lists the lights Room holds.
        val listed = { app.pendingItems.firstOrNull { it.idLight == light.idLight } }
        idle { listed() != null }
        val lifx = { server.vendors.lifx.getValue("d073d5000001") }

        fragment.switchLightState(listed()!!, {}, true)
        idle { (lifx()["power"] as JsonPrimitive).content == "on" }
        assertEquals("on", (lifx()["power"] as JsonPrimitive).content)

        // updateLightBrightness is an extension in BaseFragment's scope, so with(BaseFragment) is
        // needed to call it.
        with(BaseFragment) { fragment.updateLightBrightness(listed()!!, 30f) }
        idle { (lifx()["brightness"] as JsonPrimitive).content.toFloat() < 0.4f }
        assertEquals(0.3f, (lifx()["brightness"] as JsonPrimitive).content.toFloat(), 0.001f)

        // The tab records the switch on the light it lists and in Room.
        idle { listed()?.status == LIGHT_STATUS.ON.ordinal }
        assertEquals(LIGHT_STATUS.ON.ordinal, listed()?.status)
        fragment.updateLightColor(Color.BLUE, listed()!!) {}
        // Waiting for a hue above 200 lets the blue send land before the exact checks.
        idle { ((lifx()["color"] as JsonObject)["hue"] as JsonPrimitive).content.toFloat() > 200f }
        val color = lifx()["color"] as JsonObject
        assertEquals(240f, (color["hue"] as JsonPrimitive).content.toFloat(), 1f)
        assertEquals(1f, (color["saturation"] as JsonPrimitive).content.toFloat(), 0.01f)
    }
}
