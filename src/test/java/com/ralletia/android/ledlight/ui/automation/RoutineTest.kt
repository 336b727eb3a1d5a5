/*
 * Drives the Automation tab's routines under Robolectric and checks their alarms and light
 * changes. Routines are stored through RoutineViewModel or built through the create sheet. Their
 * alarms are then read back from the shadow AlarmManager, and RoutineReceiver is handed a saved
 * alarm intent so the test can see what the server's LIFX lights end up as. Six tests start from
 * the harness's automationTab, with Desk and Shelf stored off; the other two host
 * AutomationFragment in TutorialActivity themselves. Screens are reached through shown, row and
 * click, which wait for fragment views and lay out rows before a tap; repeated taps on one switch
 * are spaced past the click debounce with sleeps. The Cync test swaps LightAdapter.sendCommand for
 * CyncMesh, which records each command for the schedule bytes to be checked.
 */
package com.ralletia.android.ledlight.ui.automation

import android.app.AlarmManager
import android.content.Context
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.data.models.toScenarioLight
import com.ralletia.android.ledlight.ui.automation.routine.create.AdditionTimeFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutinePreviewFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightAddFragment
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.RoutineTimeItem
import com.ralletia.android.ledlight.data.models.WeekDay
import com.ralletia.android.ledlight.ui.automation.routine.RoutineAdapter
import com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel
import com.ralletia.android.ledlight.ui.receiver.RoutineReceiver
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import com.telink.bluetooth.light.LightAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * J13: a routine with a LIFX light is saved; switching it on in the Automation tab registers its
 * exact alarm for RoutineReceiver, the alarm's intent turns the light on, switching it off cancels it.
 */
@RunWith(RobolectricTestRunner::class)
class RoutineTest : AutomationTabHarness() {

    /**
     * Reads the power state the server holds for Desk's id. getValue throws if the id is missing,
     * and the `!!` throws if the light has no "power" key.
     */
    private fun lifxPower() = server.vendors.lifx.getValue("d073d5000001")["power"]!!.jsonPrimitive.content

    /**
     * Unlike the tests below, this one builds its own host: AutomationFragment is added to a
     * TutorialActivity, and the routine view model comes from the activity's ViewModelProvider.
     */
    @Test
    fun aRoutineSchedulesItsAlarmWhichSwitchesItsLight() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val fragment = AutomationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(activity)[RoutineViewModel::class.java]
        // The token is stored under the LIFX type's ordinal, the same key the harness passes to
        // setLightToken.
        viewModel.localRepository.setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")

