/*
 * Builds a short text label for a list of DayOfWeek: "Daily", "Every weekend", "Weekdays", or the
 * abbreviated days in order.
 */
package com.ralletia.android.ledlight.ui.automation

import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.data.models.WeekDay

fun List<DayOfWeek>.describeDays(): String {
    // Sorting makes the weekend check depend on SUNDAY having a lower value than SATURDAY, and it
    // fixes the order of the labels.
    val daysList = this.sortedBy {
        it.weekDay.value
    }
    return when {
        // This counts entries without checking which days they are.
        this.size == 7 -> "Daily"
        daysList.size == 2 && daysList[0].weekDay == WeekDay.SUNDAY && daysList[1].weekDay == WeekDay.SATURDAY -> "Every weekend"
        // Five entries, none of them Saturday or Sunday.
        daysList.size == 5 && daysList.none { it.weekDay == WeekDay.SATURDAY } && daysList.none { it.weekDay == WeekDay.SUNDAY } -> "Weekdays"
        else -> {
            // An empty list reaches this branch and returns "".
            var daysLabel = ""
            for (day in daysList) {
                // The Thursday, Friday and Saturday pieces carry a leading space, so Monday,
                // Wednesday and Friday give "Mon Wed  Fri ".
                daysLabel += when (day.weekDay) {
                    WeekDay.SUNDAY -> "Sun "
                    WeekDay.MONDAY -> "Mon "
                    WeekDay.TUESDAY -> "Tue "
                    WeekDay.WEDNESDAY -> "Wed "
                    WeekDay.THURSDAY -> " Thu "
                    WeekDay.FRIDAY -> " Fri "
                    WeekDay.SATURDAY -> " Sat "
                }
            }
            daysLabel
        }
    }
}
