/*
 * Lets the user pick an offset before or after sunrise or sunset, then writes the resulting clock
 * time into the routine being built. The fragment builds fifteen fixed offsets from the "title"
 * argument and preselects the one matching the passed-in "days_repeat" item. It hands them to
 * AdditionTimeAdapter, whose taps update selectedIndex and enable Done. On Done it pops itself off
 * the dialog's child back stack, then edits the selected time item of the RoutineCreateFragment
 * found there. The new time is the remote-config sunrise or sunset time shifted by the chosen
 * offset. Cancel only asks the dialog to go back.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.ADDITION_TYPE
import com.ralletia.android.ledlight.data.models.AdditionTime
import com.ralletia.android.ledlight.data.models.RoutineTimeConfig
import com.ralletia.android.ledlight.databinding.FragmentRoutineAdditionTimeBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class AdditionTimeFragment : Hilt_AdditionTimeFragment() {

    private val binding by fragmentViewBinding(FragmentRoutineAdditionTimeBinding::bind)

    private val additionTimes = ArrayList<AdditionTime>()
    /**
     * Index into additionTimes of the chosen offset; -1 means nothing is chosen.
     */
    private var selectedIndex = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.onClick {
            (parentFragment as? RoutineCreateDialogFragment)?.goBack()
        }

        binding.tvDone.onClick {
            val dialog = parentFragment as? RoutineCreateDialogFragment
            if (dialog != null) {
                // Done before any row is chosen (index -1) leaves the time as it is.
                val addition = additionTimes.getOrNull(selectedIndex) ?: return@onClick
                // The pop comes before the lookup below, so the last child fragment found is the
                // one beneath this screen.
                dialog.childFragmentManager.popBackStackImmediate()
                (dialog.findLastChildFragment() as? RoutineCreateFragment)?.let { parent ->
                    parent.timeItems[parent.selectedTimeIndex].additionTime = addition
                    val sunrise =
                        RemoteConfigManager.getInstance()?.readParam(
                            ConfigParam.ROUTINE_TIME_CONFIG,
                            RoutineTimeConfig::class.java
                        )?.sunrise
                    val sunset =
                        RemoteConfigManager.getInstance()?.readParam(
                            ConfigParam.ROUTINE_TIME_CONFIG,
                            RoutineTimeConfig::class.java
                        )?.sunset
                    // Any title other than exactly "Sunrise" uses the sunset time; the comparison
                    // is case-sensitive.
                    val sunriseOrSunset =
                        if (parent.timeItems[parent.selectedTimeIndex].title == "Sunrise") sunrise else sunset
                    // Missing config, or a missing sunrise or sunset entry, falls back to 00:00.
                    val mSunriseOrSunsetMinute = sunriseOrSunset?.minute ?: 0
                    val mSunriseOrSunsetHour = sunriseOrSunset?.hour ?: 0
                    // Only hour and minute are set and read back, so the current date and seconds
                    // do not reach the result.
                    val mCalendar = Calendar.getInstance()
                    mCalendar.set(Calendar.HOUR_OF_DAY, mSunriseOrSunsetHour)
                    mCalendar.set(Calendar.MINUTE, mSunriseOrSunsetMinute)
                    // Shift the sunrise/sunset time by the chosen offset
                    when (addition.type) {
                        // Any type other than PLUS goes to the subtracting branch, including the
                        // "At" row, which is MINUS with 0 and so leaves the base time unchanged.
                        ADDITION_TYPE.PLUS.ordinal -> {
                            when (addition.isHour) {
                                // Calendar is lenient by default, so a minute past 59 rolls into
                                // the next hour on the later get: 18:30 plus 45 minutes sets
                                // MINUTE to 75 and reads back as 19:15.
                                false -> mCalendar.set(Calendar.MINUTE, mSunriseOrSunsetMinute + (addition.value ?: 0))
                                true -> mCalendar.set(Calendar.HOUR_OF_DAY, mSunriseOrSunsetHour + (addition.value ?: 0))
                            }
                        }
                        else -> {
                            when (addition.isHour) {
                                // A negative minute borrows from the hour: 06:15 minus 30 minutes
                                // sets MINUTE to -15 and reads back as 05:45.
                                false -> mCalendar.set(Calendar.MINUTE, mSunriseOrSunsetMinute - (addition.value ?: 0))
                                // Hours wrap around midnight: 02:00 minus 4 hours sets HOUR_OF_DAY
                                // to -2 and reads back as 22:00.
                                true -> mCalendar.set(Calendar.HOUR_OF_DAY, mSunriseOrSunsetHour - (addition.value ?: 0))
                            }
                        }
                    }
                    parent.timeItems[parent.selectedTimeIndex].let {
                        it.hour = mCalendar.get(Calendar.HOUR_OF_DAY)
                        it.minute = mCalendar.get(Calendar.MINUTE)
                    }
                    // Only the edited row of the routine's time list is rebound, with false as the
                    // payload.
                    parent.binding.recyclerViewTime.adapter?.notifyItemChanged(parent.selectedTimeIndex, false)
                }
            }
        }

        (arguments?.getString("title"))?.let {
            // A title of "Sunset" gives labels such as "2 hours before sunset"; without a title
            // the list stays empty and no adapter is attached.
            val title = it.lowercase()
            additionTimes.clear()
            additionTimes.add(AdditionTime("4 hours before $title", ADDITION_TYPE.MINUS.ordinal, 4, true))
            additionTimes.add(AdditionTime("3 hours before $title", ADDITION_TYPE.MINUS.ordinal, 3, true))
            additionTimes.add(AdditionTime("2 hours before $title", ADDITION_TYPE.MINUS.ordinal, 2, true))
            additionTimes.add(AdditionTime("1 hour before $title", ADDITION_TYPE.MINUS.ordinal, 1, true))
            additionTimes.add(AdditionTime("45 minutes before $title", ADDITION_TYPE.MINUS.ordinal, 45, false))
            additionTimes.add(AdditionTime("30 minutes before $title", ADDITION_TYPE.MINUS.ordinal, 30, false))
            additionTimes.add(AdditionTime("15 minutes before $title", ADDITION_TYPE.MINUS.ordinal, 15, false))
            additionTimes.add(AdditionTime("At $title", ADDITION_TYPE.MINUS.ordinal, 0, false))
            additionTimes.add(AdditionTime("15 minutes after $title", ADDITION_TYPE.PLUS.ordinal, 15, false))
            additionTimes.add(AdditionTime("30 minutes after $title", ADDITION_TYPE.PLUS.ordinal, 30, false))
            additionTimes.add(AdditionTime("45 minutes after $title", ADDITION_TYPE.PLUS.ordinal, 45, false))
            additionTimes.add(AdditionTime("1 hour after $title", ADDITION_TYPE.PLUS.ordinal, 1, true))
            additionTimes.add(AdditionTime("2 hours after $title", ADDITION_TYPE.PLUS.ordinal, 2, true))
            additionTimes.add(AdditionTime("3 hours after $title", ADDITION_TYPE.PLUS.ordinal, 3, true))
            additionTimes.add(AdditionTime("4 hours after $title", ADDITION_TYPE.PLUS.ordinal, 4, true))

            // The earlier choice arrives under the "days_repeat" key and is matched by title, not
            // by type or value.
            val additionTime = arguments?.getParcelable<AdditionTime>("days_repeat")
            // indexOfFirst gives -1 when there is no earlier choice or no title matches, so no row
            // is checked and Done does nothing until a row is tapped.
            selectedIndex = additionTimes.indexOfFirst { time -> time.title == additionTime?.title }
            val adapter = AdditionTimeAdapter(additionTimes, selectedIndex)
            // Runs before the adapter moves its check mark; it keeps selectedIndex in step with
            // the adapter and turns Done on with the primary colour.
            adapter.onItemClicked = { position ->
                selectedIndex = position
                binding.tvDone.isEnabled = true
                binding.tvDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
            binding.recyclerView.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * No view model backs this screen.
     */
    override val viewModel: BaseViewModel? get() = null

    companion object
}
