/*
 * Tests saving and running scenes on a fresh account and home. Helpers pair devices through the
 * nearby-BLE and multi-mode activator APIs, build switch actions and save scenes. The tests run
 * saved scenes through SceneExecuteUseCase or the linkage API, then read the devices' data points
 * and the result of each action. pair, save and the home set-up read their callback results right
 * after the call, so they depend on the SDK answering before it returns; only the linkage test
 * polls the main looper. homeId is set in @Before and used by every helper.
 */
package com.calverex.smart.scene

import org.robolectric.RuntimeEnvironment
import android.os.Looper
import com.calverex.scene.core.bean.ConditionBase
import com.calverex.sdk.scenelib.SceneLinkageBusiness
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.builder.usualimpl.TimingConditionBuilder
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.execute.DeviceUtil
import com.calverex.smart.scene.execute.SceneExecuteUseCase
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.execute.monitorResult
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.ralletia.android.ledlight.signUpToIotCloud

@RunWith(RobolectricTestRunner::class)
class SceneExecuteTest {
    private var homeId = 0L

    @Before
    fun signUpWithAHome() {
        ThingHomeSdk.init(RuntimeEnvironment.getApplication())
        // System.nanoTime makes each set-up's address unique, so repeated sign-ups never register
        // the same account.
        signUpToIotCloud("scenes${System.nanoTime()}@example.com")
        ThingHomeSdk.getHomeManagerInstance().createHome("Flat", 0.0, 0.0, "", listOf(), object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                homeId = bean.homeId
            }
            override fun onError(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
    }

    /**
     * Adds a scanned device under a uuid built from devId, with one data point "1" coded
     * switch_led. It then gets an activation token for the home and activates by that uuid, and
     * returns what the home data holds for devId afterwards.
     */
    private fun pair(devId: String): DeviceBean {
        val found = ScanDeviceBean().apply { uuid = "uuid-$devId" }
        val device = DeviceBean().apply { this.devId = devId; name = devId }
        val schema = mapOf("1" to SchemaBean().apply { id = "1"; code = "switch_led"; type = "obj" })
        ThingHomeSdk.getBleOperator().addNearbyDevice(found, device, schema)
        var token = ""
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, object : IThingActivatorGetToken {
            override fun onSuccess(t: String) {
                token = t
            }
            override fun onFailure(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        // Inside apply a bare homeId refers to the bean's own property, so the test's value is
        // qualified with this@SceneExecuteTest.
        val bean = MultiModeActivatorBean().apply { uuid = found.uuid; this.token = token; homeId = this@SceneExecuteTest.homeId }
        ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(bean, object : IMultiModeActivatorListener {
            override fun onSuccess(deviceBean: DeviceBean?) {}
            override fun onFailure(code: Int, msg: String?, handle: Any?) = throw AssertionError(msg)
        })
        return ThingHomeSdk.getDataInstance().getDeviceBean(devId)
    }

    /**
     * An action that issues data point "1" = true to the device whose id is devId.
     */
    private fun lightOn(devId: String) = SceneAction().apply {
        entityId = devId
        actionExecutor = "dpIssue"
        executorProperty = mapOf("1" to true)
    }

    /**
     * Returns the scene as the service stored it, which carries the id the runners need; !! fails
     * the test if onSuccess never ran.
     */
    private fun save(scene: NormalScene): NormalScene {
        var saved: NormalScene? = null
        DeviceUtil.sceneService.baseService().saveScene(homeId, scene, object : IResultCallback<NormalScene> {
            override fun onSuccess(result: NormalScene?) {
                saved = result
            }
            override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError(errorMessage)
        })
        return saved!!
    }

    @Test
    fun aSavedSceneRunsItsDeviceActionsAndReportsEachActionsStatus() {
        val lamp = pair("lamp")
        val strip = pair("strip")
        // The strip's bean is marked offline before running. The test expects only the lamp's data
        // point to change and the strip's result to be OFFLINE.
        strip.isOnline = false
        val scene = NormalScene().apply {
            name = "Morning"
            // A daily 07:00 timer condition; the run below is started directly, not by the timer.
            conditions = listOf(SceneCondition(TimingConditionBuilder().setLoops("1111111").setTime("07:00")
                .setCondType<TimingConditionBuilder>(CondType.EXPR).build() as ConditionBase))
            actions = listOf(lightOn("lamp"), lightOn("strip"))
        }

        val saved = save(scene)
        // Built from the saved scene's id and actions, so the ids match what the service stored.
        val executeScene = ExecuteScene(saved.id, saved.actions!!, saved.isNewLocalScene)
        val status = runBlocking { SceneExecuteUseCase(executeScene).execute() }

        // With one device online and one offline, the run still reports EXECUTE_PUSH_COMPLETE.
        assertEquals(ExecuteStatus.EXECUTE_PUSH_COMPLETE, status)
        assertEquals(true, lamp.dps["1"])
        assertNull(strip.dps["1"])
        // monitorResult is collected until it completes, and only its last emission is checked; it
        // must list each action in scene order with its final status.
        val results = runBlocking { executeScene.monitorResult().toList() }.last()
        assertEquals(listOf("lamp" to ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS,
            "strip" to ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE),
            results.map { it.action.entityId to it.executeStatus })
    }

    @Test
    fun aSceneWhoseDevicesAreAllOfflineIsNotRun() {
        val strip = pair("strip")
        strip.isOnline = false
        // A scene with no conditions and one action, aimed at the offline strip.
        val saved = save(NormalScene().apply { actions = listOf(lightOn("strip")) })

        val status = runBlocking { SceneExecuteUseCase(ExecuteScene(saved.id, saved.actions!!, false)).execute() }

        assertEquals(ExecuteStatus.EXECUTE_ALL_OFFLINE, status)
        assertNull(strip.dps["1"])
    }

    @Test
    fun aSceneCannotBeSavedInSomeoneElsesHome() {
        var error: String? = null
        // homeId + 1000 is a home this fresh account is expected not to own; the error code is
        // captured, not the message.
        DeviceUtil.sceneService.baseService().saveScene(homeId + 1000, NormalScene(), object : IResultCallback<NormalScene> {
            override fun onSuccess(result: NormalScene?) {}
            override fun onError(errorCode: String?, errorMessage: String?) {
                error = errorCode
            }
        })
        assertNotNull(error)
        assertEquals("HOME_NOT_EXIST", error)
    }

    @Test
    fun theLinkageApiRunsASavedSceneInTheSdkCloud() {
        val lamp = pair("lamp")
        val saved = save(NormalScene().apply { actions = listOf(lightOn("lamp")) })
        var answer: Boolean? = null

        // triggerScene answers asynchronously, so the main looper is idled in 10 ms steps for up
        // to 10 s until the listener sets answer. If answer is still null after that, the first
        // assertion fails.
        SceneLinkageBusiness().triggerScene(saved.id, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) =
                throw AssertionError(bizResponse?.errorMsg)
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                answer = bizResult
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(true, answer)
        assertEquals(true, lamp.dps["1"])
    }
}
