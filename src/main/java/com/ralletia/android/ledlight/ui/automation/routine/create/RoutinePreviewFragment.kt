/*
 * Shows the preview screen for a routine that is being created or edited inside a parent
 * RoutineCreateDialogFragment. When the view is created, it reads lights, scenarios and an
 * optional routine from its arguments. If a routine is present, it enters edit mode and copies the
 * routine's name, time and repeat days into the parent dialog, which holds that state for this
 * screen. It then wires the click listeners, asks the RoutineViewModel for scenarios and rooms,
 * and rebuilds the grouped light list each time the rooms arrive. A counter observer dismisses the
 * dialog when the counter equals the routine's light count, and handleTuyaRoutine pairs each
 * view-model setup call with scheduling or cancelling that light's alarm.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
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
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.automation.describeDays
import com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel
import com.ralletia.android.ledlight.ui.automation.routine.ScenarioSelectAdapter
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.utils.AlarmUtils
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoutinePreviewFragment : Hilt_RoutinePreviewFragment() {

    val binding by fragmentViewBinding(RoutinePreviewBindingFactory)
    /**
     * Lazily resolved owner that is shared by the three factories of the view-model lazy below;
     * NONE mode does no locking, so it expects access from one thread only.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, RoutinePreviewViewModelsDefault2(RoutinePreviewViewModelsDefault1(this)))
    val routineViewModel: RoutineViewModel by createViewModelLazy(
        RoutineViewModel::class, RoutinePreviewViewModelsDefault3(viewModelOwner),
        RoutinePreviewViewModelsDefault4(viewModelOwner), RoutinePreviewViewModelsDefault5(this, viewModelOwner)
    )
    /**
     * Routes the base class's viewModel to the same instance, so both names reach one
     * RoutineViewModel.
     */
    override val viewModel: RoutineViewModel get() = routineViewModel

    /**
     * Flattened rows for the light list: a room header row followed by that room's lights. The
     * adapter keeps this same list object, so it is mutated in place and never reassigned.
     */
    internal val lightItems = arrayListOf<RoutineLightItem>()
    /**
     * Reassigned in onViewCreated before the scenario adapter receives it; any later change must
     * mutate this list, because replacing it would leave the adapter holding the old one.
     */
    internal var scenarios = arrayListOf<Scenario>()
    internal var allScenarios = arrayListOf<Scenario>()
    private var rooms = arrayListOf<Room>()
    /**
     * -1 means no row is selected.
     */
    internal var selectedPosition = -1
    internal var routine: Routine? = null

    companion object {
        /**
         * Every argument is optional: a null list is read back as an empty list in onViewCreated,
         * and a null routine puts the screen in create mode.
         */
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
            // Edit mode hides back and shows cancel and delete; create mode does the reverse and
            // uses the default "new routine" title.
            if (currentRoutine != null) {
                binding.tvBack.hide()
                binding.tvCancel.show()
                binding.tvDelete.show()

                binding.tvRoutineName.text = currentRoutine.name

                dialogFragment.title = currentRoutine.name
                dialogFragment.routineTime = currentRoutine.routineTimeItem
                // Cleared first so the routine's repeat days replace the dialog's current days
                // instead of being merged with them.
                dialogFragment.daysRepeat.clear()
                dialogFragment.daysRepeat.addAll(currentRoutine.daysRepeat)

                // In edit mode, the routine's own scenarios replace the ones passed in the
                // arguments.
                scenarios.clear()
                routine?.scenarios?.let { scenarios.addAll(it) }
            } else {
                binding.tvRoutineName.text = dialogFragment.getString(R.string.new_routine)
                binding.tvBack.show()
                binding.tvCancel.hide()
                binding.tvDelete.hide()
            }

            // Runs only when the parent is the dialog, because the name, days and time it shows
            // are read from the dialog's state.
            bindDialogData()
        }

        BannerAds.showBanner(requireActivity(), binding.adContainer)
        binding.tvBack.onClick(GoBackClickAction1(this))
        binding.tvCancel.onClick { (parentFragment as? RoutineCreateDialogFragment)?.dismiss() }
        // Save: creates or edits the routine and schedules each light (see the listener).
        binding.tvDone.onClickedWithShowAds("Routine Preview", RoutinePreviewFragmentInitListener3(this))
        binding.edtName.addTextChangedListener(RoutinePreviewTextWatcher(this))
        binding.imgClearText.onClick(RoutinePreviewFragmentInitListener5(this))
        binding.viewTime.onClickedWithShowAds("Routine Preview", RoutinePreviewFragmentInitListener6(this))
        binding.tvAddOrRemove.onClickedWithShowAds("Routine Preview", RoutinePreviewFragmentInitListener7(this))
        binding.tvTest.onClickedWithShowAds("Routine Preview", RoutinePreviewInitListener8(this))
        binding.tvDelete.onClickedWithShowAds("Routine Preview", RoutinePreviewInitListener9(this))
        // The scenario adapter is not set yet, so on this first call only visibility changes; the
        // safe call skips the notify.
        refreshScenarios()

        binding.recyclerViewScenario.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewScenario.adapter = ScenarioSelectAdapter(scenarios, false)

        binding.recyclerViewLight.adapter = RoutineLightListAdapter(lightItems).apply {
            // A long press opens the light's detail, a tap switches its status.
            onItemClicked = RoutinePreviewInitRecyclerViewLight1(this@RoutinePreviewFragment)
            onSwitchChanged = RoutinePreviewInitRecyclerViewLight2(this@RoutinePreviewFragment)
        }

        @Suppress("UNCHECKED_CAST")
        viewModel.scenarios.observe(
            viewLifecycleOwner,
            RoutinePreviewSamObserver(RoutinePreviewRequestScenarioFromDb(this) as (Any?) -> Unit)
        )

        viewModel.getScenarios()

        // When the routine has lights, they replace the argument lights, so edit mode shows the
        // routine's saved lights.
        var lights = arguments?.getParcelableArrayList<RoutineLight>("lights") ?: arrayListOf<RoutineLight>()

        if (routine?.lights?.isNotEmpty() == true) {
            lights.clear()
            routine?.lights?.let { lights.addAll(it) }
        }

        // The light list is built only here, because grouping needs the rooms; each new room
        // emission rebuilds it from scratch.
        viewModel.rooms.observe(viewLifecycleOwner) {
            rooms.clear()
            rooms.addAll(it)
            populateLightItems(lights)
        }

        viewModel.counter.observe(viewLifecycleOwner) {
            // Dismisses only for a routine with at least one light, once the counter matches its
            // size. For example, a routine with 3 lights closes the dialog when the counter emits
            // 3, and a routine with no lights never closes it here.
            if (it == routine?.lights?.size && (routine?.lights ?: arrayListOf<RoutineLight>()).isNotEmpty()) {
                FirebaseTrackingHelper.trackEvent("Create")
                (parentFragment as? RoutineCreateDialogFragment)?.dismiss()
            }
        }

        viewModel.getRoomData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshScenarios() {
        // An empty scenario list hides both the header and the list, instead of showing an empty
        // section.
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
    internal fun populateLightItems(lights: ArrayList<RoutineLight>?) {
        // Cleared first so repeated room emissions do not duplicate rows.
        lightItems.clear()
        rooms.forEach { room ->
            lights?.filter { it.room == room.id }?.takeIf { it.isNotEmpty() }?.let {
                lightItems.add(RoutineLightItem(room = room))
                it.forEach {
                    val isSelected = lights.orEmpty().find { light -> light.idLight == it.idLight }
                    lightItems.add(
                        RoutineLightItem(
                            light = it.copy(isSelected = isSelected != null)
                        )
                    )
                }
            }
        }

        // Collects lights whose room value matches no light row that has already been added. For
        // example, a light with room 7, when no room has id 7, lands under the unassigned header.
        lights?.filter { item ->
            lightItems.find { it.light?.room == item.room } == null
        }.takeIf { !it.isNullOrEmpty() }?.let {
            // The unassigned header is a Room built with only a name, so it matches none of the
            // loaded rooms.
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

        // Redraws the whole list, because rows may have been added or removed anywhere.
        binding.recyclerViewLight.adapter?.notifyDataSetChanged()
    }

    fun updateClearButton() {
        // INVISIBLE keeps the button's layout space, so the text field does not shift when the
        // button appears or disappears.
        binding.imgClearText.visibility = if (binding.edtName.text.isBlank()) View.INVISIBLE else View.VISIBLE
    }

    fun bindDialogData() {
        (parentFragment as? RoutineCreateDialogFragment)?.let { dialogFragment ->
            binding.edtName.setText(dialogFragment.title)
            updateClearButton()
            binding.tvDaysRepeat.text = dialogFragment.daysRepeat.describeDays()

            val routineTime = dialogFragment.routineTime
            // A titled time shows its title. Otherwise hour and minute are zero-padded, so hour 7
            // and minute 5 give "At 07:05". The untitled branch requires routineTime to be
            // non-null, because the !! calls throw otherwise.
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

    /**
     * Does nothing if no context is attached. Otherwise it first hands the light and its on/off
     * state to the view model, then adjusts the alarm.
     */
    internal fun handleTuyaRoutine(isOn: Boolean, light: RoutineLight, success: (() -> Unit)?) {
        context?.let { context ->
            viewModel.setUpTuyaRoutine(routine, light, OptionalCallbackAction(success), isOn)

            // Turning on schedules the alarm; turning off cancels it by the code it was set under,
            // the routine's request code plus the light id. Both require a routine.
            if (isOn) {
                routine?.let { routine ->
                    AlarmUtils.schedule(context, routine, light)
                }
            } else {
                routine?.let { routine ->
                    AlarmUtils.cancel(context, routine.requestCode + light.id)
                }
            }
        }
    }
}
