package com.ralletia.android.ledlight.ui.automation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.data.models.ScenarioLight
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioAdapter
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import ledlight.server.LedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J12: a scenario with a LIFX light is saved, played from the Automation tab's grid and deleted. */
@RunWith(RobolectricTestRunner::class)
class ScenarioTest {

    private lateinit var server: LedServer

    @Before
    fun setUp() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
    }

    @After
    fun tearDown() {
        System.clearProperty("ledlight.server")
        server.close()
    }

    /** Runs the main looper until [done] holds or ten seconds pass. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aScenarioIsSavedPlayedAndDeleted() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val fragment = AutomationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(activity)[ScenarioViewModel::class.java]
        viewModel.localRepository.setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")

        val light = ScenarioLight(1, "d073d5000001", LightType.LIFX.ordinal, "Desk", LIGHT_STATUS.ON.ordinal, -1, 0.5f)
        viewModel.insertScenario(Scenario(name = "Evening", iconResource = R.drawable.bg_connected, lights = listOf(light)))
        val dao = viewModel.localRepository.dao
        idleUntil { runBlocking { dao.observeScenarios().first() }.isNotEmpty() }
        val saved = runBlocking { dao.observeScenarios().first() }.single()
        assertEquals("Evening", saved.name)
        assertEquals("d073d5000001", saved.lights.single().idLight)

        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewScenario)
        idleUntil { grid.adapter?.itemCount == 1 }
        (grid.adapter as ScenarioAdapter).onToggleClicked.invoke(0)
        idleUntil { server.vendors.lifx.getValue("d073d5000001")["power"]!!.jsonPrimitive.content == "on" }
        assertEquals("on", server.vendors.lifx.getValue("d073d5000001")["power"]!!.jsonPrimitive.content)

        var deleted = false
        viewModel.deleteScenario(saved) { deleted = true }
        idleUntil { deleted }
        assertTrue(runBlocking { dao.observeScenarios().first() }.isEmpty())
    }
}
