/*
 * Drives the home SDK end to end under Robolectric and checks the parse step behind getHomeDetail.
 * The first test creates a home, pairs two devices, fetches the detail, and checks the returned
 * bean and the caches the parse fills. The second checks that MicroTaskScheduler.start returns
 * after a task throws. Result callbacks store into local variables, and waitFor idles the main
 * looper until a value appears.
 */
package com.calverex.sdk.home

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.alibaba.fastjson.JSON
import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.home.bean.HomeResponseBean
import com.calverex.sdk.home.cache.ThingHomeTelviRelManager
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import com.ralletia.android.ledlight.signUpToIotCloud

@RunWith(RobolectricTestRunner::class)
class HomeDetailTest {

    @Before
    fun setUp() {
        // Runs before each test, so every test starts with the SDK initialised on the Robolectric
        // application.
        ThingHomeSdk.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun homeDetailGoesThroughTheParseTasksIntoTheCaches() {
        signUpToIotCloud("home-detail@example.com")
        val homeId = createHome("Flat", listOf("Living room"))
        // Pairing order matters: the lamp first, then the strip, which is the order the device
        // list is expected in.
        pair(homeId, "uuid-lamp", "dev-lamp", "Lamp")
        pair(homeId, "uuid-strip", "dev-strip", "Strip")

        val home = homeDetail(homeId)

        assertEquals("Flat", home.name)
        assertEquals(listOf("dev-lamp", "dev-strip"), home.deviceList.map { it.devId })
        assertEquals(listOf("Living room"), home.rooms.map { it.name })
        // The parse tasks filled the SDK's caches: relations, the device cache with the cloud's
        // order, and the home snapshot that a later start reads without the network.
        assertEquals(homeId, ThingHomeTelviRelManager.getInstance().getHomeIdByDevId("dev-strip"))
        val strip = PluginManager.service(IThingDevicePlugin::class.java)!!.devListCacheManager.getDevRespBean("dev-strip")
        // The strip, paired second, is expected at display order 1, its index in home.deviceList.
        assertEquals(1, strip.homeDisplayOrder)
        // Polled instead of read once, so a snapshot written after onSuccess is still found.
        val snapshot = waitFor { PreferencesUtil.getString("s_home_detail$homeId") }
        assertEquals(listOf("Living room"), JSON.parseObject(snapshot, HomeResponseBean::class.java).rooms.map { it.name })
    }

    @Test
    fun aParseTaskThatThrowsStillLetsItsQueueFinish() {
        val otherRan = AtomicBoolean()
        // submit returns the scheduler, so the two tasks queue in order: the throwing one first,
        // then the one that sets otherRan.
        val queue = MicroTaskScheduler()
            .submit { throw IllegalStateException("bad entry") }
            .submit { otherRan.set(true) }
        // start() blocks until every queued task has run, as HomeDetailParseTask.run() waits on it.
        val parse = thread(isDaemon = true) { queue.start() }
        // join gives up after five seconds, and a daemon thread still stuck in start() cannot keep
        // the test JVM alive.
        parse.join(5_000)
        assertFalse("start() still waits after a task threw", parse.isAlive)
        assertTrue(otherRan.get())
    }

    private fun homeDetail(homeId: Long): HomeBean {
        var result: HomeBean? = null
        var error: String? = null
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                result = bean
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                error = "$errorCode $errorMsg"
            }
        })
        // Returns once either callback has stored something. If it was onError, assertNull(error)
        // shows the code and message.
        waitFor { result ?: error }
        assertNull(error)
        return result!!
    }

    /**
     * The id comes from the callback, so this returns 0 unless onSuccess ran before createHome
     * returned. onError fails the test by throwing.
     */
    private fun createHome(name: String, rooms: List<String>): Long {
        var homeId = 0L
        ThingHomeSdk.getHomeManagerInstance().createHome(name, 0.0, 0.0, "", rooms, object :
            com.calverex.smart.home.sdk.callback.IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                homeId = bean!!.homeId
            }

            override fun onError(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        return homeId
    }

    private fun pair(homeId: Long, uuid: String, devId: String, name: String) {
        val found = ScanDeviceBean().apply { this.uuid = uuid }
        val device = DeviceBean().apply {
            this.devId = devId
            this.name = name
            dps["1"] = false
        }
        // The scan record and device bean are registered under the uuid that the activator bean
        // names later.
        ThingHomeSdk.getBleOperator().addNearbyDevice(found, device, mapOf())
        var token: String? = null
        // token is read right after this call, so a reply that has not yet arrived leaves null in
        // the activator bean.
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, object : IThingActivatorGetToken {
            override fun onSuccess(t: String?) {
                token = t
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        val bean = MultiModeActivatorBean().apply {
            this.uuid = uuid
            this.token = token
            this.homeId = homeId
        }
        ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(bean, object : IMultiModeActivatorListener {
            override fun onSuccess(deviceBean: DeviceBean?) {}
            override fun onFailure(code: Int, msg: String?, handle: Any?) = throw AssertionError(msg)
        })
    }

    /** Runs the main looper until [value] is there; the SDK works on its own threads meanwhile. */
    private fun <T> waitFor(value: () -> T?): T {
        // Waits ten seconds in all, checking every 10 ms after idling the looper. A null value
        // means not there yet, and timing out throws AssertionError.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
