package com.ralletia.android.ledlight.data.models

/**
 * value follows java.util.Calendar's DAY_OF_WEEK numbering, where SUNDAY is 1 and SATURDAY 7.
 */
enum class WeekDay(val value: Int) {
    SUNDAY(1),
    MONDAY(2),
    TUESDAY(3),
    WEDNESDAY(4),
    THURSDAY(5),
    FRIDAY(6),
    SATURDAY(7)
}
