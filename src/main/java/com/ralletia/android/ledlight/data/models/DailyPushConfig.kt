/*
 * Holds a daily push notification's nullable title and message, plus an integer trigger.
 */
package com.ralletia.android.ledlight.data.models

data class DailyPushConfig(
    val daily_push_noti_title: String?,
    val daily_push_noti_message: String?,
    val daily_push_noti_trigger: Int,
)
