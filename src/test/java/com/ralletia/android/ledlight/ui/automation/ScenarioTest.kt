/*
 * Robolectric tests that drive the Automation tab's scenario flow and check what reaches the data
 * store and the fake light server. Each test writes a scenario, either through ScenarioViewModel
 * or through the editor dialog's fragments. It reads the result back with
 * dao.observeScenarios().first(), which takes the flow's current list. Played or tested scenarios
 * are checked against the power entry of the device object in server.vendors.lifx, keyed by the
 * light's id. The private helpers find editor and picker rows by light name rather than by
 * position, because non-light items can sit in the editor's list.
 */
package com.ralletia.android.ledlight.ui.automation

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J12: a scenario with a LIFX light is saved, played from the Automation tab's grid and deleted. */
@RunWith(RobolectricTestRunner::class)
class ScenarioTest : AutomationTabHarness() {

    @Test
    fun aScenarioIsSavedPlayedAndDeleted() {
        // The activity is built through setup(). AutomationFragment is added with commitNow, so
        // its view exists synchronously before the grid is looked up below.
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val fragment = AutomationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The ViewModel is scoped to the activity. The scenario written through it lands in the
        // same dao that the assertions read.
        val viewModel = ViewModelProvider(activity)[ScenarioViewModel::class.java]
        // The token is stored under LightType.LIFX.ordinal, which is the same type value the
        // scenario's light carries below.
        viewModel.localRepository.setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")

        // The status is LIGHT_STATUS.ON.ordinal, so playing this scenario is expected to set the
        // device's power to "on".
        val light = ScenarioLight(1, "d073d5000001", LightType.LIFX.ordinal, "Desk", LIGHT_STATUS.ON.ordinal, -1, 0.5f)
        viewModel.insertScenario(Scenario(name = "Evening", iconResource = R.drawable.bg_connected, lights = listOf(light)))
        val dao = viewModel.localRepository.dao
        // The insert may finish later than this call, so idle is given the non-empty condition
        // before single() is applied to the list.
        idle { runBlocking { dao.observeScenarios().first() }.isNotEmpty() }
        // single() also fails if more than one scenario was written.
        val saved = runBlocking { dao.observeScenarios().first() }.single()
        assertEquals("Evening", saved.name)
        assertEquals("d073d5000001", saved.lights.single().idLight)

        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewScenario)
        // The adapter must hold the scenario before position 0 is passed to onToggleClicked.
        idle { grid.adapter?.itemCount == 1 }
        (grid.adapter as ScenarioAdapter).onToggleClicked.invoke(0)
        // getValue throws if the device id is absent from the server map, and !! throws if its
        // object has no power key.
        idle { server.vendors.lifx.getValue("d073d5000001")["power"]!!.jsonPrimitive.content == "on" }
        assertEquals("on", server.vendors.lifx.getValue("d073d5000001")["power"]!!.jsonPrimitive.content)

