package com.ralletia.android.ledlight.ui.base

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.utils.TuyaUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ralletia.android.ledlight.signUpToIotCloud

/**
 * The values an IoT-cloud light is sent (BaseViewModel through the SDK's publishDps): colour as
 * hue/saturation/value hex in the short (12-digit) or long (RGB + HSV, 14-digit) form the light
 * already reports, and brightness on the scale its bright_value data point implies.
 */
@RunWith(RobolectricTestRunner::class)
class TuyaLightValuesTest {

    private val app get() = RuntimeEnvironment.getApplication() as LedRemoteApp
    private var homeId = 0L
    private lateinit var viewModel: BaseViewModel

    @Before
    fun setUp() {
        ThingHomeSdk.init(app)
        signUpToIotCloud("tuya${System.nanoTime()}@example.com")
        ThingHomeSdk.getHomeManagerInstance().createHome("Flat", 0.0, 0.0, "", listOf(), object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                homeId = bean.homeId
            }
            override fun onError(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        val activity = Robolectric.buildActivity(RoomActivity::class.java, Intent(app, RoomActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment).viewModel!!
    }

    /** A paired bulb whose data points are [dps] (id to code), reporting [values]; loaded as the Lights tab loads it. */
    private fun bulb(devId: String, dps: Map<String, String>, values: Map<String, Any>): Light {
        val found = ScanDeviceBean().apply { uuid = "uuid-$devId" }
        val device = DeviceBean().apply { this.devId = devId; name = devId }
        ThingHomeSdk.getBleOperator().addNearbyDevice(found, device, dps.map { (id, code) -> id to SchemaBean().apply { this.id = id; this.code = code; type = "obj" } }.toMap())
        var token = ""
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, object : IThingActivatorGetToken {
            override fun onSuccess(t: String) {
                token = t
            }
            override fun onFailure(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        val bean = MultiModeActivatorBean().apply { uuid = found.uuid; this.token = token; homeId = this@TuyaLightValuesTest.homeId }
        ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(bean, object : IMultiModeActivatorListener {
            override fun onSuccess(deviceBean: DeviceBean?) {}
            override fun onFailure(code: Int, msg: String?, handle: Any?) = throw AssertionError(msg)
        })
        ThingHomeSdk.getDataInstance().getDeviceBean(devId).dps.putAll(values)
        TuyaUtils.loadDeviceState(devId) { _, _, _ -> }
        return Light(idLight = devId, name = devId, room = -1, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.FEIT.ordinal)
    }

    private fun dps(devId: String) = ThingHomeSdk.getDataInstance().getDeviceBean(devId).dps

    @Test
    fun colourGoesInTheFormTheLightReports() {
        val v2 = mapOf("20" to "switch_led", "21" to "work_mode", "22" to "bright_value", "24" to "colour_data")
        val short = bulb("bulb-short", v2, mapOf("24" to "000003e803e8"))
        viewModel.updateColor(Color.rgb(255, 128, 0), app, short)
        // Hue 30 degrees, saturation and value in thousandths.
        assertEquals("colour", dps("bulb-short")["21"])
        assertEquals("001e03e803e8", dps("bulb-short")["24"])

        val long = bulb("bulb-long", v2, mapOf("24" to "ff00000000ffff"))
        viewModel.updateColor(Color.rgb(255, 128, 0), app, long)
        // RGB, then hue in four digits and saturation and value out of 255.
        assertEquals("ff8000001EFFFF", dps("bulb-long")["24"])
    }

    @Test
    fun brightnessFollowsTheScaleOfTheBrightValuePoint() {
        // A bulb whose bright_value is point 3 runs 25–255: the percentage is raised by 25.
        val v1 = bulb("bulb-v1", mapOf("1" to "switch_led", "2" to "work_mode", "3" to "bright_value", "5" to "colour_data"), emptyMap())
        viewModel.updateBrightness(v1, 40f, app)
        assertEquals("white", dps("bulb-v1")["2"])
        assertEquals(65, dps("bulb-v1")["3"])

        // Any other point runs 10–1000: the percentage is multiplied by 10.
        val v2 = bulb("bulb-v2", mapOf("20" to "switch_led", "21" to "work_mode", "22" to "bright_value", "24" to "colour_data"), emptyMap())
        viewModel.updateBrightness(v2, 40f, app)
        assertEquals(400, dps("bulb-v2")["22"])
    }

    @Test
    fun aLightWithoutASwitchValueAndALongBrightnessStillReportsItsState() {
        bulb("bulb-sparse", mapOf("20" to "switch_led", "22" to "bright_value"), mapOf("22" to 500L))
        // The switch is a bool point the light has not reported; the brightness a value point, sent as a Long.
        ThingHomeSdk.getDataInstance().getSchema("bulb-sparse").let { it["20"]!!.schemaType = "bool"; it["22"]!!.schemaType = "value" }
        var state: Pair<Int, Float>? = null
        TuyaUtils.loadDeviceState("bulb-sparse") { status, brightness, _ -> state = status to brightness }
        assertEquals(LIGHT_STATUS.OFF.ordinal to 500f, state)
    }
}
