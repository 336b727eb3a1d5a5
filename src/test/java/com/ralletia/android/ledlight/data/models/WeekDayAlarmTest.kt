/*
 * Tests Calendar.getTimeExactForAlarm, which turns an hour, a minute and a list of repeat WeekDays
 * into an alarm time in epoch milliseconds. WeekDay values must equal Calendar.DAY_OF_WEEK
 * numbers, Sunday 1 to Saturday 7, for the day arithmetic in these tests to hold. The tests run on
 * the real clock, so cases that would cross midnight are skipped with assumeTrue.
 */
package com.ralletia.android.ledlight.data.models

import com.ralletia.android.ledlight.arch.extensions.getTimeExactForAlarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The alarm time a routine gets from its hour, minute and repeat days (WeekDay values are Calendar's). */
@RunWith(RobolectricTestRunner::class)
class WeekDayAlarmTest {

    @Test
    fun weekDaysFollowCalendarNumbering() {
        assertEquals(Calendar.SUNDAY, WeekDay.SUNDAY.value)
        assertEquals(Calendar.SATURDAY, WeekDay.SATURDAY.value)
        // values() must run Sunday to Saturday with values 1 to 7, so each entry's value is its
        // index plus one.
        assertEquals((1..7).toList(), WeekDay.values().map { it.value })
    }

    @Test
    fun aRepeatDayTwoDaysAheadFallsOnThatDayAtTheRoutineTime() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // (today + 1) % 7 + 1 is two days ahead, with wrap-around. On Friday (6) it gives 7 % 7 +
        // 1 = 1, which is Sunday.
        val target = WeekDay.values().first { it.value == (today + 1) % 7 + 1 }

        val time = Calendar.getInstance().getTimeExactForAlarm(7, 30, arrayListOf(target))

        val alarm = Calendar.getInstance().apply { timeInMillis = time }
        assertEquals(target.value, alarm.get(Calendar.DAY_OF_WEEK))
        assertEquals(7, alarm.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, alarm.get(Calendar.MINUTE))
        assertTrue(time > System.currentTimeMillis())
        // The target is two days ahead at most, so the alarm is less than three days away.
        assertTrue(time - System.currentTimeMillis() < 3L * 24 * 3600 * 1000)
    }

    @Test
    fun withoutRepeatDaysAPassedTimeMovesToTomorrow() {
        val now = Calendar.getInstance()
        // A time one minute ago has already passed today, so with no repeat days the alarm moves
        // to that time tomorrow, at most 24 hours from now.
        val earlier = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }

        val time = Calendar.getInstance().getTimeExactForAlarm(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE), arrayListOf())

        assertTrue(time > now.timeInMillis)
        assertTrue(time - now.timeInMillis <= 24L * 3600 * 1000)
    }

    @Test
    fun todaysRepeatDayKeepsTodayWhileTheTimeIsStillAhead() {
        val now = Calendar.getInstance()
        // The target is 23:59, so the current time must be before 23:58 for today's alarm to still
        // be ahead.
        assumeTrue(now.get(Calendar.HOUR_OF_DAY) < 23 || now.get(Calendar.MINUTE) < 58)
        val today = WeekDay.values().first { it.value == now.get(Calendar.DAY_OF_WEEK) }

        val alarm = Calendar.getInstance().apply { timeInMillis = Calendar.getInstance().getTimeExactForAlarm(23, 59, arrayListOf(today)) }

        assertEquals(now.get(Calendar.DAY_OF_YEAR), alarm.get(Calendar.DAY_OF_YEAR))
        assertEquals(23, alarm.get(Calendar.HOUR_OF_DAY))
        assertEquals(59, alarm.get(Calendar.MINUTE))
    }

    @Test
    fun yesterdaysRepeatDayComesSixDaysLater() {
        val now = Calendar.getInstance()
        assumeTrue(now.get(Calendar.HOUR_OF_DAY) < 23 || now.get(Calendar.MINUTE) < 58)
        // (day + 5) % 7 + 1 is one day back. On Sunday (1) it gives 6 % 7 + 1 = 7, which is
        // Saturday.
        val yesterday = WeekDay.values().first { it.value == (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 }

        val alarm = Calendar.getInstance().apply { timeInMillis = Calendar.getInstance().getTimeExactForAlarm(23, 59, arrayListOf(yesterday)) }

        // Yesterday's weekday comes round again six days from today.
        val expected = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 6) }
        assertEquals(yesterday.value, alarm.get(Calendar.DAY_OF_WEEK))
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), alarm.get(Calendar.DAY_OF_YEAR))
    }
}
