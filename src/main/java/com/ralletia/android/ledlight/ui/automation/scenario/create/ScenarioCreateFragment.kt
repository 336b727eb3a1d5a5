/*
 * Screen that lets the user name a scenario, pick its icon, build a list of lights, and then save,
 * test or delete it through ScenarioViewModel. onViewCreated reads an optional "scenario"
 * argument, wires the buttons and asks the view model for rooms. Each rooms emission rebuilds
 * listItems by grouping the scenario's lights under room header rows. The adapter, save and test
 * all work on that shared listItems list. Sub-screens open through the parent
 * ScenarioCreateDialogFragment, and after a save or delete the AutomationFragment above it is
 * asked to reload before the dialog is dismissed.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.scenarioLightToLight
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.data.models.ScenarioLight
import com.ralletia.android.ledlight.data.models.ScenarioLightItem
import com.ralletia.android.ledlight.databinding.FragmentScenarioCreateBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.automation.AutomationFragment
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel
import com.ralletia.android.ledlight.ui.automation.scenario.create.icon.ScenarioIconFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightAddFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightDetailFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightListAdapter
import com.ralletia.android.ledlight.ui.base.BaseDialogFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.utils.Utils
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScenarioCreateFragment : Hilt_ScenarioCreateFragment() {
    val scenarioViewModel: ScenarioViewModel by viewModels()
    /**
     * The base class reaches the same ScenarioViewModel instance through this property.
     */
    override val viewModel: BaseViewModel
        get() = scenarioViewModel
    /**
     * Null while creating a scenario that was not passed in as an argument; the save handler then
     * builds one and stores it here so later actions use it.
     */
    var scenario: Scenario? = null

    val binding by fragmentViewBinding(FragmentScenarioCreateBinding::bind)
    /**
     * Replaced on every rooms emission; updateLightList uses its order for the header rows.
     */
    var rooms: ArrayList<Room> = arrayListOf()
    /**
     * Default icon until an argument scenario supplies its own iconResource; it is written into
     * the scenario on save.
     */
    var iconResId = 2131231145
    /**
     * Passes the flattened lights from the last non-empty updateLightList call to the add screen.
     * It does nothing if the parent is not a ScenarioCreateDialogFragment.
     */
    fun showLightAddDialog(fragment: ScenarioCreateFragment) {
        (fragment.parentFragment as? ScenarioCreateDialogFragment)?.let {
            val fragment3 = ScenarioLightAddFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("lights", fragment.lights)
                }
            }
            it.addFragment(fragment3, true) { applySlideInRightAnimation() }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.setupTouchHideKeyboard(binding.viewRoot)
        }
        scenario = arguments?.getParcelable("scenario")
        binding.tvCancel.onClick {
            (parentFragment as? ScenarioCreateDialogFragment)?.popFragment()
        }
        binding.tvSave.onClickedWithShowAds("Scenario Create") {
            // Room header rows carry a null light, so mapNotNull keeps only the light rows.
            val list = ArrayList(listItems.mapNotNull { it.light })
            scenario?.let {
                it.name = binding.edtName.text.toString()
                it.lights = list
                it.iconResource = iconResId
                // An id of 0 marks a scenario that has not been stored yet, so it is inserted
                // rather than updated.
                if (it.id != 0) {
                    scenarioViewModel.updateScenario(it)
                } else {
                    FirebaseTrackingHelper.trackEvent("Create")
                    scenarioViewModel.insertScenario(it)
                }
            } ?: kotlin.run {
                scenario = Scenario(
                    name = binding.edtName.text.toString(),
                    iconResource = iconResId,
                    lights = list
                )
                FirebaseTrackingHelper.trackEvent("Create")
                scenarioViewModel.insertScenario(scenario = scenario!!)
            }
            (parentFragment as? ScenarioCreateDialogFragment)?.let {
                (it.parentFragment as? AutomationFragment)?.requestScenarioFromDb()
                // The reload is requested before dismissing, while the parent fragment is still
                // reachable.
                it.dismiss()
            }

        }
        // Each edit re-checks whether save may be enabled.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSaveState()
            }

        })
        binding.viewScenarioIcon.onClickedWithShowAds("Scenario Create") {
            (parentFragment as? ScenarioCreateDialogFragment)?.let {
                val fragment2 = ScenarioIconFragment().apply {
                    arguments = Bundle().apply {
                        // For a new scenario with no object yet, this puts null.
                        putParcelable("scenario", scenario)
                    }
                }
                it.addFragment(fragment2, true) { applySlideUpAnimation() }
            }
        }
        binding.btnAddLights.onClickedWithShowAds("Scenario Create") {
            showLightAddDialog(this)
        }
        binding.tvAddOrRemove.onClickedWithShowAds("Scenario Create") {
            showLightAddDialog(this)
        }
        binding.tvTest.onClickedWithShowAds("Scenario Create") {
            // The current list is written into scenario even if it is never saved; the listed
            // lights are switched, also for a new scenario that has no scenario object yet.
            val list = ArrayList(listItems.mapNotNull { it.light })
            scenario?.lights = list
            // Each light is switched to the status stored in its row, so the test reflects any
            // toggles made in the list.
            list.forEach {
                if (it.status == LIGHT_STATUS.ON.ordinal) {
                    switchLightState(it.scenarioLightToLight(), {}, isOn = true)
                } else switchLightState(it.scenarioLightToLight(), {}, isOn = false)
            }
        }
        binding.tvDeleteScenario.onClickedWithShowAds("Scenario Create") {
            // Deletion runs only after confirmation. The reload and dismiss run in the view
            // model's completion callback.
            Utils.showDialogConfirm(childFragmentManager, this) {
                scenarioViewModel.deleteScenario(scenario) {
                    (parentFragment as? ScenarioCreateDialogFragment)?.let {
                        (it.parentFragment as? AutomationFragment)?.requestScenarioFromDb()
                        it.dismiss()
                    }
                }
            }
        }
        // The adapter holds the same listItems instance, so later clear and add calls appear after
        // the notify calls.
        val adapter = ScenarioLightListAdapter(items = listItems).apply {
            // Stores the long-pressed position and opens the detail screen for that row's light.
            // On a header row the light passed is null.
            onItemLongClicked = { position ->
                selectedLightIndex = position
                (parentFragment as? ScenarioCreateDialogFragment)?.let {
                    val light = listItems[position].light
                    val fragment2 = ScenarioLightDetailFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("light_sc", light)
                        }
                    }
                    it.addFragment(fragment2, true)
                }
            }
            // ON flips to OFF and any other status becomes ON. On a header row the light is null,
            // so nothing is written, but the row is still redrawn.
            onSwitchChanged = {position ->
                val newStatus = if (listItems[position].light?.status == LIGHT_STATUS.ON.ordinal) LIGHT_STATUS.OFF else LIGHT_STATUS.ON
                listItems[position].light?.status = newStatus.ordinal
                binding.rvLights.adapter?.notifyItemChanged(position)
            }
        }
        binding.rvLights.adapter = adapter
        // The argument is read again to fill the form. The delete action is shown only for a
        // stored scenario, one with a nonzero id.
        arguments?.getParcelable<Scenario>("scenario")?.let {
            binding.tvTitle.text = it.name
            if (it.id != 0) {
                binding.tvDeleteScenario.show()
            } else binding.tvDeleteScenario.hide()
            binding.edtName.setText(it.name)
            iconResId = it.iconResource
            binding.imgIcon.apply {
                setImageResource(it.iconResource)
            }
        }
        BannerAds.showBanner(activity= requireActivity(), frameLayout=binding.viewAds)
        // Each emission rebuilds the list from scenario.lights, not from listItems. A scenario
        // passed in with a null light list therefore yields an empty list.
        scenarioViewModel.rooms.observe(viewLifecycleOwner) {
            rooms.clear()
            rooms.addAll(it)
            val list = ArrayList<ScenarioLight?>()
            scenario?.lights?.forEach {
                list.add(it)
            }
            updateLightList(list)
        }
        // Starts the room load that feeds the observer above.
        scenarioViewModel.getRoomData()
    }

    /**
     * -1 means no row has been long-pressed yet.
     */
    var selectedLightIndex = -1
    /**
     * Mixes two row kinds: room headers, whose light is null, and light rows that follow their
     * header.
     */
    var listItems = arrayListOf<ScenarioLightItem>()
    /**
     * Non-null lights from the last non-empty list, handed to the add screen.
     */
    var lights = arrayListOf<ScenarioLight>()

    companion object {}

    @SuppressLint("NotifyDataSetChanged")
    fun updateLightList(list: List<ScenarioLight?>?) {
        listItems.clear()
        list?.let {
            if (it.isEmpty()) return@let
            rooms.forEach { lightRoom ->
                val lightsInRoom = list.filter { inputLight ->
                    inputLight?.room == lightRoom.id
                }
                if (lightsInRoom.isNotEmpty()) {
                    listItems.add(ScenarioLightItem(lightRoom))
                    lightsInRoom.forEach { light ->
                        listItems.add(ScenarioLightItem(light = light))
                    }
                }
            }
            // Lights whose room has no entry in the list yet
            val unassignedLights = list.filter { light ->
                listItems.none { it.light?.room == light?.room }
            }
            if (unassignedLights.isNotEmpty()) {
                val unassignedRoom =
                    Room(name = "Unassigned light")
                listItems.add(ScenarioLightItem(unassignedRoom))
                unassignedLights.forEach { light -> listItems.add(ScenarioLightItem(light = light)) }
            }
            // Called only on the non-empty path, after all rows are in place.
            binding.rvLights.adapter?.notifyDataSetChanged()
            // Rebuilt from the same input, dropping null entries.
            lights.clear()
            list.forEach {
                if (it != null) {
                    lights.add(it)
                }
            }
        }
        updateSaveState()
    }

    /**
     * Save is enabled only when the name is not blank and at least one light row exists; header
     * rows do not count. The two colour resources mark the enabled and disabled states.
     */
    fun updateSaveState() {
        val listLight = listItems.filter { it.light != null }
        if (binding.edtName.text.toString().isNotBlank() && listLight.isNotEmpty()) {
            binding.tvSave.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    2131099707
                )
            )
            binding.tvSave.isEnabled = true
        } else {
            binding.tvSave.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    2131099721
                )
            )
            binding.tvSave.isEnabled = false
        }
        // With no rows at all, the add button replaces the light list view.
        if (listItems.isEmpty()) {
            binding.btnAddLights.show()
            binding.viewLights.hide()
        } else {
            binding.btnAddLights.hide()
            binding.viewLights.show()
        }
    }
}
