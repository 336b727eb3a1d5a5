/*
 * Posts a notification that opens MainActivity when tapped, via a static helper on an abstract
 * receiver base whose own onReceive does nothing. showNotification builds the tap intent and the
 * notification, registers the channel, then posts it under a fixed id.
 */
package com.ralletia.android.ledlight.ui.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.annotation.CallSuper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.main.MainActivity

abstract class HiltBroadcastReceiver : BroadcastReceiver() {
    /**
     * Subclasses that override onReceive must call super.
     */
    @CallSuper
    override fun onReceive(context: Context?, intent: Intent?) {}

    companion object {
        private const val DEFAULT_CHANNEL_ID = "fcm_default_channel"
        private const val DEFAULT_CHANNEL_NAME = "Channel human readable title"

        @JvmStatic
        fun showNotification(context: Context, title: String?, message: String?) {
            val pendingIntent = PendingIntent.getActivity(
                context, 0,
                Intent(context, MainActivity::class.java).apply {
                    // If MainActivity is already in the task, the activities above it are closed
                    // instead of stacking a new copy on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }, PendingIntent.FLAG_IMMUTABLE
            )
            val alarmSound =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setColor(ContextCompat.getColor(context, R.color.colorSecondary))
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel must exist before notify, or the notification is not shown on API 26+.
            // Re-creating an existing channel id on later calls is harmless.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    DEFAULT_CHANNEL_ID,
                    DEFAULT_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            )
            // A fixed id of 0 means each new notification replaces the previous one instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}
