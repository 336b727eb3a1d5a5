/*
 * Schedules and cancels routine broadcasts with AlarmManager. schedule builds the intent and
 * PendingIntent for one light and sets a wake-up alarm that also fires in idle mode. cancel finds
 * an existing PendingIntent by request code alone and cancels both the alarm and the
 * PendingIntent.
 */
package com.ralletia.android.ledlight.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralletia.android.ledlight.arch.extensions.getTimeExactForAlarm
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.ui.receiver.RoutineReceiver
import java.util.Calendar

/**
 * Routine alarms: one exact alarm per routine light, delivered to RoutineReceiver with the
 * routine's request code and the light's id. The PendingIntent request code is
 * routine.requestCode + light.id, the code BaseLightUseCase cancels.
 */
object AlarmUtils {

    fun schedule(context: Context, routine: Routine, light: RoutineLight) {
        val time = Calendar.getInstance()
            .getTimeExactForAlarm(routine.hour, routine.minute, ArrayList(routine.daysRepeat.map { it.weekDay }))
        val intent = Intent(context, RoutineReceiver::class.java)
            .putExtra("request_code", routine.requestCode)
            .putExtra("light_id", light.idLight)
        // FLAG_UPDATE_CURRENT makes a repeat schedule with the same code replace the extras and
        // the alarm instead of adding one. For example, routine code 500 with light id 3 always
        // gives 503.
        val pendingIntent = PendingIntent.getBroadcast(
            context, routine.requestCode + light.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    fun cancel(context: Context, requestCode: Int) {
        val intent = Intent(context, RoutineReceiver::class.java)
        // Extras play no part in matching, so a bare intent with the same code finds the scheduled
        // one. If none exists, FLAG_NO_CREATE yields null and cancel does nothing.
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }
}
