package com.ralletia.android.ledlight.ui.automation.routine.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.RoutineLightItem
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.databinding.FragmentRoutinePreviewBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.automation.describeDays
import com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel
import com.ralletia.android.ledlight.ui.automation.routine.ScenarioSelectAdapter
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.utils.AlarmUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random

@AndroidEntryPoint
class RoutinePreviewFragment : Hilt_RoutinePreviewFragment() {

    val binding by fragmentViewBinding(FragmentRoutinePreviewBinding::bind)
    override val viewModel: RoutineViewModel by viewModels()

    /**
     * Holds room header items followed by their light items.
     */
    private val lightItems = arrayListOf<RoutineLightItem>()
    private var scenarios = arrayListOf<Scenario>()
    private var allScenarios = arrayListOf<Scenario>()
    private var rooms = arrayListOf<Room>()
    private var selectedPosition = -1
    private var routine: Routine? = null

    companion object {
        fun newInstance(
            lights: ArrayList<RoutineLight>? = null,
            scenarios: ArrayList<Scenario>? = null,
            routine: Routine? = null
        ) = RoutinePreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("lights", lights)
                putParcelableArrayList("scenarios", scenarios)
                putParcelable("routine", routine)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        routine = arguments?.getParcelable("routine")
        scenarios = arguments?.getParcelableArrayList<Scenario>("scenarios") ?: arrayListOf()

        activity?.setupTouchHideKeyboard(binding.toolbar)
        (parentFragment as? RoutineCreateDialogFragment)?.let { dialogFragment ->
            val currentRoutine = routine
            if (currentRoutine != null) {
                binding.tvBack.hide()
                binding.tvCancel.show()
                binding.tvDelete.show()

                binding.tvRoutineName.text = currentRoutine.name

                // The parent holds this state, and bindDialogData reads it back, so it must be set
                // first.
                dialogFragment.title = currentRoutine.name
                dialogFragment.routineTime = currentRoutine.routineTimeItem
                dialogFragment.daysRepeat.clear()
                dialogFragment.daysRepeat.addAll(currentRoutine.daysRepeat)

                // When editing, the routine's own scenarios replace those passed as an argument.
                scenarios.clear()
                routine?.scenarios?.let { scenarios.addAll(it) }
            } else {
                binding.tvRoutineName.text = dialogFragment.getString(R.string.new_routine)
                binding.tvBack.show()
                binding.tvCancel.hide()
                binding.tvDelete.hide()
            }

            // Runs after the branch above so an edited routine's name, time and days are shown.
            bindDialogData()
        }

        BannerAds.showBanner(requireActivity(), binding.adContainer)
        binding.tvBack.onClick { (parentFragment as? RoutineCreateDialogFragment)?.dismiss() }
        binding.tvCancel.onClick { (parentFragment as? RoutineCreateDialogFragment)?.dismiss() }
        binding.tvDone.onClickedWithShowAds("Routine Preview") {
            routine?.let {
                it.name = binding.edtName.text.toString()
                // The cast assumes the parent is RoutineCreateDialogFragment and throws otherwise;
                // the days list is shared with the parent rather than copied.
                it.daysRepeat = (parentFragment as RoutineCreateDialogFragment).daysRepeat
                viewModel.updateRoutine(it)
            } ?: run {
                // Both ids are drawn from 1 to 99999, since the upper bound is exclusive.
                val deviceRoutine = Routine(
                    id = Random.nextInt(1, 100000),
                    categoryId = Random.nextInt(1, 100000),
                    name = binding.edtName.text.toString(),
                    daysRepeat = (parentFragment as RoutineCreateDialogFragment).daysRepeat,
                    isActive = true,
                    scenarios = scenarios,
                    lights = lightItems.filter { it.light != null && it.light.isSelected }.map { it.light!! }.toMutableList(),
                )
                viewModel.insertDeviceRoutine(deviceRoutine)
                // Uses the same selected-light filter as the routine's light list, so the counts
                // match what was inserted.
                viewModel.insertScenarioCount += scenarios.size
                viewModel.insertLightCount += lightItems.count { it.light != null && it.light.isSelected }
            }
        }
        binding.edtName.addTextChangedListener { updateClearButton() }
        binding.imgClearText.onClick { binding.edtName.setText("") }
        binding.viewTime.onClickedWithShowAds("Routine Preview") {
            (parentFragment as? RoutineCreateDialogFragment)?.showDatePickerDialog()
        }
        binding.tvAddOrRemove.onClickedWithShowAds("Routine Preview") {
            (parentFragment as? RoutineCreateDialogFragment)?.apply {
                // Keeps the parent's full scenario list and passes the current selection to the
                // picker.
                allScenarios = this.allScenarios
                DialogSelectScenario.newInstance(scenarios, allScenarios).show(childFragmentManager, "scenario")
            }
        }
        binding.tvTest.onClickedWithShowAds("Routine Preview") {
            // A test run needs at least one scenario and at least one selected light.
            if (scenarios.isEmpty() || lightItems.filter { it.light != null && it.light.isSelected }.isEmpty()) return@onClickedWithShowAds

            // For each scenario the lights are powered on first, then the scenario and its LED
            // power are applied.
            scenarios.forEach { scenario ->
                viewModel.turnOnOff(true)
                viewModel.turnOnOff(scenario)
                viewModel.nightMode(scenario.attributes?.ledPower)
            }
        }
        binding.tvDelete.onClickedWithShowAds("Routine Preview") {
            routine?.let {
                viewModel.deleteDeviceRoutine(it)
            }
        }
        refreshScenarios()

        binding.recyclerViewScenario.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shares the scenarios list, so refreshScenarios only has to notify it.
        binding.recyclerViewScenario.adapter = ScenarioSelectAdapter(scenarios, false)

        binding.recyclerViewLight.adapter = RoutineLightListAdapter(lightItems).apply {
            onItemClick = { _, _ -> }
            onSwitchChanged = { item, isChecked ->
                item.light?.let { light ->
                    light.isSelected = isChecked

                    // The row is replaced with a fresh copy and only that position is rebound, not
                    // the whole list.
                    lightItems.indexOfFirst { it.light?.idLight == light.idLight }.let { index ->
                        lightItems[index] = RoutineLightItem(
                            light = light.copy(isSelected = isChecked)
                        )
                        binding.recyclerViewLight.adapter?.notifyItemChanged(index)
                    }

                }
            }
        }

        viewModel.scenarios.observe(viewLifecycleOwner) {
            (parentFragment as? RoutineCreateDialogFragment)?.let {
                (it.allScenarios).clear()
                it.allScenarios.addAll(it.getAllScenarios())
            }
        }

        // Observers are attached before loading so the first emission is not missed.
        viewModel.observeScenarios()

        var lights = arguments?.getParcelableArrayList<RoutineLight>("lights") ?: arrayListOf<RoutineLight>()

        if (routine?.lights?.isEmpty() == true) {
            lights.clear()
            routine?.lights?.let { lights.addAll(it) }
        }

        viewModel.rooms.observe(viewLifecycleOwner) {
            rooms.clear()
            rooms.addAll(it)
            // Every rooms emission rebuilds the list from the argument lights, so the sections
            // follow the latest rooms.
            populateLightItems(lights)
        }

        viewModel.counter.observe(viewLifecycleOwner) {
            // Closes the preview only once the counter equals the routine's light count. A routine
            // with no lights never closes it this way.
            if (it == routine?.lights?.size && (routine?.lights ?: arrayListOf<RoutineLight>()).isNotEmpty()) {
                firebaseTrackingHelper?.tracking(screen = "Create")
                (parentFragment as? RoutineCreateDialogFragment)?.dismiss()
            }
        }

        viewModel.observeRooms()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshScenarios() {
        // With no scenarios the whole section is hidden and the adapter is not notified.
        if (scenarios.isEmpty()) {
            binding.tvScenario.hide()
            binding.recyclerViewScenario.hide()
        } else {
            binding.tvScenario.show()
            binding.recyclerViewScenario.show()
            binding.recyclerViewScenario.adapter?.notifyDataSetChanged()
        }
    }

    /** Groups the lights by room, putting lights without a known room under an "Unassigned light" header. */
    @SuppressLint("NotifyDataSetChanged")
    private fun populateLightItems(lights: ArrayList<RoutineLight>?) {
        lightItems.clear()
        rooms.forEach { room ->
            lights?.filter { it.room == room.id }?.takeIf { it.isNotEmpty() }?.let {
                lightItems.add(RoutineLightItem(room = room))
                it.forEach {
                    // The light is looked up in the same list it came from, so the lookup always
                    // succeeds and every light starts out selected.
                    val isSelected = lights.orEmpty().find { light -> light.idLight == it.idLight }
                    lightItems.add(
                        RoutineLightItem(
                            light = it.copy(isSelected = isSelected != null)
                        )
                    )
                }
            }
        }

        // Lights whose room already has a light in the list are left out, so only lights whose
        // room matches no known room remain. For example, rooms 1 and 2 with lights in rooms 1, 3
        // and 3 give a room 1 section and an "Unassigned light" section holding the two room 3
        // lights.
        lights?.filter { item ->
            lightItems.find { it.light?.room == item.room } == null
        }.takeIf { !it.isNullOrEmpty() }?.let {
            val unAssignedRoom = Room(name = "Unassigned light")
            lightItems.add(RoutineLightItem(room = unAssignedRoom))
            it.forEach {
                val isSelected = lights.orEmpty().find { light -> light.idLight == it.idLight }
                lightItems.add(
                    RoutineLightItem(
                        light = it.copy(isSelected = isSelected != null)
                    )
                )
            }
        }

        binding.recyclerViewLight.adapter?.notifyDataSetChanged()
    }

    private fun updateClearButton() {
        // INVISIBLE keeps the button's space, so the field does not shift as text comes and goes.
        binding.imgClearText.visibility = if (binding.edtName.text.isBlank()) View.INVISIBLE else View.VISIBLE
    }

    fun bindDialogData() {
        (parentFragment as? RoutineCreateDialogFragment)?.let { dialogFragment ->
            binding.edtName.setText(dialogFragment.title)
            updateClearButton()
            binding.tvDaysRepeat.text = dialogFragment.daysRepeat.describeDays()

            val routineTime = dialogFragment.routineTime
            // A titled time is shown as it is. Otherwise hour and minute must be set, or the
            // assertions throw, and both are zero-padded: 7 and 5 give "At 07:05".
            if (routineTime?.title != null) {
                binding.tvTime.text = routineTime.title
            } else {
                var hour = routineTime?.hour!!.toString()
                var minute = routineTime?.minute!!.toString()

                if (routineTime?.hour!! < 10) hour = "0$hour"
                if (routineTime?.minute!! < 10) minute = "0$minute"
                binding.tvTime.text = "At $hour:$minute"
            }
        }
    }

    private fun handleTuyaRoutine(isOn: Boolean, light: RoutineLight, success: (() -> Unit)?) {
        // Does nothing once the fragment is detached from its context.
        context?.let { context ->
            viewModel.setUpRoutine(routine, light, object : TuyaRoutineCallback {
                override fun onSuccess() = success!!()

                override fun onError(code: String?, message: String?) {
                }
            }, isOn = isOn)

            // Turning on schedules the alarm; turning off cancels it by the routine's request
            // code. Both require a routine.
            if (isOn) {
                routine?.let { routine ->
                    AlarmUtils.schedule(context, routine, light)
                }
            } else {
                routine?.let { routine ->
                    AlarmUtils.cancel(context, routine.requestCode)
                }
            }
        }
    }
}
