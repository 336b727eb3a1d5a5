/*
 * Drives one step of a RoutineCreateDialogFragment in which the user names a routine, picks a time
 * (a sunrise row, a sunset row or a custom clock time) and chooses repeat days. onViewCreated
 * builds the timeItems and weekDays lists and wires both adapters. The adapter callbacks change
 * those lists and selectedTime, then call updateButtonStates. Next and Done both go through
 * eventDoneOrNextClicked, which copies the name, time and selected days into the parent dialog.
 * Done then returns to the preview, and Next pushes the light-selection step.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.invisible
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.data.models.RoutineTimeConfig
import com.ralletia.android.ledlight.data.models.RoutineTimeItem
import com.ralletia.android.ledlight.data.models.WeekDay
import com.ralletia.android.ledlight.databinding.FragmentRoutineCreateBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.automation.routine.create.light.RoutineLightAddFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.customize.WeekDayAdapter
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class RoutineCreateFragment : Hilt_RoutineCreateFragment() {

    val binding by fragmentViewBinding(FragmentRoutineCreateBinding::bind)

    /**
     * No view model backs this screen, so the getter always yields null.
     */
    override val viewModel: BaseViewModel? get() {
        return null
    }

    /**
     * Comes from the "routine_time" argument and is replaced whenever a time row is tapped; it
     * must be non-null before Next or Done is enabled.
     */
    var selectedTime: RoutineTimeItem? = null
    /**
     * Rebuilt on every onViewCreated in a fixed order: index 0 sunrise, 1 sunset, 2 custom. The
     * indexes that adapter callbacks pass refer to this order.
     */
    val timeItems = arrayListOf<RoutineTimeItem>()
    /**
     * Holds seven entries, Monday through Sunday, whose isSelected flags the day adapter toggles
     * in place.
     */
    val weekDays = arrayListOf<DayOfWeek>()
    /**
     * Starts at -1 and is overwritten with the adapter index on each time-row tap.
     */
    var selectedTimeIndex: Int = -1

    /**
     * Next and Done share one enabled state and colour. Both need a non-blank name, a chosen time
     * and at least one selected day. For example, "Morning" with a time but no days gives disabled
     * buttons in RedDamask. It reads weekDays, so it must run after that list is filled.
     */
    fun updateButtonStates() {
        val isNameNotEmpty = binding.edtName.text.isNotBlank()
        val hasSelectedTime = selectedTime != null
        val hasSelectedDay = weekDays.any { it.isSelected }
        val isEnabled = isNameNotEmpty && hasSelectedTime && hasSelectedDay
        val textColorResId = if (isEnabled) R.color.BeliefOfRomance else R.color.RedDamask
        binding.tvNext.isEnabled = isEnabled
        binding.tvNext.setTextColor(ContextCompat.getColor(requireContext(), textColorResId))
        binding.tvDone.isEnabled = isEnabled
        binding.tvDone.setTextColor(ContextCompat.getColor(requireContext(), textColorResId))
    }

    // Done returns to the routine preview; Next continues to the light selection.
    private fun eventDoneOrNextClicked(isDone: Boolean) {
        (parentFragment as? RoutineCreateDialogFragment)?.let { dialog ->
            val title = binding.edtName.text.toString()
            // If the parent is not a RoutineCreateDialogFragment, the whole click does nothing.
            dialog.title = title
            dialog.routineTime = selectedTime
            // Clearing first makes repeated clicks replace the days rather than append to them,
            // and only selected days are copied.
            dialog.daysRepeat.clear()
            dialog.daysRepeat.addAll(weekDays.filter { it.isSelected })
            if (isDone) {
                // The pop runs synchronously, so findLastChildFragment below already sees the
                // fragment under this one; an asynchronous pop could still return this fragment.
                dialog.childFragmentManager.popBackStackImmediate()
                val lastFragment = dialog.findLastChildFragment()
                if (lastFragment is RoutinePreviewFragment) {
                    lastFragment.bindDialogData()
                }
            } else {
                // The light step starts with null lists under the "lights" and "scenarios" keys.
                val ledListFragment = RoutineLightAddFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("lights", null)
                        putParcelableArrayList("scenarios", null)
                    }
                }
                dialog.addFragment(ledListFragment, true) { transaction ->
                    transaction.applySlideInRightAnimation()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { it.setupTouchHideKeyboard(binding.contentLayout) }

        // A passed time marks an edit: Done is shown and the name comes from the dialog title.
        // Without it, only Next is shown.
        val passedSelectedTime = arguments?.getParcelable<RoutineTimeItem>("routine_time")
        if (passedSelectedTime == null) {
            binding.tvNext.show()
            binding.tvDone.hide()
        } else {
            binding.tvNext.hide()
            binding.tvDone.show()
            binding.edtName.setText((parentFragment as? RoutineCreateDialogFragment)?.title)
        }
        // This is set here as well as in the watcher, because the setText above runs before the
        // watcher is attached and so would not update the icon.
        binding.imgClearText.visibility =
            if (binding.edtName.text.isBlank()) View.INVISIBLE else View.VISIBLE

        BannerAds.showBanner(requireActivity(), binding.frameLayout)
        binding.tvCancel.onClick {
            (parentFragment as? RoutineCreateDialogFragment)?.goBack()
        }

        binding.tvNext.onClickedWithShowAds("Routine Create") {
            eventDoneOrNextClicked(false)
        }

        binding.tvDone.onClickedWithShowAds("Routine Create") {
            eventDoneOrNextClicked(true)
        }

        // Each edit keeps the clear icon and the button states in step with the text.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.imgClearText.visibility =
                    if (binding.edtName.text.isBlank()) View.INVISIBLE else View.VISIBLE
                updateButtonStates()
            }
        })
        // Setting empty text fires the watcher, which disables Next and Done again.
        binding.imgClearText.onClick {
            binding.imgClearText.invisible()
            binding.edtName.setText("")
        }
        // When the remote config instance or a field is missing, the fallbacks give sunrise 05:00
        // and sunset 17:45.
        val sunRise = RemoteConfigManager.instance
            ?.readParam(ConfigParam.ROUTINE_TIME_CONFIG, RoutineTimeConfig::class.java)?.sunrise
        val sunSet = RemoteConfigManager.instance
            ?.readParam(ConfigParam.ROUTINE_TIME_CONFIG, RoutineTimeConfig::class.java)?.sunset
        timeItems.clear()
        // isAddition marks the two solar rows, which open AdditionTimeFragment when tapped.
        timeItems.add(RoutineTimeItem("Sunrise", hour = sunRise?.hour ?: 5, minute = sunRise?.minute ?: 0, isAddition = true))
        timeItems.add(RoutineTimeItem("Sunset", hour = sunSet?.hour ?: 17, minute = sunSet?.minute ?: 45, isAddition = true))

        val calendar = Calendar.getInstance()
        selectedTime = arguments?.getParcelable<RoutineTimeItem>("routine_time")
        // The custom row uses the passed time, or else the current clock; with no argument at
        // 14:30 it shows 14:30.
        timeItems.add(RoutineTimeItem(hour = selectedTime?.hour ?: calendar[Calendar.HOUR_OF_DAY], minute = selectedTime?.minute ?: calendar[Calendar.MINUTE]))
        // Preselection matches by title, so a passed item titled "Sunset" gives index 1. With no
        // passed time, or no matching title, the result is -1.
        val selectedIndexTime = timeItems.indexOfFirst { selectedTime != null && it.title == selectedTime?.title }
        val timeAdapter = TimeAdapter(timeItems, selectedIndexTime)
        // Every tap records the row as the selection and rechecks the buttons. Solar rows also
        // open a sub-step.
        timeAdapter.onItemClicked = { index ->
            selectedTimeIndex = index
            selectedTime = timeItems[index]
            updateButtonStates()
            if (timeItems[index].isAddition) {
                // The row's title and additionTime go to AdditionTimeFragment under "title" and
                // "days_repeat", shown with a slide-up animation.
                val fragment = parentFragment as? RoutineCreateDialogFragment
                fragment?.let {
                    val title = timeItems[index].title
                    val addTime = timeItems[index].additionTime
                    val additionFragment = AdditionTimeFragment().apply {
                        arguments =  Bundle().apply {
                            putString("title", title)
                            putParcelable("days_repeat", addTime)
                        }
                    }
                    it.addFragment(additionFragment, true) { transaction ->
                        transaction.applySlideUpAnimation()
                    }
                }
            }
        }
        // The 24-hour picker opens at the row's stored time. The chosen value goes to a
        // RoutineTimeSetListener given this fragment and the row index.
        timeAdapter.onTimeClicked = { index ->
            Calendar.getInstance()
            val hour = timeItems[index].hour
            val minute = timeItems[index].minute
            val timePickerDialog = TimePickerDialog(
                requireContext(),
                R.style.timePickerDialogTheme,
                RoutineTimeSetListener(this, index),
                hour,
                minute,
                true
            )
            timePickerDialog.show()
        }
        // recyclerView2 lists the time rows with dividers between them.
        binding.recyclerView2.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        binding.recyclerView2.adapter = timeAdapter

        // A day starts selected when any passed entry has the same weekDay. With no list, all
        // seven start unselected.
        val daysRepeat = arguments?.getParcelableArrayList<DayOfWeek>("days_repeat")
        weekDays.clear()
        weekDays.add(DayOfWeek(WeekDay.MONDAY, "Mo", daysRepeat?.any { it.weekDay == WeekDay.MONDAY } ?: false))
        weekDays.add(DayOfWeek(WeekDay.TUESDAY, "Tu", daysRepeat?.any { it.weekDay == WeekDay.TUESDAY } ?: false))
        weekDays.add(DayOfWeek(WeekDay.WEDNESDAY, "We", daysRepeat?.any { it.weekDay == WeekDay.WEDNESDAY } ?: false))
        weekDays.add(DayOfWeek(WeekDay.THURSDAY, "Th", daysRepeat?.any { it.weekDay == WeekDay.THURSDAY } ?: false))
        weekDays.add(DayOfWeek(WeekDay.FRIDAY, "Fr", daysRepeat?.any { it.weekDay == WeekDay.FRIDAY } ?: false))
        weekDays.add(DayOfWeek(WeekDay.SATURDAY, "Sa", daysRepeat?.any { it.weekDay == WeekDay.SATURDAY } ?: false))
        weekDays.add(DayOfWeek(WeekDay.SUNDAY, "Su", daysRepeat?.any { it.weekDay == WeekDay.SUNDAY } ?: false))
        val weekDayAdapter = WeekDayAdapter(weekDays)
        // A tap flips that day in place and refreshes only its item with payload false. It then
        // rechecks the buttons, since the day count may have dropped to zero.
        weekDayAdapter.onItemClicked = { position ->
            weekDays[position].isSelected = !weekDays[position].isSelected
            binding.recyclerView1.adapter?.notifyItemChanged(position, false)
            updateButtonStates()
        }
        // Days are laid out horizontally in recyclerView1.
        val layoutManager2 = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView1.layoutManager = layoutManager2
        binding.recyclerView1.adapter = weekDayAdapter
        // This runs once the name, time and days are restored, so an edit that already has all
        // three opens with the buttons enabled.
        updateButtonStates()
    }

    companion object
}
