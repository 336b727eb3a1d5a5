package com.ralletia.android.ledlight.ui.automation

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.RoutineTimeItem
import com.ralletia.android.ledlight.data.models.WeekDay
import com.ralletia.android.ledlight.ui.automation.routine.RoutineAdapter
import com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel
import com.ralletia.android.ledlight.ui.receiver.RoutineReceiver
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

/**
 * J13: a routine with a LIFX light is saved; switching it on in the Automation tab registers its
 * exact alarm for RoutineReceiver, the alarm's intent turns the light on, switching it off cancels it.
 */
@RunWith(RobolectricTestRunner::class)
class RoutineTest {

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

    private fun lifxPower() = server.vendors.lifx.getValue("d073d5000001")["power"]!!.jsonPrimitive.content

    @Test
    fun aRoutineSchedulesItsAlarmWhichSwitchesItsLight() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val fragment = AutomationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(activity)[RoutineViewModel::class.java]
        viewModel.localRepository.setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")

        val light = RoutineLight(3, "d073d5000001", LightType.LIFX.ordinal, "Desk", LIGHT_STATUS.ON.ordinal, -1, 0.5f)
        val days = listOf(DayOfWeek(WeekDay.MONDAY, "Mon", true), DayOfWeek(WeekDay.THURSDAY, "Thu", true))
        viewModel.insertRoutine(
            Routine(name = "Wake", hour = 7, minute = 30, lights = listOf(light), routineTimeItem = RoutineTimeItem(hour = 7, minute = 30),
                daysRepeat = days, isEnable = false, requestCode = 500)
        )
        val dao = viewModel.localRepository.dao
        idleUntil { runBlocking { dao.observeRoutines().first() }.isNotEmpty() }
        assertEquals("Wake", runBlocking { dao.observeRoutines().first() }.single().name)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewRoutine)
        idleUntil { list.adapter?.itemCount == 1 }
        (list.adapter as RoutineAdapter).onToggleClicked.invoke(0)
        idleUntil { runBlocking { dao.observeRoutines().first() }.single().isEnable }
        assertTrue(runBlocking { dao.observeRoutines().first() }.single().isEnable)

        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val pending = shadowOf(alarm.operation)
        assertEquals(500 + 3, pending.requestCode)
        val intent = pending.savedIntent
        assertEquals(RoutineReceiver::class.java.name, intent.component!!.className)
        assertEquals(500, intent.getIntExtra("request_code", 0))

        RoutineReceiver().onReceive(activity.application, intent)
        idleUntil { lifxPower() == "on" }
        assertEquals("on", lifxPower())

        (list.adapter as RoutineAdapter).onToggleClicked.invoke(0)
        idleUntil { alarms.scheduledAlarms.isEmpty() }
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
