/*
 * Holds the title, message and integer trigger for a reminder push notification, where title and
 * message may be null.
 */
package com.ralletia.android.ledlight.data.models

data class ReminderConfig(
    val reminder_push_noti_title: String?,
    val reminder_push_noti_message: String?,
    val reminder_push_noti_trigger: Int
)