        // The first argument, 3, is added to the routine's requestCode to form the alarm's
        // PendingIntent request code: 500 + 3 = 503, as asserted further down.
        val light = RoutineLight(3, "d073d5000001", LightType.LIFX.ordinal, "Desk", LIGHT_STATUS.ON.ordinal, -1, 0.5f)
        val days = listOf(DayOfWeek(WeekDay.MONDAY, "Mon", true), DayOfWeek(WeekDay.THURSDAY, "Thu", true))
        // The routine is stored disabled, so the list's toggle below is what enables it and
        // registers its alarm.
        viewModel.insertRoutine(
            Routine(name = "Wake", hour = 7, minute = 30, lights = listOf(light), routineTimeItem = RoutineTimeItem(hour = 7, minute = 30),
                daysRepeat = days, isEnable = false, requestCode = 500)
        )
        val dao = viewModel.localRepository.dao
        // The insert completes asynchronously, so the database is polled. The assertion after it
        // repeats the check, so the test fails if the row never appears.
        idle { runBlocking { dao.observeRoutines().first() }.isNotEmpty() }
        assertEquals("Wake", runBlocking { dao.observeRoutines().first() }.single().name)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewRoutine)
        idle { list.adapter?.itemCount == 1 }
        (list.adapter as RoutineAdapter).onToggleClicked.invoke(0)
        idle { runBlocking { dao.observeRoutines().first() }.single().isEnable }
        // Only after the stored row reads enabled is the alarm list inspected, so the check does
        // not race the toggle.
        assertTrue(runBlocking { dao.observeRoutines().first() }.single().isEnable)

        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() also proves that exactly one alarm was registered for this one-light routine.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // Only a future trigger is checked; the test does not pin the exact Monday or Thursday
        // 07:30 instant, which depends on the current clock.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val pending = shadowOf(alarm.operation)
        // The PendingIntent carries the combined code (routine 500 plus light 3), while the extra
        // below carries the routine's own code, 500.
        assertEquals(500 + 3, pending.requestCode)
        val intent = pending.savedIntent
        assertEquals(RoutineReceiver::class.java.name, intent.component!!.className)
        assertEquals(500, intent.getIntExtra("request_code", 0))

        // The receiver is called directly with the intent saved in the PendingIntent, as the alarm
        // would deliver it.
        RoutineReceiver().onReceive(activity.application, intent)
        // The switch reaches the server asynchronously, so the light's power is polled before it
        // is asserted.
        idle { lifxPower() == "on" }
        assertEquals("on", lifxPower())

        (list.adapter as RoutineAdapter).onToggleClicked.invoke(0)
        idle { alarms.scheduledAlarms.isEmpty() }
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /**
     * Robolectric's shadow of the application's AlarmManager: every alarm the app registers in
     * this test is listed in scheduledAlarms.
     */
    private fun alarmManager() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** The routine code and light id of each registered alarm for RoutineReceiver (the main screen sets others). */
    private fun alarmLights(): List<Pair<Int, String>> = alarmManager().scheduledAlarms
        .map { shadowOf(it.operation).savedIntent }
        .filter { it.component?.className == RoutineReceiver::class.java.name }
        .map { it.getIntExtra("request_code", 0) to it.getStringExtra("light_id")!! }

    /** The row of the light [id] in a light picker, once the picker lists it. */
    private fun pickerRow(list: RecyclerView, id: String): View {
        // A lambda rather than a value, so each call re-reads the picker's current items. It
        // yields -1 until the light with this id is listed.
        val index = { (list.adapter as AutomationLightAdapter).items.indexOfFirst { it.light?.idLight == id } }
        // Waiting until the index is non-negative keeps row() from being asked for position -1.
        idle { index() >= 0 }
        return row(list, index())
    }

    /**
     * The generic return type lets callers write find<RecyclerView>(id) or pass the result
     * straight to click(), which takes a View.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** A Wake routine at 07:30 on Monday and Thursday, switching Desk on, stored enabled with its alarm. */
    private fun storedRoutine(tab: AutomationFragment): Routine {
        // single throws unless the harness stored exactly one light with Desk's id.
        val desk = runBlocking { tab.viewModel.localRepository.dao.observeLights().first() }.single { it.idLight == DESK }
        val days = listOf(DayOfWeek(WeekDay.MONDAY, "Mo", true), DayOfWeek(WeekDay.THURSDAY, "Th", true))
        // Desk's database id is the first argument, and the brightness is 50f, the value the
        // harness stores for each light.
        val light = RoutineLight(desk.id, DESK, LightType.LIFX.ordinal, "Desk", LIGHT_STATUS.ON.ordinal, -1, 50f, room = 0)
        val routine = Routine(name = "Wake", hour = 7, minute = 30, lights = listOf(light), routineTimeItem = RoutineTimeItem(hour = 7, minute = 30),
            daysRepeat = days, isEnable = true, requestCode = 700)
        // The view model comes from the tab's own ViewModelProvider, so the routine lands in the
        // same dao the tab lists.
        ViewModelProvider(tab)[RoutineViewModel::class.java].insertRoutine(routine)
        // The alarm is registered here by a direct call for Desk, matching the routine's enabled
        // flag, so tests start with exactly one alarm for this routine.
        com.ralletia.android.ledlight.utils.AlarmUtils.schedule(tab.requireContext(), routine, light)
        val list = tab.find<RecyclerView>(R.id.recyclerViewRoutine)
        idle { list.adapter?.itemCount == 1 }
        // The routine is returned as re-read from the database, so callers get its stored id and
        // requestCode rather than the unsaved object.
        return runBlocking { tab.viewModel.localRepository.dao.observeRoutines().first() }.single()
    }

    /**
     * Evening is a scenario holding Shelf on. The routine built through the UI below picks it
     * together with Desk, so the routine ends up covering both lights.
     */
    @Test
    fun aRoutineIsCreatedThroughTheCreateSheetTestedSavedDisabledReEnabledAndItsAlarmSwitchesItsScenario() {
        val tab = automationTab()
        val dao = tab.viewModel.localRepository.dao
        val shelf = runBlocking { dao.observeLights().first() }.single { it.idLight == SHELF }
        ViewModelProvider(tab)[ScenarioViewModel::class.java].insertScenario(
            Scenario(name = "Evening", iconResource = R.drawable.icon_tv, lights = listOf(shelf.toScenarioLight().apply { status = LIGHT_STATUS.ON.ordinal }))
        )
        // The scenario insert is asynchronous, and the light picker further down must already list
        // it at row 0.
        idle { tab.find<RecyclerView>(R.id.recyclerViewScenario).adapter?.itemCount == 1 }

        // "+" → the create sheet → create routine: name, 07:30 on the clock, Monday and Thursday.
        click(tab.find(R.id.imgAdd))
        // shown() waits for the create sheet's view before its routine button is looked up.
        click(shown(tab, AutomationCreateDialogFragment::class.java).find(R.id.btnCreateRoutine))
        val dialog = shown(tab, RoutineCreateDialogFragment::class.java)
        val create = shown(dialog, RoutineCreateFragment::class.java)
        create.binding.edtName.setText("Wake")
        val times = create.find<RecyclerView>(R.id.recyclerView2)
        // Row 2 is the first clock-time row: rows 0 and 1 are sunrise and sunset (see the last
        // LIFX test). The first click selects the row; the second opens its time picker.
        click(row(times, 2))
        click(row(times, 2).findViewById(R.id.tvTime))
        // The TimePickerDialog is found through ShadowDialog because it is shown outside any
        // fragment the test holds.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        val days = create.find<RecyclerView>(R.id.recyclerView1)
        // Day rows start at Monday: rows 0 and 3 are saved as MONDAY and THURSDAY, and row 4 gives
        // FRIDAY in the edit test.
        click(row(days, 0))
        click(row(days, 3))
        click(create.find(R.id.tvNext))

        // The scenario and Desk are picked.
        val add = shown(dialog, RoutineLightAddFragment::class.java)
        // Row 0 is the Evening scenario, the only one stored.
        click(row(add.find(R.id.recyclerViewScenario), 0))
        val lights = add.find<RecyclerView>(R.id.recyclerViewLight)
        click(pickerRow(lights, DESK))
        click(add.find(R.id.tvNext))

        // The preview: Desk's row set to on, Test switches the scenario's Shelf and Desk on.
        val preview = shown(dialog, RoutinePreviewFragment::class.java)
        // The preview's time label must show the picker's 7 and 30 as "At 07:30".
        assertEquals("At 07:30", preview.find<android.widget.TextView>(R.id.tvTime).text.toString())
        idle { preview.lightItems.any { it.light?.idLight == DESK } }
        // Desk's status in the routine starts other than on; tapping its preview row sets it to
        // on, which the saved lights confirm further down.
        click(row(preview.find(R.id.recyclerViewLight), preview.lightItems.indexOfFirst { it.light?.idLight == DESK }))
        click(preview.binding.tvTest)
        // Both lights start off on the server, so seeing both on proves Test sent Desk's and the
        // scenario's switches.
        idle { power(DESK) == "on" && power(SHELF) == "on" }
        assertEquals(listOf("on", "on"), listOf(power(DESK), power(SHELF)))

        // Save: the routine is stored enabled and each of its lights gets an exact alarm.
        click(preview.find(R.id.tvDone))
        idle { runBlocking { dao.observeRoutines().first() }.isNotEmpty() }
        val saved = runBlocking { dao.observeRoutines().first() }.single()
        assertEquals("Wake", saved.name)
        assertEquals(7 to 30, saved.hour to saved.minute)
        assertEquals(listOf(WeekDay.MONDAY, WeekDay.THURSDAY), saved.daysRepeat.map { it.weekDay })
        assertEquals(listOf(DESK to LIGHT_STATUS.ON.ordinal), saved.lights.map { it.idLight to it.status })
        assertEquals(listOf("Evening"), saved.scenarios.map { it.name })
        assertTrue(saved.isEnable)
        // One alarm per light, under the routine's single requestCode: Desk as a direct light and
        // Shelf through the Evening scenario.
        assertEquals(setOf(saved.requestCode to DESK, saved.requestCode to SHELF), alarmLights().toSet())

        // Its switch in the list disables it (no alarm left), a second tap enables it again.
        val list = tab.find<RecyclerView>(R.id.recyclerViewRoutine)
        idle { list.adapter?.itemCount == 1 }
        // The row's own switch view is clicked here, unlike the first test's direct callback call.
        click(row(list, 0).findViewById(R.id.switchOnOff))
        idle { alarmLights().isEmpty() }
        assertTrue(alarmLights().isEmpty())
        Thread.sleep(600) // past the click debounce
        click(row(list, 0).findViewById(R.id.switchOnOff))
        // Re-enabling must bring back the same two (code, light) pairs, not new codes.
        idle { alarmLights().size == 2 }
        assertEquals(setOf(saved.requestCode to DESK, saved.requestCode to SHELF), alarmLights().toSet())
        assertTrue(runBlocking { dao.observeRoutines().first() }.single().isEnable)

        // With both lights off, Desk's alarm going off switches Desk and the scenario's Shelf on.
        server.vendors.lifx.replaceAll { _, light -> JsonObject(light + ("power" to JsonPrimitive("off"))) }
        // Only Desk's alarm is delivered; Shelf turning on must then come from the scenario the
        // routine holds.
        val deskAlarm = alarmManager().scheduledAlarms.map { shadowOf(it.operation).savedIntent }.single { it.getStringExtra("light_id") == DESK }
        RoutineReceiver().onReceive(RuntimeEnvironment.getApplication(), deskAlarm)
        idle { power(DESK) == "on" && power(SHELF) == "on" }
        assertEquals(listOf("on", "on"), listOf(power(DESK), power(SHELF)))
    }

    /** Whether everything [receiver] launched for its alarm (the switches and the saves after them) has finished. */
    private fun finished(receiver: RoutineReceiver): Boolean {
        // Reads the receiver's private scope by reflection. A finished child coroutine is dropped
        // from its Job's children, so an empty sequence means all launched work has ended. The
        // `!!` fails if the scope has no Job.
        val scope = RoutineReceiver::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(receiver) as CoroutineScope
        return scope.coroutineContext[Job]!!.children.none()
    }

    /**
     * The routine sets Desk on while its scenario Night sets Desk off. The test checks that the
     * routine's own setting for Desk wins when another light's alarm fires.
     */
    @Test
    fun anotherLightsAlarmLeavesALightTheRoutineHoldsToTheRoutineNotToItsScenario() {
        val tab = automationTab()
        val dao = tab.viewModel.localRepository.dao
        val stored = runBlocking { dao.observeLights().first() }
        val desk = stored.single { it.idLight == DESK }
        ViewModelProvider(tab)[ScenarioViewModel::class.java].insertScenario(
            Scenario(name = "Night", iconResource = R.drawable.icon_tv, lights = listOf(desk.toScenarioLight().apply { status = LIGHT_STATUS.OFF.ordinal }))
        )
        // The scenario is read back from the database so the routine holds the stored row, id
        // included.
        idle { runBlocking { dao.observeScenarios().first() }.isNotEmpty() }
        val night = runBlocking { dao.observeScenarios().first() }.single()

        // The routine holds Desk and Shelf on, and the scenario that holds Desk off.
        val lights = listOf(DESK, SHELF).map { id ->
            val light = stored.single { it.idLight == id }
            RoutineLight(light.id, id, LightType.LIFX.ordinal, light.name, LIGHT_STATUS.ON.ordinal, -1, 50f, room = 0)
        }
        val routine = Routine(name = "Wake", hour = 7, minute = 30, lights = lights, scenarios = listOf(night), routineTimeItem = RoutineTimeItem(hour = 7, minute = 30),
            daysRepeat = listOf(DayOfWeek(WeekDay.MONDAY, "Mo", true)), isEnable = true, requestCode = 800)
        ViewModelProvider(tab)[RoutineViewModel::class.java].insertRoutine(routine)
        // Alarms are registered only for the routine's two direct lights; Night adds no light of
        // its own here, because Desk is already one.
        lights.forEach { com.ralletia.android.ledlight.utils.AlarmUtils.schedule(tab.requireContext(), routine, it) }
        idle { runBlocking { dao.observeRoutines().first() }.isNotEmpty() }

        // Desk is on already, Shelf off; Shelf's alarm goes off and switches Shelf on, Desk is left on.
        server.vendors.lifx.replaceAll { id, light -> JsonObject(light + ("power" to JsonPrimitive(if (id == DESK) "on" else "off"))) }
        // single() picks the one alarm whose intent carries Shelf's id.
        val shelfAlarm = alarmManager().scheduledAlarms.map { shadowOf(it.operation).savedIntent }.single { it.getStringExtra("light_id") == SHELF }
        val receiver = RoutineReceiver()
        receiver.onReceive(RuntimeEnvironment.getApplication(), shelfAlarm)
        // Waiting for every coroutine the receiver launched means a late switch of Desk to off, if
        // any, would have reached the server before the powers are compared.
        idle { finished(receiver) }
        assertTrue(finished(receiver))
        assertEquals(listOf("on", "on"), listOf(power(DESK), power(SHELF)))
    }

    /**
     * Starts from storedRoutine: Wake at 07:30 on Monday and Thursday, with Desk on and its alarm
     * registered.
     */
    @Test
    fun anOpenedRoutineGetsAnotherDayInItsPreviewAndIsDeleted() {
        val tab = automationTab()
        val dao = tab.viewModel.localRepository.dao
        val stored = storedRoutine(tab)
        val list = tab.find<RecyclerView>(R.id.recyclerViewRoutine)

        // A tap on the routine opens its preview; its time row opens the create screen in edit mode.
        click(row(list, 0))
        val dialog = shown(tab, RoutineCreateDialogFragment::class.java)
        val preview = shown(dialog, RoutinePreviewFragment::class.java)
        click(preview.find(R.id.viewTime))
        val create = shown(dialog, RoutineCreateFragment::class.java)
        // tvDone is visible only when the create screen is opened to edit an existing routine.
        assertEquals(View.VISIBLE, create.find<View>(R.id.tvDone).visibility)
        // Row 4 adds Friday to the stored Monday and Thursday.
        click(row(create.find(R.id.recyclerView1), 4))
        click(create.find(R.id.tvDone))
        // The days label is compared exactly, including its double spaces and trailing space.
        assertEquals("Mon  Thu  Fri ", preview.find<android.widget.TextView>(R.id.tvDaysRepeat).text.toString())

        // Save: the row is updated and Desk gets an alarm under the routine's new code.
        click(preview.find(R.id.tvDone))
        // Three repeat days in the stored row is the sign the update has been written.
        idle { runBlocking { dao.observeRoutines().first() }.single().daysRepeat.size == 3 }
        val edited = runBlocking { dao.observeRoutines().first() }.single()
        // The same id proves the save updated the existing row rather than inserting a second
        // routine.
        assertEquals(stored.id, edited.id)
        assertEquals(listOf(WeekDay.MONDAY, WeekDay.THURSDAY, WeekDay.FRIDAY), edited.daysRepeat.map { it.weekDay })
        // contains rather than equality: only the presence of Desk's alarm under the edited
        // routine's code is asserted.
        assertTrue(alarmLights().contains(edited.requestCode to DESK))

        // Opened again: Delete, confirmed, removes the row and its alarm.
        idle { dialog.isRemoving || !dialog.isAdded }
        Thread.sleep(600) // past the click debounce
        click(row(list, 0))
        val again = shown(shown(tab, RoutineCreateDialogFragment::class.java), RoutinePreviewFragment::class.java)
        click(again.find(R.id.tvDelete))
        // The confirmation is the last DialogFragment the preview shows; its Delete button
        // confirms the removal.
        click(shown(again, DialogFragment::class.java).find(R.id.btnDelete))
        idle { runBlocking { dao.observeRoutines().first() }.isEmpty() }
        assertTrue(runBlocking { dao.observeRoutines().first() }.isEmpty())
        // The alarm list is checked separately, since the database row and the alarms are removed
        // in separate steps.
        idle { alarmLights().none { it.first == edited.requestCode } }
        assertTrue(alarmLights().none { it.first == edited.requestCode })
    }

    /**
     * The light set of a stored routine is edited through the preview's Add or remove picker and a
     * light's detail screen.
     */
    @Test
    fun anOpenedRoutineGetsAnotherLightSetInItsDetailAndIsSaved() {
        val tab = automationTab()
        val dao = tab.viewModel.localRepository.dao
        storedRoutine(tab)
        click(row(tab.find(R.id.recyclerViewRoutine), 0))
        val dialog = shown(tab, RoutineCreateDialogFragment::class.java)
        val preview = shown(dialog, RoutinePreviewFragment::class.java)

        // Add or remove: the light picker in edit mode, Shelf added, Done.
        click(preview.find(R.id.tvAddOrRemove))
        val add = shown(dialog, RoutineLightAddFragment::class.java)
        // As on the create screen, Done is shown only when the picker edits an existing routine.
        assertEquals(View.VISIBLE, add.find<View>(R.id.tvDone).visibility)
        val lights = add.find<RecyclerView>(R.id.recyclerViewLight)
        click(pickerRow(lights, SHELF))
        click(add.find(R.id.tvDone))
        // The ids are sorted because the preview's order of lights is not asserted.
        assertEquals(listOf(DESK, SHELF), preview.lightItems.mapNotNull { it.light?.idLight }.sorted())

        // A long press on Shelf opens its detail; its switch turns it on.
        preview.binding.recyclerViewLight.let { row(it, preview.lightItems.indexOfFirst { item -> item.light?.idLight == SHELF }) }.performLongClick()
        val detail = shown(dialog, com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightDetailFragment::class.java)
        click(detail.find(R.id.switchView))
        click(detail.find(R.id.imgClose))
        // Closing the detail keeps the changed status in the preview's items before anything is
        // saved.
        assertEquals(LIGHT_STATUS.ON.ordinal, preview.lightItems.single { it.light?.idLight == SHELF }.light!!.status)

        click(preview.find(R.id.tvDone))
        // Two stored lights is the sign the save has reached the database.
        idle { runBlocking { dao.observeRoutines().first() }.single().lights.size == 2 }
        val saved = runBlocking { dao.observeRoutines().first() }.single()
        assertEquals(LIGHT_STATUS.ON.ordinal, saved.lights.single { it.idLight == SHELF }.status)
        // containsAll is used, so alarms beyond these two pairs would not fail the test.
        assertTrue(alarmLights().containsAll(listOf(saved.requestCode to DESK, saved.requestCode to SHELF)))
    }

    /**
     * A light removed from a stored routine must lose its alarm while the light put in its place
     * gains one.
     */
    @Test
    fun aLightTakenOutOfAnOpenedRoutineLosesItsAlarm() {
        val tab = automationTab()
        val dao = tab.viewModel.localRepository.dao
        val stored = storedRoutine(tab)
        // storedRoutine leaves exactly one alarm: Desk under the routine's code.
        assertEquals(listOf(stored.requestCode to DESK), alarmLights())
        click(row(tab.find(R.id.recyclerViewRoutine), 0))
        val dialog = shown(tab, RoutineCreateDialogFragment::class.java)
        val preview = shown(dialog, RoutinePreviewFragment::class.java)

        // Add or remove: Desk taken out, Shelf put in, Done, then Save.
        click(preview.find(R.id.tvAddOrRemove))
        val add = shown(dialog, RoutineLightAddFragment::class.java)
        val lights = add.find<RecyclerView>(R.id.recyclerViewLight)
        // Desk is already in the routine, so tapping its picker row takes it out; Shelf's tap puts
        // Shelf in.
        click(pickerRow(lights, DESK))
        click(pickerRow(lights, SHELF))
        click(add.find(R.id.tvDone))
        assertEquals(listOf(SHELF), preview.lightItems.mapNotNull { it.light?.idLight })
        click(preview.find(R.id.tvDone))
        // The save gives the routine a new requestCode, so a changed code is what marks the update
        // as stored.
        idle { runBlocking { dao.observeRoutines().first() }.single().requestCode != stored.requestCode }
        val saved = runBlocking { dao.observeRoutines().first() }.single()
        assertEquals(listOf(SHELF), saved.lights.map { it.idLight })
        // Equality, not containment: Desk's alarm must be gone, leaving only Shelf under the new
        // code.
        assertEquals(listOf(saved.requestCode to SHELF), alarmLights())
    }

    @Test
    fun sunriseAndSunsetComeFromTheRemoteConfigDefaultsWithTheOffsetApplied() {
        // The splash fetches the remote config (here: its in-app defaults, sunrise 06:00, sunset 18:00).
        val app = RuntimeEnvironment.getApplication()
        // FirebaseApp is set up once per process, so it is initialized only if no app exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledlight").setApiKey("key").build())
        }
        // The fetch result is not needed; the callback is empty and the in-app defaults supply the
        // times read below.
        RemoteConfigManager.getInstance()!!.fetchConfig {}
        val tab = automationTab()
        click(tab.find(R.id.btnCreateRoutine))
        val dialog = shown(tab, RoutineCreateDialogFragment::class.java)
        val create = shown(dialog, RoutineCreateFragment::class.java)
        val times = create.find<RecyclerView>(R.id.recyclerView2)
        // The first two time items are sunrise and sunset, taken from the defaults as 06:00 and
        // 18:00.
        assertEquals(listOf(6 to 0, 18 to 0), create.timeItems.take(2).map { it.hour to it.minute })

        // "45 minutes before sunrise" and "2 hours after sunset".
        for ((timeRow, offsetRow) in listOf(0 to 4, 1 to 12)) {
            click(row(times, timeRow))
            val offsets = shown(dialog, AdditionTimeFragment::class.java)
            click(row(offsets.find(R.id.recyclerView), offsetRow))
            click(offsets.find(R.id.tvDone))
            // The offset screen must be removed before the next pass, or shown() would return the
            // old AdditionTimeFragment.
            idle { dialog.childFragmentManager.fragments.none { it is AdditionTimeFragment } }
        }
        assertEquals(listOf(5 to 15, 20 to 0), create.timeItems.take(2).map { it.hour to it.minute })
        // The offset's title is kept on the time item, not just the shifted hour and minute.
        assertEquals("45 minutes before sunrise", create.timeItems[0].additionTime?.title)
    }

    /** The mesh link of the Cync (Telink) SDK stand-in: each command it is handed is kept; it refuses them, as the stand-in does. */
    @Implements(LightAdapter::class)
    class CyncMesh {
        @Implementation
        fun sendCommand(opcode: Byte, address: Int, params: ByteArray): Boolean {
            // The params array is stored as passed, so the test compares the exact bytes the app
            // built.
            sent += Triple(opcode, address, params)
            // Returning false makes every command look refused to the caller.
            return false
        }

        companion object {
            /**
             * A static list, so it is shared by every use of the shadow in the process.
             */
            val sent = mutableListOf<Triple<Byte, Int, ByteArray>>()
        }
    }

    @Test
    @Config(shadows = [CyncMesh::class])
    fun aCyncRoutineRepeatingOnSaturdaySendsItsScheduleWithTheSaturdayBit() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val fragment = AutomationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(activity)[RoutineViewModel::class.java]
        // The bulb is bound to its mesh, as the home screen binds each stored light.
        val bulb = Light(idLight = "F0ACD7000011", name = "Porch", room = 0, status = LIGHT_STATUS.OFF.ordinal, color = -1, brightness = 50f,
            type = LightType.CYNC.ordinal, mac = "F0ACD7000001", accessKey = 4242, deviceId = 1)
        // The bulb is bound through the use case for its type, so the routine's later send can
        // reach the mesh link.
        viewModel.baseLightFactoryUseCase.createUseCase(bulb.type).onLightBound(activity.application as LedRemoteApp, bulb, null)

        // The routine light repeats the bulb's mac, access key and device id, which the Cync
        // schedule command is built from.
        val light = RoutineLight(4, bulb.idLight, bulb.type, "Porch", LIGHT_STATUS.ON.ordinal, -1, 0.5f, mac = bulb.mac, accessKey = 4242, deviceId = 1)
        viewModel.insertRoutine(
            Routine(name = "Weekend", hour = 9, minute = 0, lights = listOf(light), routineTimeItem = RoutineTimeItem(hour = 9, minute = 0),
                daysRepeat = listOf(DayOfWeek(WeekDay.SATURDAY, "Sat", true)), isEnable = false, requestCode = 60)
        )
        // With isEnable false, nothing is sent until the toggle below enables the routine.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewRoutine)
        idle { list.adapter?.itemCount == 1 }
        (list.adapter as RoutineAdapter).onToggleClicked.invoke(0)
        // The schedule command is sent asynchronously, so the recorded list is polled.
        idle { CyncMesh.sent.isNotEmpty() }
        // single() also asserts that enabling the routine sent exactly one command.
        val (opcode, address, params) = CyncMesh.sent.single()
        // The opcode and the mesh address are compared as one pair, so a failure reports both
        // values.
        assertEquals(229.toByte() to 1, opcode to address)
        // Schedule 3 (restart) of routine 60, enabled with the light on, days Saturday (bit 7), at 09:00.
        assertArrayEquals(byteArrayOf(3, 60, 0x91.toByte(), 0, 0x80.toByte(), 9, 0, 0, 1, 0), params)
    }
}
