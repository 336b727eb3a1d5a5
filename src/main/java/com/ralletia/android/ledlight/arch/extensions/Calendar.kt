/*
 * Computes the epoch millis for the next alarm at hour:minute. getTimeExactForAlarm resets the
 * receiver to now at that time. If weekdays are chosen, it moves to the next chosen day unless
 * today is chosen and the time is still ahead. With no weekdays, it rolls to tomorrow once the
 * time has passed, using isTimeBeforeNow for that check.
 */
package com.ralletia.android.ledlight.arch.extensions

import com.ralletia.android.ledlight.data.models.WeekDay
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Calendar

fun Calendar.getTimeExactForAlarm(
    hour: Int,
    minute: Int,
    weekDays: ArrayList<WeekDay>,
): Long {
    // Mutates the receiver. Seconds and millis are zeroed so the alarm fires exactly on the
    // minute.
    this.timeInMillis = System.currentTimeMillis()
    this.set(Calendar.HOUR_OF_DAY, hour)
    this.set(Calendar.MINUTE, minute)
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MILLISECOND, 0)
    val sortedWeekdays = weekDays.sortedBy { it.value }
    if (weekDays.isNotEmpty()) {
        // Stays on today only when today is selected and now is strictly before hour:minute. A
        // matching minute counts as already passed.
        if (!(weekDays.map { it.value }
                .contains(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                    && (Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY) < hour
                    || Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY) == hour
                    && Calendar.getInstance()
                .get(Calendar.MINUTE) < minute))) {
            // Takes the first selected day later in the week, else wraps to the earliest one.
            // Example: with Mon(2) and Fri(6) selected and today Sat(7), the result is 2.
            val nextDay = sortedWeekdays.map { it.value }
                .firstOrNull { it > Calendar.getInstance().get(Calendar.DAY_OF_WEEK) }
                ?: sortedWeekdays.first().value

            when {
                // When the target is later this week, shift forward by the gap. For example, from
                // Tue(3) to Fri(6) adds 3 days.
                this.get(Calendar.DAY_OF_WEEK) < nextDay -> {
                    this.add(Calendar.DAY_OF_MONTH, nextDay - this.get(Calendar.DAY_OF_WEEK))
                }

                else -> {
                    // Day numbers follow Calendar's numbering, where 1 is Sunday
                    val week: DayOfWeek? = when (nextDay) {
                        1 -> DayOfWeek.SUNDAY
                        2 -> DayOfWeek.MONDAY
                        3 -> DayOfWeek.TUESDAY
                        4 -> DayOfWeek.WEDNESDAY
                        5 -> DayOfWeek.THURSDAY
                        6 -> DayOfWeek.FRIDAY
                        7 -> DayOfWeek.SATURDAY
                        else -> null
                    }
                    // Otherwise the target is earlier in the week or is today. next() always moves
                    // strictly forward, so a selected today whose time has passed lands seven days
                    // on.
                    val nextDate = this.toInstant()
                        .atZone(ZoneId.systemDefault()
                        ).toLocalDate()
                        .with(TemporalAdjusters.next(week)
                        )
                    // Calendar months are zero-based, hence the minus one. The hour and minute set
                    // above stay intact.
                    this.set(nextDate.year, nextDate.monthValue - 1, nextDate.dayOfMonth)
                }
            }
        }
    }
    // With no weekdays, a time already reached today moves to tomorrow. For example, 07:00
    // requested at 09:30 becomes tomorrow at 07:00.
    if (weekDays.isEmpty() && !(isTimeBeforeNow(hour, minute))) {
        this.add(Calendar.DAY_OF_MONTH, 1)
    }
    return this.timeInMillis
}

/**
 * Despite the name, true means the current time is earlier than hourInput:minuteInput, so the
 * target is still ahead today.
 */
fun isTimeBeforeNow(hourInput: Int, minuteInput: Int): Boolean {
    return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < hourInput
            || Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == hourInput
            && Calendar.getInstance().get(Calendar.MINUTE) < minuteInput
}
