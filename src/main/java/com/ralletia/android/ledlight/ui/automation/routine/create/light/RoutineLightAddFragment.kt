/*
 * Lets the user pick lights and scenarios for a routine as one step inside a
 * RoutineCreateDialogFragment. The "lights" argument picks the mode: without it the Back/Next pair
 * shows and Next pushes a new RoutinePreviewFragment, and with it the Done/Cancel pair shows and
 * Done pops back and hands the choice to the preview already on the stack. Two observers on
 * RoutineViewModel clear and refill the shared lists scenarios and lightItems, marking as selected
 * whatever the arguments already held. The click handlers then flip flags in those same lists by
 * adapter position and notify the adapters, so list order and adapter order must agree.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create.light

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.data.models.toRoutineLight
import com.ralletia.android.ledlight.databinding.FragmentRoutineLightAddBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.automation.AutomationLightAdapter
import com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel
import com.ralletia.android.ledlight.ui.automation.routine.ScenarioSelectAdapter
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutinePreviewFragment
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoutineLightAddFragment : Hilt_RoutineLightAddFragment() {

    private val binding by fragmentViewBinding(FragmentRoutineLightAddBinding::bind)
    private val routineViewModel: RoutineViewModel by viewModels()

    /**
     * Both lists are refilled in place with clear and addAll. The adapters are built from these
     * same instances, and the click handlers index them by the positions those adapters report.
     */
    var scenarios = arrayListOf<Scenario>()
    var lightItems = arrayListOf<BaseLightItem>()

    /**
     * The base class gets null here, and all data comes from routineViewModel instead.
     */
    override val viewModel: BaseViewModel? get() {
        return null
    }

    /**
     * Collects the lights whose selected flag is 1, converted with toRoutineLight, and the
     * scenarios whose isSelected is true. It then either updates the preview already on the stack
     * or opens a new one.
     */
    private fun submitSelection(isDone: Boolean) {
        val selectedLights =
            lightItems.filter { it.light?.selected == 1 }.mapNotNull { it.light?.toRoutineLight() }
        val arrayList = ArrayList(selectedLights)
        val selectedScenarios = ArrayList(scenarios.filter { it.isSelected })
        if (isDone) {
            // Editing an existing routine: return to the preview and hand it the new selection
            val parentFragment = parentFragment as? RoutineCreateDialogFragment
            parentFragment?.let {
                // The pop runs synchronously before the lookup, so that findLastChildFragment can
                // find the preview under this screen rather than this fragment.
                it.childFragmentManager.popBackStackImmediate()
                val lastChild = it.findLastChildFragment() as? RoutinePreviewFragment
                lastChild?.let {
                    it.populateLightItems(arrayList)
                    // The preview's scenario list is replaced as a whole, so scenarios the user
                    // deselected here are dropped there as well.
                    it.scenarios.clear()
                    it.scenarios.addAll(selectedScenarios)
                    it.refreshScenarios()
                }
            }
        } else {
            val parentFragment = parentFragment as? RoutineCreateDialogFragment
            parentFragment?.addFragment(
                RoutinePreviewFragment.newInstance(arrayList, selectedScenarios),
                true
            ) {
                it.applySlideInRightAnimation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A "lights" argument marks an edit of an existing routine and shows Done/Cancel. Without
        // it this is the forward step of a new routine, with Back/Next.
        if (arguments?.getParcelableArrayList<RoutineLight>("lights") == null) {
            binding.tvDone.hide()
            binding.tvCancel.hide()
            binding.tvBack.show()
            binding.tvNext.show()
        } else {
            binding.tvDone.show()
            binding.tvCancel.show()
            binding.tvBack.hide()
            binding.tvNext.hide()
        }
        BannerAds.showBanner(requireActivity(), binding.adContainer)

        binding.tvBack.onClick {
            val parentFragment = parentFragment as? RoutineCreateDialogFragment
            parentFragment?.goBack()
        }
        binding.tvCancel.onClick {
            val parentFragment = parentFragment as? RoutineCreateDialogFragment
            parentFragment?.goBack()
        }
        binding.tvNext.onClick {
            submitSelection(false)
        }
        binding.tvDone.onClick {
            submitSelection(true)
        }
        // Asks MainActivity to refresh its home lights and then closes the whole routine dialog,
        // leaving the flow unsaved.
        binding.btnAddNewLight.onClick {
            val parentFragment = parentFragment as? RoutineCreateDialogFragment
            parentFragment?.let {
                val mainActivity = it.activity as? MainActivity
                mainActivity?.refreshHomeLight()
                it.dismiss()
            }
        }

        val scenarioAdapter = ScenarioSelectAdapter(scenarios, true)
        scenarioAdapter.onItemClicked = {
            eventItemScenarioClicked(it)
        }
        binding.recyclerViewScenario.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewScenario.adapter = scenarioAdapter

        val lightAdapter = AutomationLightAdapter(lightItems)
        lightAdapter.onSelectedRoomClicked = {
            eventRoomSelected(it)
        }
        lightAdapter.onItemClicked = {
            eventLightItemClicked(it)
        }
        binding.recyclerViewLight.adapter = lightAdapter

        val existingScenarioItems = arguments?.getParcelableArrayList<Scenario>("scenarios")
        existingScenarioItems?.size ?: 0

        // Each scenario from the view model gets isSelected set by comparing its id with the
        // "scenarios" argument. With no argument, every scenario starts deselected. The scenario
        // heading and list are hidden when nothing arrives.
        routineViewModel.scenarios.observe(viewLifecycleOwner) {
            scenarios.clear()
            val scenarioArrayList = arrayListOf<Scenario>()
            it.forEach {
                val containsScenario =
                    existingScenarioItems?.any { existing -> existing.id == it.id } == true
                it.isSelected = containsScenario
                scenarioArrayList.add(it)
            }
            scenarios.addAll(scenarioArrayList)
            if (scenarios.isEmpty()) {
                binding.tvScenario.hide()
                binding.recyclerViewScenario.hide()
            } else {
                binding.tvScenario.show()
                binding.recyclerViewScenario.show()
                binding.recyclerViewScenario.adapter?.notifyDataSetChanged()
            }
        }
        // The observer is registered first, so the result of this request lands in it.
        routineViewModel.getScenarios()

        // Builds a flat list where each room header is followed by its lights. Lights are matched
        // by the room id from getLights(), and rooms with no matching light get no header. For
        // example, room A (id 1), room B (id 2) and lights L1 and L2 in room 1 give [A, L1, L2]. A
        // light is copied with selected set to 1 only when its idLight appears in the "lights"
        // argument.
        routineViewModel.rooms.observe(viewLifecycleOwner) { list ->
            val existingLights = arguments?.getParcelableArrayList<RoutineLight>("lights")
            lightItems.clear()
            list.forEach {
                val idLights = getLights().filter { light -> light.room == it.id }
                if (idLights.isNotEmpty()) {
                    lightItems.add(BaseLightItem(room = it))
                    idLights.forEach { light ->
                        val containsLight = existingLights?.any { found ->
                            found.idLight == light.idLight
                        } == true
                        lightItems.add(
                            BaseLightItem(
                                light = light.copy(
                                    selected = if (containsLight) {
                                        1
                                    } else {
                                        0
                                    }
                                )
                            )
                        )
                    }
                }
            }
            // Lights whose room has no entry above are grouped under a placeholder room
            val unassignedLights = getLights().filter { light ->
                lightItems.none { it.light?.room == light.room }
            }
            if (unassignedLights.isNotEmpty()) {
                lightItems.add(BaseLightItem(room = Room(name = "Unassigned light")))
                unassignedLights.forEach {
                    val containsLight =
                        existingLights?.any { light -> light.idLight == it.idLight } == true
                    lightItems.add(
                        BaseLightItem(
                            light = it.copy(
                                selected = if (containsLight) {
                                    1
                                } else {
                                    0
                                }
                            )
                        )
                    )
                }
            }
            // With nothing to choose, Next is disabled and greyed, so an empty routine cannot move
            // on to the preview.
            if (lightItems.isEmpty()) {
                binding.viewEmpty.show()
                binding.recyclerViewLight.hide()
                binding.tvNext.isEnabled = false
                binding.tvNext.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theme_inactive
                    )
                )
            } else {
                binding.viewEmpty.hide()
                binding.recyclerViewLight.show()
                binding.recyclerViewLight.adapter?.notifyDataSetChanged()
                binding.tvNext.isEnabled = true
                binding.tvNext.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        routineViewModel.getRoomData()
    }

    /**
     * Flips the scenario's flag in the shared list and redraws only that row, using a payload.
     */
    private fun eventItemScenarioClicked(position: Int) {
        val scenario = scenarios[position]
        val newState = scenario.isSelected
        scenarios[position].isSelected = newState.not()
        binding.recyclerViewScenario.adapter?.notifyItemChanged(position, false)
    }

    /**
     * A room header works as select-all. If the header is already flagged, its lights are cleared
     * to 0, otherwise they are all set to 1. For example, a header that is not flagged, with
     * lights 0 and 1, sets both lights to 1 and then flags itself.
     */
    private fun eventRoomSelected(position: Int) {
        val baseLightItem = lightItems[position]
        val newState = if (baseLightItem.room?.isSelectAllLight == true) 0 else 1
        // The placeholder header is recognized by its name and acts on the lights listed under it,
        // the last section, so this text must match the one used when the header is built.
        if (baseLightItem.room?.name == "Unassigned light") {
            lightItems.filterIndexed { index, it ->
                index > position && it.light != null
            }.forEach {
                it.light?.selected = newState
            }
        } else {
            // Lights are matched to this header by room id. Any other header with the same id is
            // left alone, since only this position's flag is updated below.
            lightItems.filter {
                baseLightItem.room != null && it.light?.room == baseLightItem.room?.id
            }.forEach {
                it.light?.selected = newState
            }
        }
        lightItems[position].room?.isSelectAllLight = newState == 1
        binding.recyclerViewLight.adapter?.notifyDataSetChanged()
    }

    /**
     * Toggles one light between 0 and 1, then keeps its room header in step. If the first header
     * with this room id exists, it is flagged only when every light in that room is selected. For
     * example, with header at 0 and lights at 1 and 2 where 2 is already selected, clicking 1
     * leaves none unselected and flags the header.
     */
    private fun eventLightItemClicked(position: Int) {
        val baseLightItem = lightItems[position]
        baseLightItem.light?.selected = if (baseLightItem.light?.selected == 1) 0 else 1
        binding.recyclerViewLight.adapter?.notifyItemChanged(position, false)
        val roomIndex = lightItems.indexOfFirst {
            it.room?.id == baseLightItem.light?.room
        }
        // When no header has this room id, indexOfFirst returns -1 and no header flag changes.
        if (roomIndex != -1) {
            val room = lightItems[roomIndex].room
            val roomItems = lightItems.filter {
                it.light?.room == room?.id
            }
            val hasUnselected = roomItems.any {
                it.light?.selected == 0
            }
            lightItems[roomIndex].room?.isSelectAllLight = !hasUnselected
            binding.recyclerViewLight.adapter?.notifyDataSetChanged()
        }
    }

    companion object
}
