/*
 * Stores the picked hour and minute in the fragment's time item at the fixed position, makes that
 * item the selected time, then asks the time list to redraw only that row.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.app.TimePickerDialog
import android.widget.TimePicker

class RoutineTimeSetListener(
    private val fragment: RoutineCreateFragment,
    private val position: Int
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        fragment.timeItems[position].hour = hourOfDay
        fragment.timeItems[position].minute = minute
        fragment.selectedTime = fragment.timeItems[position]
        fragment.binding.timeList.adapter?.notifyItemChanged(position, false)
    }
}
