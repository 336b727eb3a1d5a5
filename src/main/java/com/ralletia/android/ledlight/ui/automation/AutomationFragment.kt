/*
 * Shows the user's scenarios and routines in two lists, filled from AutomationViewModel LiveData
 * and opened in create/edit dialogs. Each observer refills a local ArrayList that its adapter
 * holds by reference, switches that list's empty view, then calls updateEmptyState, which reads
 * both lists. Toggling a routine flips its isEnable flag, saves it, and starts or stops timers for
 * every light in the routine's scenarios and its own lights. TUYA lights get a view-model setup
 * plus an AlarmUtils alarm; other lights go through a use case made for their type. Toggling a
 * scenario switches each of its lights to its stored on/off status.
 */
package com.ralletia.android.ledlight.ui.automation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.invisible
import com.ralletia.android.ledlight.arch.extensions.scenarioLightToLight
import com.ralletia.android.ledlight.arch.extensions.scenarioLightToRoutineLight
import com.ralletia.android.ledlight.arch.extensions.getStatusBarHeight
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.databinding.FragmentAutomationBinding
import com.ralletia.android.ledlight.ui.automation.routine.RoutineAdapter
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioAdapter
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioItemDecoration
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.utils.AlarmUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutomationFragment :
    Hilt_AutomationFragment() {
    private val binding by fragmentViewBinding(FragmentAutomationBinding::bind)
    override val viewModel: AutomationViewModel by viewModels()

    /**
     * Backing lists handed to the adapters, so observers must clear and refill them in place;
     * reassigning them would leave the adapters showing old data.
     */
    private val scenarios = arrayListOf<Scenario>()
    private val routines = arrayListOf<Routine>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.viewRoot.setPadding(0, requireContext().getStatusBarHeight(), 0, 0)
        binding.imgAdd.onClickedWithShowAds("Automation") {
            AutomationCreateDialogFragment().show(
                childFragmentManager,
                "AutomationCreateDialogFragment"
            )
        }
        binding.btnCreateScenario.onClickedWithShowAds("Automation") {
            showScenarioDialog(null)
        }
        binding.btnCreateRoutine.onClickedWithShowAds("Automation") {
            showRoutineDialog(null)
        }
        // Both observers call updateEmptyState, which reads both lists, so the header state is
        // only final once scenarios and routines have each been delivered.
        requestScenarioFromDb()


        val routineAdapter = RoutineAdapter(routines)
        routineAdapter.onItemClicked = {
            showRoutineDialog(routines[it])
        }
        // isEnable is read before the flip, so the true branch means the routine has just been
        // turned off and its timers are stopped. For example, a routine with isEnable true becomes
        // false, is saved through updateRoutine, and then unableTimer runs for each of its lights.
        routineAdapter.onToggleClicked = { position ->
            val isEnable = routines[position].isEnable
            routines[position].isEnable = !isEnable
            binding.recyclerViewRoutine.adapter?.notifyItemChanged(position)
            viewModel.updateRoutine(routines[position])

            if (isEnable) {
                for (scenario in routines[position].scenarios) {
                    for (light in scenario.lights) {
                        // Scenario lights are converted to RoutineLight so the same per-type timer
                        // path handles them and a routine's own lights.
                        val routineLight = light.scenarioLightToRoutineLight()
                        unableTimer(routineLight, position)
                    }
                }
                for (light in routines[position].lights) {
                    unableTimer(light, position)
                }
            } else {
                for (scenario in routines[position].scenarios) {
                    for (light in scenario.lights) {
                        val routineLight = light.scenarioLightToRoutineLight()
                        enableTimer(routineLight, position)
                    }
                }

                for (light in routines[position].lights) {
                    enableTimer(light, position)
                }
            }
        }

        binding.recyclerViewRoutine.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerViewRoutine.isNestedScrollingEnabled = false
        binding.recyclerViewRoutine.adapter = routineAdapter
        // notifyDataSetChanged runs only in the non-empty branch, because the list is hidden when
        // there are no routines.
        viewModel.routinesLiveData.observe(viewLifecycleOwner) {
            routines.clear()
            routines.addAll(it)

            if (routines.isEmpty()) {
                binding.viewRoutineEmpty.show()
                binding.recyclerViewRoutine.hide()
            } else {
                binding.viewRoutineEmpty.hide()
                binding.recyclerViewRoutine.show()
                binding.recyclerViewRoutine.adapter?.notifyDataSetChanged()
            }

            updateEmptyState()
        }
        // The load is triggered after the observer is attached, so the first result reaches it.
        viewModel.getRoutines()
    }

    /**
     * The light type is compared with LightType ordinals. TUYA lights go through
     * scheduleRoutineAlarm with isEnable true. Every other type gets a use case from the factory,
     * which restarts the routine for that light with an empty callback.
     */
    private fun enableTimer(
        light: RoutineLight,
        position: Int
    ) {
        if (light.type == LightType.TUYA.ordinal) {
            //TUYA bulb handler
            val routine = routines[position]
            scheduleRoutineAlarm(routine, light, {}, true)
        } else {
            //normal bulb handler
            val bluc = viewModel.baseLightFactoryUseCase.createUseCase(light.type)
            bluc.restartRoutine(
                (requireActivity().application as LedRemoteApp), routines[position], light,
            ) {}
        }
    }

    /**
     * Mirrors enableTimer: TUYA lights cancel their alarm through scheduleRoutineAlarm with
     * isEnable false, and other types call stopRoutine on their use case.
     */
    private fun unableTimer(
        light: RoutineLight,
        position: Int
    ) {
        if (light.type == LightType.TUYA.ordinal) {
            //TUYA bulb handler
            val routine = routines[position]
            scheduleRoutineAlarm(routine, light, {}, false)
        } else {
            //normal bulb handler
            val bluc = viewModel.baseLightFactoryUseCase.createUseCase(light.type)
            bluc.stopRoutine(
                (requireActivity().application as LedRemoteApp), routines[position], light,
            ) {}
        }
    }

    fun requestScenarioFromDb() {
        // Each emission builds a new adapter, layout manager and item decoration from the
        // refreshed list, instead of only notifying the old adapter.
        viewModel.scenariosLiveData.observe(viewLifecycleOwner) { response ->
            scenarios.clear()
            scenarios.addAll(response)

            if (scenarios.isEmpty()) {
                binding.viewScenarioEmpty.show()
                binding.recyclerViewScenario.hide()
            } else {
                binding.viewScenarioEmpty.hide()
                binding.recyclerViewScenario.show()
                // Existing decorations are removed first; without this, spacing would pile up by
                // one more ScenarioItemDecoration on every emission.
                while (binding.recyclerViewScenario.itemDecorationCount > 0)
                    binding.recyclerViewScenario.removeItemDecorationAt(0)
                val scenarioAdapter = ScenarioAdapter(scenarios)
                scenarioAdapter.onItemClicked = {
                    showScenarioDialog(scenarios[it])
                }
                // Marks the scenario as playing and rebinds only that row, using payload false.
                // Each light is then switched on when its status equals the ON ordinal and off
                // otherwise.
                scenarioAdapter.onToggleClicked = {
                    scenarios[it].isPlay = true
                    binding.recyclerViewScenario.adapter?.notifyItemChanged(it, false)

                    scenarios[it].lights.forEach { light ->
                        if (light.status == LIGHT_STATUS.ON.ordinal)
                            switchLightState(light.scenarioLightToLight(), {}, true)
                        else
                            switchLightState(light.scenarioLightToLight(), {}, false)
                    }
                }

                // Clears the playing flag when the adapter reports the scenario has finished, so
                // the row rebinds to its idle state.
                scenarioAdapter.onFinishedScenario = {
                    scenarios[it].isPlay = false
                    binding.recyclerViewScenario.adapter?.notifyItemChanged(it, false)
                }

                // One or two scenarios use a single column; three or more use two. For example, 3
                // scenarios give span 2.
                val span = if (scenarios.size <= 2)
                    1
                else
                    2

                binding.recyclerViewScenario.layoutManager =
                    GridLayoutManager(requireContext(), span)
                val spacingInPixels =
                    resources.getDimensionPixelSize(R.dimen.dimen_default_8)
                binding.recyclerViewScenario.addItemDecoration(
                    ScenarioItemDecoration(
                        spacingInPixels
                    )
                )

                binding.recyclerViewScenario.adapter = scenarioAdapter
            }

            updateEmptyState()
        }
        viewModel.getScenarios()
    }

    /**
     * Headers are hidden only when both lists are empty. The add icon becomes invisible rather
     * than hidden, so it keeps its layout space.
     */
    private fun updateEmptyState() {
        if (scenarios.isEmpty() && routines.isEmpty()) {
            binding.tvScenario.hide()
            binding.tvRoutine.hide()
            binding.imgAdd.invisible()
        } else {
            binding.tvScenario.show()
            binding.tvRoutine.show()
            binding.imgAdd.show()
        }
    }

    /**
     * The create button passes null and a tapped row passes its routine; either is put under the
     * key "routine" in the dialog's arguments.
     */
    fun showRoutineDialog(routine: Routine?) {
        val routineDialogFragment = RoutineCreateDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("routine", routine)
        routineDialogFragment.arguments = bundle
        routineDialogFragment.show(
            childFragmentManager,
            "RoutineCreateDialogFragment"
        )
    }

    /**
     * Same pattern as showRoutineDialog, using the key "scenario": null from the create button, or
     * the tapped scenario.
     */
    fun showScenarioDialog(scenario: Scenario?) {
        val scenarioDialogFragment = ScenarioCreateDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("scenario", scenario)
        scenarioDialogFragment.arguments = bundle
        scenarioDialogFragment.show(
            childFragmentManager,
            "ScenarioCreateDialogFragment"
        )
    }

    /**
     * Does nothing when the fragment has no context. Otherwise the view model sets up the TUYA
     * routine first, and then the alarm for this light is scheduled or cancelled according to
     * isEnable.
     */
    private fun scheduleRoutineAlarm(
        routine: Routine,
        light: RoutineLight,
        handler: () -> Unit,
        isEnable: Boolean
    ) {
        context?.let {
            viewModel.setUpTuyaRoutine(routine, light, handler, isEnable)
            if (isEnable) {
                AlarmUtils.schedule(it, routine, light)
            } else {
                // The alarm of this light was set under the routine's requestCode plus the light id.
                AlarmUtils.cancel(it, routine.requestCode + light.id)
            }
        }
    }

    companion object

}
