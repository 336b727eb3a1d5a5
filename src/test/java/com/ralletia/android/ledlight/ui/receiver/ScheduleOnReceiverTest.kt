/*
 * Checks that ScheduleOnReceiver, called directly with an empty Intent, applies each stored
 * Customize entry to the lights it lists. It covers three kinds of light. Each test builds
 * TutorialActivity only to obtain a ScenarioViewModel. Through its local repository the test
 * stores the vendor's token and inserts a Light that is off at brightness 50, plus a Customize row
 * at brightness 80. The receiver then runs, and the test polls the server's recorded device state
 * with idle until it changes, so the asserted values can only come from the receiver.
 */
package com.ralletia.android.ledlight.ui.receiver

import com.ralletia.android.ledlight.StandInTest
import android.content.Intent
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.ralletia.android.ledlight.utils.TuyaUtils
import androidx.lifecycle.ViewModelProvider
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.data.models.Customize
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.request.SengledLoginRequest
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.ralletia.android.ledlight.signUpToIotCloud

/** J18: the schedule-on alarm applies the stored customize entry (power and brightness) to its lights. */
@RunWith(RobolectricTestRunner::class)
class ScheduleOnReceiverTest : StandInTest() {

    /**
     * Reads one field of the record the server keeps for light d073d5000001 as a plain string;
     * getValue and !! throw if the record or the key is missing.
     */
    private fun lifx(key: String) = server.vendors.lifx.getValue("d073d5000001")[key]!!.jsonPrimitive.content

    @Test
    fun theStoredCustomizeEntryReachesItsLight() {
        // The activity serves only as the ViewModelStoreOwner and application context; its UI is
        // never driven.
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val local = ViewModelProvider(activity)[ScenarioViewModel::class.java].localRepository
        // The token is stored under the light type's ordinal, the same ordinal as the type field
        // of the Light inserted below.
        local.setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        runBlocking {
            local.dao.insertLight(Light(idLight = "d073d5000001", name = "Desk", room = 0, status = LIGHT_STATUS.OFF.ordinal,
                color = -1, brightness = 50f, type = LightType.LIFX.ordinal))
            // The entry names the light by its id in lights, with no colour and brightness 80. The
            // server is expected to record this as 0.8, that is 80 divided by 100.
            local.dao.insertCustomize(Customize(lights = "d073d5000001", color = null, brightness = 80f))
        }

        // Called directly, outside any real broadcast, with an empty Intent: the receiver must
        // find its work in the database, not in extras.
        ScheduleOnReceiver().onReceive(activity.application, Intent())
        // The light calls finish off the main thread, so one idle could assert too early. This
        // waits until both fields match, the brightness within 0.01.
        idle { lifx("power") == "on" && Math.abs(lifx("brightness").toDouble() - 0.8) <= 0.01 }
        assertEquals("on", lifx("power"))
        assertEquals(0.8, lifx("brightness").toDouble(), 0.01)
    }

    @Test
    fun aSengledLightIsSwitchedOnAtItsMqttServer() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[ScenarioViewModel::class.java]
        // Logged in to the Sengled cloud as the add-light wizard logs in: the session id is the stored token.
        val login = runBlocking { viewModel.ledRepository.sengledLogin(SengledLoginRequest("2", "sengledpass1", "sengled@example.com", "uuid", "life", "life")).single() }
        // The cast throws if the login result is not a Success, stopping the test before any light
        // is stored.
        viewModel.localRepository.setLightToken(LightType.SENGLED.ordinal, (login as FlowResult.Success).value.jsessionId)
        runBlocking {
            viewModel.localRepository.dao.insertLight(Light(idLight = "B0CE18000001", name = "Porch", room = 0, status = LIGHT_STATUS.OFF.ordinal,
                color = -1, brightness = 50f, type = LightType.SENGLED.ordinal))
            viewModel.localRepository.dao.insertCustomize(Customize(lights = "B0CE18000001", color = null, brightness = 80f))
        }

        ScheduleOnReceiver().onReceive(activity.application, Intent())
        // The same map is read again inside idle below, so it must be the live record that the
        // server updates in place.
        val bulb = server.vendors2.sengled.getValue("B0CE18000001")
        idle { bulb["brightness"] != null }
        // Here the brightness arrives unscaled as the string "80", and switch as "1". The whole
        // map must match, so no other field may be set.
        assertEquals(mapOf("switch" to "1", "brightness" to "80"), bulb)
    }

    @Test
    fun twoIotCloudLightsOfOneEntryAreEachSwitchedOn() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val local = ViewModelProvider(activity)[ScenarioViewModel::class.java].localRepository
        // Signed in to the IoT cloud, with two bulbs (both off) paired into the app's home.
        signUpToIotCloud("schedule${System.nanoTime()}@example.com")
        var homeId = 0L
        // The callback sets homeId, which the activator token request below uses for each device.
        TuyaUtils.queryHomeList(activity) { homeId = it }
        val ids = listOf("porch-bulb", "hall-bulb")
        for (id in ids) {
            // Data point 20 starts as false; it is the value read back after the receiver runs.
            val device = DeviceBean().apply { devId = id; name = id; dps["20"] = false }
            // The device is made discoverable as uuid-<id> and then activated into the home with a
            // token. Every failure callback throws AssertionError, so pairing problems stop the
            // test.
            ThingHomeSdk.getBleOperator().addNearbyDevice(ScanDeviceBean().apply { uuid = "uuid-$id" }, device,
                mapOf("20" to SchemaBean().apply { this.id = "20"; code = "switch_led"; type = "obj" }))
            ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, object : IThingActivatorGetToken {
                override fun onSuccess(token: String) = ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(
                    MultiModeActivatorBean().apply { uuid = "uuid-$id"; this.token = token; this.homeId = homeId }, object : IMultiModeActivatorListener {
                        override fun onSuccess(deviceBean: DeviceBean?) {}
                        override fun onFailure(code: Int, msg: String?, handle: Any?) = throw AssertionError(msg)
                    })
                override fun onFailure(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
            })
            // The state callback ignores its arguments; only the load itself matters here.
            TuyaUtils.loadDeviceState(id) { _, _, _ -> } // as the Lights tab loads it
            // Each light row uses the paired device's devId as idLight, and both rows share the
            // same LightType.
            runBlocking { local.dao.insertLight(Light(idLight = id, name = id, room = 0, status = LIGHT_STATUS.OFF.ordinal, color = -1, brightness = 50f, type = LightType.FEIT.ordinal)) }
        }
        // One Customize row covers both lights: its lights field is the comma-joined
        // "porch-bulb,hall-bulb", so the receiver must split it and switch each light.
        runBlocking { local.dao.insertCustomize(Customize(lights = ids.joinToString(","), color = null, brightness = 80f)) }

        ScheduleOnReceiver().onReceive(activity.application, Intent())
        // Reads data point 20 of both devices in ids order; listOf(true, true) means both were
        // switched on.
        val switched = { ids.map { ThingHomeSdk.getDataInstance().getDeviceBean(it).dps["20"] } }
        idle { switched() == listOf(true, true) }
        assertEquals(listOf(true, true), switched())
    }
}