        // The flag is set only by deleteScenario's completion callback, and idle waits on it
        // before the store is checked.
        var deleted = false
        viewModel.deleteScenario(saved) { deleted = true }
        idle { deleted }
        assertTrue(runBlocking { dao.observeScenarios().first() }.isEmpty())
    }

    /** The light rows of the scenario editor by light name. */
    private fun editorRow(editor: ScenarioCreateFragment, name: String): View {
        // Items whose light is null are skipped. The index within listItems is then used as the
        // row position in rvLights.
        idle { editor.listItems.any { it.light?.name == name } }
        return row(editor.binding.rvLights, editor.listItems.indexOfFirst { it.light?.name == name })
    }

    /** The row of the light named [name] in the light picker. */
    private fun pickerRow(list: RecyclerView, name: String): View {
        // The lambda re-reads the adapter's items on each call, so the index it returns after idle
        // is current and not the -1 from before the lights loaded.
        val index = { (list.adapter as AutomationLightAdapter).items.indexOfFirst { it.light?.name == name } }
        idle { index() >= 0 }
        return row(list, index())
    }

    @Test
    fun aCustomScenarioGetsAnIconAndTwoLightsIsTestedSavedAndEdited() {
        val tab = automationTab()
        val dao = tab.viewModel.localRepository.dao

        // The empty tab's create button opens the suggestions; "custom" opens an empty editor.
        click(tab.requireView().findViewById(R.id.btnCreateScenario))
        // The suggestions and editor fragments are looked up inside this dialog, not the tab.
        val dialog = shown(tab, ScenarioCreateDialogFragment::class.java)
        click(shown(dialog, com.ralletia.android.ledlight.ui.automation.scenario.create.suggest.ScenarioSuggestFragment::class.java).requireView().findViewById(R.id.btnCustom))
        val editor = shown(dialog, ScenarioCreateFragment::class.java)
        editor.binding.edtName.setText("Evening")

        // The icon grid: three icons a row; the third is picked.
        click(editor.binding.viewScenarioIcon)
        val icons = shown(dialog, com.ralletia.android.ledlight.ui.automation.scenario.create.icon.ScenarioIconFragment::class.java)
        val grid = icons.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // With three icons a row, position 2 is the last icon of the first row. The assertion
        // below expects that pick to map to icon_alarm.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        click(row(grid, 2).findViewById(R.id.viewRoom))
        click(icons.requireView().findViewById(R.id.tvDone))
        assertEquals(R.drawable.icon_alarm, editor.iconResId)

        // Both lights picked; Shelf stays off in the scenario.
        click(editor.binding.btnAddLights)
        val picker = shown(dialog, com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightAddFragment::class.java)
        val lights = picker.requireView().findViewById<RecyclerView>(R.id.recyclerViewLight)
        click(pickerRow(lights, "Desk"))
        click(pickerRow(lights, "Shelf"))
        click(picker.requireView().findViewById(R.id.tvDone))
        // Only items with a light are counted, so both picks must have reached the editor before
        // Desk's row is searched.
        idle { editor.listItems.count { it.light != null } == 2 }
        // A long press opens Desk's detail, where its switch turns it on.
        editorRow(editor, "Desk").performLongClick()
        val detail = shown(dialog, com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightDetailFragment::class.java)
        click(detail.requireView().findViewById(R.id.switchView))
        click(detail.requireView().findViewById(R.id.imgClose))

        // Shelf has been turned on meanwhile; Test switches the lights as the scenario sets them.
        server.vendors.lifx[SHELF] = JsonObject(server.vendors.lifx.getValue(SHELF) + ("power" to JsonPrimitive("on")))
        click(editor.binding.tvTest)
        // Desk reads on because of the switch in its detail, and Shelf reads off because it was
        // never switched.
        idle { power(DESK) == "on" && power(SHELF) == "off" }
        assertEquals("on", power(DESK))
        assertEquals("off", power(SHELF))

        // Save is checked as enabled once a name and lights are set.
        assertTrue(editor.binding.tvSave.isEnabled)
        click(editor.binding.tvSave)
        idle { runBlocking { dao.observeScenarios().first() }.isNotEmpty() }
        val saved = runBlocking { dao.observeScenarios().first() }.single()
        assertEquals("Evening", saved.name)
        assertEquals(R.drawable.icon_alarm, saved.iconResource)
        // Statuses are keyed by device id, so the assertion does not depend on the order of the
        // saved lights.
        assertEquals(mapOf(DESK to LIGHT_STATUS.ON.ordinal, SHELF to LIGHT_STATUS.OFF.ordinal), saved.lights.associate { it.idLight to it.status })

        // A tap on its card opens the editor on it; renamed, Shelf turned on, saved.
        val grid2 = tab.requireView().findViewById<RecyclerView>(R.id.recyclerViewScenario)
        // The card at position 0 is the only scenario, and tapping it opens a new create dialog on
        // it.
        click(row(grid2, 0))
        val edit = shown(shown(tab, ScenarioCreateDialogFragment::class.java), ScenarioCreateFragment::class.java)
        idle { edit.listItems.count { it.light != null } == 2 }
        edit.binding.edtName.setText("Late evening")
        // A plain click on Shelf's row toggles its status, so after saving both lights are ON.
        click(editorRow(edit, "Shelf"))
        click(edit.binding.tvSave)
        idle { runBlocking { dao.observeScenarios().first() }.single().name == "Late evening" }
        val edited = runBlocking { dao.observeScenarios().first() }.single()
        // An equal id shows that the edit updated the existing row instead of inserting a second
        // scenario.
        assertEquals(saved.id, edited.id)
        // Both values are equal, so the order of edited.lights does not affect this check.
        assertEquals(listOf(LIGHT_STATUS.ON.ordinal, LIGHT_STATUS.ON.ordinal), edited.lights.map { it.status })
    }

    @Test
    fun aPresetScenarioIsCreatedFromTheCreateSheetAndAnotherDeletedFromItsEditor() {
        val tab = automationTab()
        val dao = tab.viewModel.localRepository.dao
        // Positional arguments match the first test's light: Desk, LIFX, ON.
        val old = ScenarioLight(1, DESK, LightType.LIFX.ordinal, "Desk", LIGHT_STATUS.ON.ordinal, -1, 0.5f)
        (ViewModelProvider(tab)[ScenarioViewModel::class.java]).insertScenario(Scenario(name = "Old", iconResource = R.drawable.icon_tv, lights = listOf(old)))
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.recyclerViewScenario)
        idle { grid.adapter?.itemCount == 1 }

        // "+" opens the create sheet; its scenario button opens the suggestions.
        click(tab.requireView().findViewById(R.id.imgAdd))
        // The "+" button shows a sheet whose own create button leads to the same
        // ScenarioCreateDialogFragment as the empty tab's button.
        val sheet = shown(tab, AutomationCreateDialogFragment::class.java)
        click(sheet.requireView().findViewById(R.id.btnCreateScenario))
        val dialog = shown(tab, ScenarioCreateDialogFragment::class.java)
        val suggest = shown(dialog, com.ralletia.android.ledlight.ui.automation.scenario.create.suggest.ScenarioSuggestFragment::class.java)
        // The fourth preset is "Good night".
        click(row(suggest.requireView().findViewById(R.id.recyclerView), 3))
        val editor = shown(dialog, ScenarioCreateFragment::class.java)
        assertEquals("Good night", editor.binding.edtName.text.toString())
        click(editor.binding.btnAddLights)
        val picker = shown(dialog, com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightAddFragment::class.java)
        click(pickerRow(picker.requireView().findViewById(R.id.recyclerViewLight), "Shelf"))
        click(picker.requireView().findViewById(R.id.tvDone))
        // Save waits until Shelf is in the editor's list.
        idle { editor.binding.tvSave.isEnabled }
        click(editor.binding.tvSave)
        idle { runBlocking { dao.observeScenarios().first() }.size == 2 }
        // The preset is picked by exclusion, because the list now holds both scenarios.
        val preset = runBlocking { dao.observeScenarios().first() }.single { it.name != "Old" }
        assertEquals("Good night", preset.name)
        assertEquals(listOf(SHELF), preset.lights.map { it.idLight })

        // The old scenario's editor: Delete, confirmed.
        idle { grid.adapter?.itemCount == 2 }
        // The index in the dao's list is used as the grid position, which relies on the grid
        // showing scenarios in the dao's order.
        click(row(grid, runBlocking { dao.observeScenarios().first() }.indexOfFirst { it.name == "Old" }))
        val oldEditor = shown(shown(tab, ScenarioCreateDialogFragment::class.java), ScenarioCreateFragment::class.java)
        click(oldEditor.binding.tvDeleteScenario)
        // The confirmation is looked up as a child dialog of the editor fragment.
        val confirm = shown(oldEditor, DialogFragment::class.java)
        click(confirm.requireView().findViewById(R.id.btnDelete))
        // Only the old scenario should be removed, leaving the preset.
        idle { runBlocking { dao.observeScenarios().first() }.size == 1 }
        assertEquals(listOf("Good night"), runBlocking { dao.observeScenarios().first() }.map { it.name })
    }

}
